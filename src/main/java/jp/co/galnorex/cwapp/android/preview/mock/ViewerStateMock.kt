/*
 * Builds a ViewerState for previews from three flags. hasNextEpisode sets nextEpisode to a default
 * episodeHeadLineModelMock() or to null, isComicTypeSerial picks SERIAL or ONE_SHOT, and
 * isOnGoingOrSuspend picks ON_GOING or FINISHED; together the flags choose afterReadingType.
 * Status is Success, the comic, label detail and recommendations are fixed samples, and
 * RIGHT_TO_LEFT is used for both reading directions.
 */
package jp.co.galnorex.cwapp.android.preview.mock

import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.comic.ComicTypeModel
import jp.co.galnorex.cwapp.model.comic.SerialStatusModel
import jp.co.galnorex.cwapp.model.comic.ViewerComicModel
import jp.co.galnorex.cwapp.model.screen.AfterReadingType
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.util.DateUtils
import jp.co.galnorex.cwapp.viewer.ViewerState

fun viewerStatePreview(hasNextEpisode: Boolean = false,
    isComicTypeSerial: Boolean = false,
    isOnGoingOrSuspend: Boolean = false): ViewerState {
    // With all defaults, nextEpisode is null and the comic is a finished one-shot, so
    // afterReadingType comes out EMPTY.
    val episodeModel = if (hasNextEpisode) episodeHeadLineModelMock() else null
    val nextEpisodeHeadLineModel = episodeModel

    // The arguments after serialStatus are passed by position, so their order must match the
    // parameter order of ViewerComicModel.of.
    return ViewerState(status = Status.Success,
        nextEpisode = nextEpisodeHeadLineModel,
        comicLabelDetail = comicLabelDetailModelMock(),
        comic = ViewerComicModel.of(comicId = "949b515e-b463-4300-8ac8-35121b637a92",
            title = "無駄だと追放された【宮廷獣医】、獣の国に好待遇で招かれる～森で助けた神獣とケモ耳美少女達にめちゃくちゃ溺愛されながらスローライフを楽しんでる「動物が言うこと聞かなくなったから帰って来い？今更もう遅い」～",
            readingDirectionModel = ReadingDirectionModel.RIGHT_TO_LEFT,
            comicType = if (isComicTypeSerial) ComicTypeModel.SERIAL else ComicTypeModel.ONE_SHOT,
            shareUrl = "https://helpapp.manga.example",
            serialStatus = if (isOnGoingOrSuspend) SerialStatusModel.ON_GOING
            else SerialStatusModel.FINISHED,
            DateUtils.isoStringToDateTime("2023-12-24T00:00:00Z"),
            listOf(GenreOrTagModel.TagModel("1", "タグ1"),
                GenreOrTagModel.Genre2Model("2", "ジャンル2")),
            "",
            "KC_002082_S",
            emptyList()),
        afterReadingType =
            when {
                // The next-episode check comes first, so hasNextEpisode true yields READ_NEXT
                // whatever the other two flags are.
                nextEpisodeHeadLineModel != null -> AfterReadingType.READ_NEXT
                // For a serial, ongoing gives FOLLOW and finished gives FINISHED. A one-shot gives
                // EMPTY even when isOnGoingOrSuspend is true, though that flag still sets
                // serialStatus to ON_GOING.
                isComicTypeSerial -> if (isOnGoingOrSuspend) AfterReadingType.FOLLOW
                else AfterReadingType.FINISHED
                else -> AfterReadingType.EMPTY
            },
        recommendationComics = relatedGroupModelPreview(),
        currentReadingDirection = ReadingDirectionModel.RIGHT_TO_LEFT)
}
