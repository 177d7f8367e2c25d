/*
 * Builds async actions for the comic label screen. Each one wraps a cold flow that hands its
 * collector to a flow class (load by code, load by id, follow or unfollow), passing this creator
 * so that class can reach the use cases. follow and unFollow log their analytics event as soon as
 * they are called, before any flow is collected.
 */
package jp.co.galnorex.cwapp.comiclabel

import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.FollowComicLabel
import jp.co.galnorex.cwapp.usecase.GetComicLabelScreen
import jp.co.galnorex.cwapp.usecase.UnFollowComicLabel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The use cases are internal so the flow classes that receive this creator can call them. The
 * tracker stays private because only follow and unFollow use it.
 */
class ComicLabelActionCreator(internal val _getComicLabelScreen: GetComicLabelScreen, internal val _follow: FollowComicLabel, internal val _unFollow: UnFollowComicLabel, private val _firebaseEventTracker: FirebaseEventTracker) {
    fun loadWithComicLabelCode(comicLabelCode: String): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> {
            // The flow is cold, so the load runs only when the flow is collected, and each new
            // collection starts a new load.
            return flow { ComicLabelByCodeFlow(this@ComicLabelActionCreator, comicLabelCode)(this) }
        }
    }

    fun loadWithComicLabelId(comicLabelId: String): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> {
            return flow { ComicLabelByLabelFlow(this@ComicLabelActionCreator, comicLabelId)(this) }
        }
    }

    fun follow(comicLabel: ComicLabelDetailModel): AsyncAction {
        // This is logged when follow is called, even if the returned action is never executed or
        // the request fails.
        _firebaseEventTracker.labelFollowOn(
            comicLabel.labelName,
            FirebaseEventEnums.VisitorType.USER,
            FirebaseEventEnums.PageType.LABEL_TOP
        )

        return object : AsyncAction {
            override fun execute(): Flow<Action> {
                return flow { ComicLabelFollowFlow(this@ComicLabelActionCreator, comicLabel)(this) }
            }
        }
    }

    fun unFollow(comicLabel: ComicLabelDetailModel): AsyncAction {
        // As in follow, the event is logged before, and apart from, the unfollow request.
        _firebaseEventTracker.labelFollowOff(
            comicLabel.labelName,
            FirebaseEventEnums.VisitorType.USER,
            FirebaseEventEnums.PageType.LABEL_TOP
        )

        return object : AsyncAction {
            override fun execute(): Flow<Action> {
                return flow { UnfollowComicLabelFlow(this@ComicLabelActionCreator, comicLabel)(this) }
            }
        }
    }
}
