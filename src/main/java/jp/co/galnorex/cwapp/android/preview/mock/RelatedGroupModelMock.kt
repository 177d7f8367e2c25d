/*
 * Builds a RelatedGroupModel named with one phrase repeated six times, holding ten
 * comicHeadLineModelMock() results.
 */
package jp.co.galnorex.cwapp.android.preview.mock

import jp.co.galnorex.cwapp.model.comic.ComicHeadLineModel
import jp.co.galnorex.cwapp.model.comic.group.RelatedGroupModel

fun relatedGroupModelPreview(): RelatedGroupModel {
    return RelatedGroupModel.of(
        "グループ名グループ名グループ名グループ名グループ名グループ名",
        buildList<ComicHeadLineModel> {
            repeat(10) { add(comicHeadLineModelMock()) }
        }
    )
}
