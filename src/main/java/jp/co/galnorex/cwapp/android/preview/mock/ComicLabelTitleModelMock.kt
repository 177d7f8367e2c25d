/*
 * Builds a sample label title and a list of ten, each with its own random labelId;
 * comicHeadLineModelMock uses that list.
 */
package jp.co.galnorex.cwapp.android.preview.mock

import java.util.UUID

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

fun comicLabelTitleModelMock() = ComicLabelTitleModel.of(
    labelId = UUID.randomUUID().toString(),
    name = "レーベル名",
)

fun comicLabelTitleListPreview(): List<ComicLabelTitleModel> {
    return buildList {
        repeat(10) {
            add(comicLabelTitleModelMock())
        }
    }
}
