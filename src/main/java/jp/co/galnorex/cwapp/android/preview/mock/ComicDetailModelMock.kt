/*
 * Builds sample comic-detail models from one configurable builder and several presets. Each preset
 * fixes a combination of free-reading flags, comic type, serial status and limited-time-free
 * remaining time. Every call gets a fresh random comicId and a random isCwOriginal flag, so
 * repeated calls differ in id and may differ in that flag. All other content fields are fixed.
 */
package jp.co.galnorex.cwapp.android.preview.mock

import java.util.UUID

import jp.co.galnorex.cwapp.model.AuthorModel
import jp.co.galnorex.cwapp.model.ContentRemainingTime
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import jp.co.galnorex.cwapp.model.comic.ComicTypeModel
import jp.co.galnorex.cwapp.model.comic.SerialStatusModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel
import jp.co.galnorex.cwapp.util.DateUtils
import jp.co.galnorex.cwapp.util.Duration

import kotlin.random.Random

/**
 * The defaults describe a finished one-shot with both free-reading flags off and no limited-time
 * remaining time. The presets below override only the parameters they name.
 */
fun comicDetailModelMock(
    isFirstTimeFree: Boolean = false,
    isDailyReward: Boolean = false,
    comicType: ComicTypeModel = ComicTypeModel.ONE_SHOT,
    serialStatus: SerialStatusModel? = SerialStatusModel.FINISHED,
    limitedTimeFreeRemainingTime: ContentRemainingTime? = null,
) = ComicDetailModel.of(
    comicId = UUID.randomUUID().toString(),
    thumbnail = "https://deliver.cdn.nicomanga.jp/material/b47244/8943978qc",
    comicLabels = listOf(
        ComicLabelTitleModel.of(
            labelId = "FAF5E726-FC78-4D2D-8A75-148FD0E8B80A",
            name = "ニコニコ漫画（公式）",
        ),
        ComicLabelTitleModel.of(
            labelId = "FAF5E726-FC78-4D2D-8A75-148FD0E8B80A",
            name = "ニコニコ漫画（公式）",
        )
    ),
    title = "戦勇F5",
    authors = listOf(
        AuthorModel.of(id = "1C7D3EA4-F864-48B9-A5C1-52C990731285", name = "サンプル作家"),
        AuthorModel.of(id = "1C7D3EA4-F864-48B9-A5C1-52C990731285", name = "サンプル作家", role = "漫画"),
        AuthorModel.of(id = "1C7D3EA4-F864-48B9-A5C1-52C990731285", name = "サンプル作家", role = "原案"),
        AuthorModel.of(id = "1C7D3EA4-F864-48B9-A5C1-52C990731285", name = "サンプル作家"),
        AuthorModel.of(id = "1C7D3EA4-F864-48B9-A5C1-52C990731285", name = "サンプル作家"),
    ),
    summary = "『+』は壮大すぎるフリだった…!?\n" +
            "数々の冒険を経て、すべての世界の平和を追い求めるアルバに史上最大の敵現る!!\n" +
            "戦勇ナンバリングエピソード、ついに再始動!!!\n" +
            "世界を制するのは、光か、闇か！",
    nextUpdateAt = DateUtils.isoStringToDateTime("2023-12-01T00:00:00Z"),
    readingDirection = ReadingDirectionModel.RIGHT_TO_LEFT,
    shareUrl = "https://magazines.example/magazine/detail/EB06/",
    isCwOriginal = Random.nextBoolean(),
    isFirstTimeFree = isFirstTimeFree,
    isDailyReward = isDailyReward,
    limitedTimeFreeRemainingTime = limitedTimeFreeRemainingTime,
    comicType = comicType,
    serialStatus = serialStatus,
    genreOrTags = (0..20).map {
        // The range 0..20 is inclusive, giving 21 entries. Even indices 0, 2, …, 20 produce 11
        // tags and odd indices produce 10 genres, alternating and starting with a tag; all share
        // id "1".
        if (it % 2 == 0) {
            GenreOrTagModel.TagModel(id = "1", name = "タグ")
        } else {
            GenreOrTagModel.Genre2Model(id = "1", name = "ジャンル")
        }
    },
    departmentId = "",
    comicCode = "KC_002082_S",
)

/**
 * Keeps the default ONE_SHOT type but passes a null serial status, covering the case where no
 * status is set.
 */
fun comicDetailModelOneShotMock() = comicDetailModelMock(serialStatus = null)

/**
 * A serial, ongoing comic with every free-reading flag off.
 */
fun comicDetailModelNextUpdateMock() = comicDetailModelMock(
    comicType = ComicTypeModel.SERIAL,
    serialStatus = SerialStatusModel.ON_GOING,
)

/**
 * A serial, ongoing comic with first-time-free and daily-reward both on and no remaining time.
 */
fun comicDetailModelFirstTimeFreeMock() = comicDetailModelMock(
    isFirstTimeFree = true,
    isDailyReward = true,
    comicType = ComicTypeModel.SERIAL,
    serialStatus = SerialStatusModel.ON_GOING,
)

/**
 * The same as the next-update preset except that daily-reward is on; first-time-free stays off.
 */
fun comicDetailModelDailyFreeMock() = comicDetailModelMock(
    isDailyReward = true,
    comicType = ComicTypeModel.SERIAL,
    serialStatus = SerialStatusModel.ON_GOING,
)

/**
 * This preset and the next two match the first-time-free one and differ only in the Duration
 * passed as the limited-time-free remaining time.
 */
fun comicDetailModelMoreFreeEpisodesMinutesMock() = comicDetailModelMock(
    isFirstTimeFree = true,
    isDailyReward = true,
    comicType = ComicTypeModel.SERIAL,
    serialStatus = SerialStatusModel.ON_GOING,
    limitedTimeFreeRemainingTime = ContentRemainingTime.of(Duration(0, 0, 25)),
)

fun comicDetailModelMoreFreeEpisodesHoursMock() = comicDetailModelMock(
    isFirstTimeFree = true,
    isDailyReward = true,
    comicType = ComicTypeModel.SERIAL,
    serialStatus = SerialStatusModel.ON_GOING,
    limitedTimeFreeRemainingTime = ContentRemainingTime.of(Duration(0, 11, 0)),
)

fun comicDetailModelMoreFreeEpisodesMock() = comicDetailModelMock(
    isFirstTimeFree = true,
    isDailyReward = true,
    comicType = ComicTypeModel.SERIAL,
    serialStatus = SerialStatusModel.ON_GOING,
    limitedTimeFreeRemainingTime = ContentRemainingTime.of(Duration(0, 347, 0)),
)
