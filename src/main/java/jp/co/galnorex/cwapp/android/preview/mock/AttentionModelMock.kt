/*
 * Builds sample attention items: one comic attention model with fixed fields, and a list of ten
 * copies of it. Every copy shares comicId "0", so the list holds identical items.
 */
package jp.co.galnorex.cwapp.android.preview.mock

import jp.co.galnorex.cwapp.model.AttentionModel
import jp.co.galnorex.cwapp.model.ReadingDirectionModel

fun attentionModelMock(): AttentionModel {
    return AttentionModel.ComicAttentionModel.of(
        comicId = "0",
        code = "",
        comicLabels = listOf(),
        readingDirectionModel = ReadingDirectionModel.LEFT_TO_RIGHT,
        title = "タイトル",
        leadText = "リードテキスト",
        previewUrl = "https://placehold.jp/50x1850.png",
    )
}

fun attentionListPreview(): List<AttentionModel> {
    return buildList {
        repeat(10) {
            add(attentionModelMock())
        }
    }
}
