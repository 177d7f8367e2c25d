/*
 * Builds a sample label headline with a long name and a placeholder thumbnail, and a list of 13
 * that differ only in their random labelId.
 */
package jp.co.galnorex.cwapp.android.preview.mock

import java.util.UUID

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel

fun comicLabelHeadLineModelMock() = ComicLabelHeadLineModel.of(
    labelId = UUID.randomUUID().toString(),
    labelName = "レーベル名レーベル名レーベル名レーベル名レーベル名レーベル名レーベル名",
    thumbnail = "https://placehold.jp/150x150.png",
)

fun comicLabelHeadLineListPreview(): List<ComicLabelHeadLineModel> {
    return buildList {
        repeat(13) {
            add(comicLabelHeadLineModelMock())
        }
    }
}
