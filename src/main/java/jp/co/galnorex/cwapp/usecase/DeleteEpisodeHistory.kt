package jp.co.galnorex.cwapp.usecase

/**
 * エピソード一件履歴を削除する
 *
 * 引数にはエピソードIDを指定する
 */
interface DeleteEpisodeHistory : UseCase<Long, None>
