/*
 * Builds a sample comic-link banner and a list of ten such banners. Each call yields the same
 * values, so every list entry carries comicId "1" and an empty title.
 */
package jp.co.galnorex.cwapp.android.preview.mock

import jp.co.galnorex.cwapp.model.BannerModel
import jp.co.galnorex.cwapp.model.ReadingDirectionModel

fun bannerModelPreview(): BannerModel {
    return BannerModel.ComicLink.of(
        imageUrl = "https://static.covers.example/cover_b/322212/322212000701.jpg",
        comicId = "1",
        code = "",
        title = "",
        comicLabels = emptyList(),
        readingDirectionModel = ReadingDirectionModel.VERTICAL,
    )
}

fun bannerListPreview(): List<BannerModel> {
    return buildList {
        repeat(10) {
            add(bannerModelPreview())
        }
    }
}
