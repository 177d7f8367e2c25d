/*
 * Computes the comic label screen's next state from an action and the previous state by copying
 * it, so any field an action does not carry is kept. Loading marks processing, Data replaces all
 * screen content, UpdateFollowStatus adjusts the follow flag and count, and Error records a
 * failure together with the action that failed.
 */
package jp.co.galnorex.cwapp.comiclabel

import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

/**
 * コミックレーベル画面のreducer
 */
internal object ComicLabelReducer : Reducer<ComicLabelAction, ComicLabelState> {

    override fun reduce(action: ComicLabelAction, state: ComicLabelState): ComicLabelState {
        // The when is an expression with no else, so each new ComicLabelAction subtype needs a
        // branch here or this will not compile.
        return when (action) {
            is ComicLabelAction.Loading -> state.copy(status = Status.Processing)

            is ComicLabelAction.Data -> {
                state.copy(
                    status = Status.Success,
                    isFollowing = action.isFollowing,
                    followCount = action.followCount,
                    detail = action.detail,
                    emergencyAnnounce = action.emergencyAnnounce,
                    banner = action.banner,
                    latestComics = action.latestComics,
                    attentionComics = action.attentionComics,
                    // コンテンツが無いグループは非表示
                    pickupComics = action.pickupComics.filter { group ->
                        group.comics.isNotEmpty()
                    },
                    ranking = action.ranking,
                    oneShotComics = action.oneShotComics,
                    announces = action.announces,
                    showAllComicsButton = action.shownAllComics,
                    dailyRewardComics = action.dailyRewardComics,
                )
            }

            // The follower count follows the user's own follow or unfollow.
            is ComicLabelAction.UpdateFollowStatus -> state.copy(
                status = Status.Success,
                isFollowing = action.isFollowing,
                followCount = when {
                    // Example: with a count of 10 and not following, a follow gives 11, and a
                    // repeated follow while already following keeps 11.
                    action.isFollowing == state.isFollowing -> state.followCount
                    action.isFollowing -> state.followCount + 1
                    else -> state.followCount - 1
                },
            )

            is ComicLabelAction.Error -> state.copy(status = Status.Failure(action.error, action.action))

        }
    }
}
