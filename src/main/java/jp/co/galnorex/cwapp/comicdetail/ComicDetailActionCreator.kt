/*
 * Builds async actions for the comic-detail screen. Each public method returns an AsyncAction
 * whose execute() returns a cold flow that runs a load, follow or unfollow flow class with this
 * creator and the collector. Those flow classes reach the use cases through the internal fields.
 * Follow and unfollow also send an analytics event at once, when the action is created, before any
 * flow is collected.
 */
package jp.co.galnorex.cwapp.comicdetail

import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.FollowComic
import jp.co.galnorex.cwapp.usecase.GetComicDetailScreen
import jp.co.galnorex.cwapp.usecase.UnFollowComic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The use-case fields are internal, which lets the flow classes that receive this creator reach
 * them; the tracker is private.
 */
class ComicDetailActionCreator(
        internal val _getComicDetailScreen: GetComicDetailScreen,
        internal val _followComic: FollowComic,
        internal val _unFollowComic: UnFollowComic,
        private val _firebaseEventTracker: FirebaseEventTracker
) {

    fun load(comicId: String): AsyncAction {
        return object : AsyncAction {
            override fun execute(): Flow<Action> {
                // Nothing runs until the returned flow is collected, and each collection builds a
                // new LoadComicDetailFlow and runs it with that collector.
                return flow { LoadComicDetailFlow(this@ComicDetailActionCreator, comicId)(this) }
            }
        }
    }

    fun followComic(comic: ComicDetailModel): AsyncAction {
        // The follow-on event is sent synchronously here, so it is logged even if the returned
        // action is never executed or its flow fails.
        _firebaseEventTracker.contentFollowOn(
                comic.comicCode,
                comic.title,
                departmentId = comic.departmentId,
                labelName = comic.comicLabels.joinToString(",", transform = ComicLabelNameSelector.ZERO),
                comicType = comic.readingDirection.toFirebaseComicType(),
                genre2 = GenreOrTagModel.genre2CommaSeparated(comic.genreOrTags),
                genre3 = GenreOrTagModel.genre3CommaSeparated(comic.genreOrTags),
                tags = GenreOrTagModel.tagCommaSeparated(comic.genreOrTags),
                visitorType = FirebaseEventEnums.VisitorType.USER,
                pageType = FirebaseEventEnums.PageType.CONTENT_DETAIL
        )
        return object: AsyncAction {
            override fun execute(): Flow<Action> {
                return flow { FollowComicFlow(this@ComicDetailActionCreator, comic)(this) }
            }
        }
    }

    fun unFollowComic(comic: ComicDetailModel): AsyncAction {
        // Mirrors followComic, sending the follow-off event with the same fields before the flow
        // exists.
        _firebaseEventTracker.contentFollowOff(
                comic.comicCode,
                comic.title,
                departmentId = comic.departmentId,
                labelName = comic.comicLabels.joinToString(",", transform = ComicLabelNameSelector.ONE),
                comicType = comic.readingDirection.toFirebaseComicType(),
                genre2 = GenreOrTagModel.genre2CommaSeparated(comic.genreOrTags),
                genre3 = GenreOrTagModel.genre3CommaSeparated(comic.genreOrTags),
                tags = GenreOrTagModel.tagCommaSeparated(comic.genreOrTags),
                visitorType = FirebaseEventEnums.VisitorType.USER,
                pageType = FirebaseEventEnums.PageType.CONTENT_DETAIL
        )
        return object: AsyncAction{
            override fun execute(): Flow<Action> {
                return flow { UnfollowComicFlow(this@ComicDetailActionCreator, comic)(this) }
            }
        }
    }
}
