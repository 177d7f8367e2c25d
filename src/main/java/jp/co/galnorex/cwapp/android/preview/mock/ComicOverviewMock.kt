/*
 * Builds sample comic overview data for previews by filling a mutable list with ComicOverviewModel
 * entries from ComicOverviewModel.of, and returns it typed as a read-only List. Each entry has the
 * same single author, one label, left-to-right reading direction, all flags true and the same
 * limited-time free period.
 */
package jp.co.galnorex.cwapp.android.preview.mock

import jp.co.galnorex.cwapp.model.AuthorModel
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.comic.LimitedTimeFreePeriod
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel
import jp.co.galnorex.cwapp.util.DateUtils

fun comicOverviewListPreview(): List<ComicOverviewModel> = mutableListOf<ComicOverviewModel>().apply {
    // repeat passes indices 0 through 13, so the titles run from タイトル0 to タイトル13. The title is the
    // only field that varies, and every entry keeps comicId 000.
    repeat(14) {
        add(
            ComicOverviewModel.of(
                comicId = "000",
                code = "",
                thumbnail = "https://placehold.jp/150x150.png",
                title = "タイトル$it",
                isUp = true,
                authors = listOf(
                    AuthorModel.of(
                        "1C7D3EA4-F864-48B9-A5C1-52C990731285",
                        "山田太郎"
                    )
                ),
                isCwOriginal = true,
                isFirstTimeFree = true,
                limitedTimeFreePeriod = LimitedTimeFreePeriod.of(
                    DateUtils.isoStringToDateTime("2023-12-01T00:00:00Z"),
                    DateUtils.isoStringToDateTime("2023-12-31T23:59:59Z")
                ),
                comicLabels = listOf(ComicLabelTitleModel.of("", "レーベル名")),
                readingDirectionModel = ReadingDirectionModel.LEFT_TO_RIGHT,
                isDailyReward = true
            )
        )
    }
}
