package jp.co.galnorex.cwapp.usecase

/**
 * ユーザーに応じたキャッシュの削除
 */
interface DeleteUserCache : UseCase<None, Unit>
