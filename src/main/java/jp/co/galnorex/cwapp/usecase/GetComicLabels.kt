package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel

/**
 * コンテンツレーベルの一覧を取得する
 */
interface GetComicLabels : UseCase<None, List<ComicLabelHeadLineModel>>
