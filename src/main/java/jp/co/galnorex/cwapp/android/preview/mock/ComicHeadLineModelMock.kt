/*
 * Builds sample comic headline items with every badge flag set to true. Each item gets a fresh
 * random comicId and ten labels from comicLabelTitleListPreview.
 */
package jp.co.galnorex.cwapp.android.preview.mock

import java.util.UUID

import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.comic.ComicHeadLineModel

fun comicHeadLineModelMock(
    isThumbnailSquare: Boolean = true,
) = ComicHeadLineModel.of(
    comicId = UUID.randomUUID().toString(),
    code = "",
    thumbnail = if (isThumbnailSquare) {
        "https://placehold.jp/150x150.png"
    } else {
        "https://placehold.jp/160x90.png"
    },
    title = "タイトル",
    isUp = true,
    isCwOriginal = true,
    isFirstTimeFree = true,
    isLimitedTimeFree = true,
    comicLabels = comicLabelTitleListPreview(),
    readingDirectionModel = ReadingDirectionModel.RIGHT_TO_LEFT,
    isDailyReward = true,
)

/**
 * Returns 22 items that all share one thumbnail shape, set by isThumbnailSquare: true gives the
 * square placeholder and false the wide one.
 */
fun comicHeadLinePreview(isThumbnailSquare: Boolean = true): List<ComicHeadLineModel> {
    return buildList {
        repeat(22) {
            add(comicHeadLineModelMock(isThumbnailSquare))
        }
    }
}
