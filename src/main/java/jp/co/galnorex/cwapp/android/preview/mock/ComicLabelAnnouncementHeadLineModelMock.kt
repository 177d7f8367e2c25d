/*
 * Builds a sample label announcement headline with a long title, a fixed publish time and an empty
 * url, and a list of five that differ only by random id.
 */
package jp.co.galnorex.cwapp.android.preview.mock

import java.util.UUID

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine
import jp.co.galnorex.cwapp.util.DateTime

fun comicLabelAnnouncementHeadLineModelMock() = ComicLabelAnnouncementHeadLine.of(
    id = UUID.randomUUID().toString(),
    title = "タイトルタイトルタイトルタイトルタイトルタイトルタイトル",
    publishedAt = DateTime(2000, 1, 1, 0, 0),
    url = "",
)


fun comicLabelAnnouncementHeadLineListPreview(): List<ComicLabelAnnouncementHeadLine> {
    return buildList {
        repeat(5) {
            add(comicLabelAnnouncementHeadLineModelMock())
        }
    }
}
