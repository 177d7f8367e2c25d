package jp.co.galnorex.cwapp.android.preview.mock

import java.util.UUID

import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.comic.ComicHeadLineModel

/**
 * Each call gets a fresh UUID id and sets every Boolean flag to true. isThumbnailSquare only picks
 * a square or a wide placeholder image.
 */
fun comicHeadLineModelMock(
    isThumbnailSquare: Boolean = true,
) = ComicHeadLineModel.of(
    id = UUID.randomUUID().toString(),
    tellerId = "",
    thumbnailUrl = if (isThumbnailSquare) {
        "https://placehold.jp/150x150.png"
    } else {
        "https://placehold.jp/160x90.png"
    },
    title = "タイトル",
    hasVariantImage = true,
    hasVariantBook = true,
    hasNowIcon = true,
    hasReadIcon = true,
    labels = comicLabelTitleListPreview(),
    readingDirection = ReadingDirectionModel.RIGHT_TO_LEFT,
    hasNewIcon = true,
)

/**
 * 22 items, each with its own id and ten labels.
 */
fun comicHeadLinePreview(isThumbnailSquare: Boolean = true): List<ComicHeadLineModel> {
    return buildList {
        repeat(22) {
            add(comicHeadLineModelMock(isThumbnailSquare))
        }
    }
}
