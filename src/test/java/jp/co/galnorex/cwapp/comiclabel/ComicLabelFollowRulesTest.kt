/*
 * Runs ComicLabelReducer's follow-status action on a loaded label state and checks that the
 * follower count moves by one only when the following flag actually changes.
 */
package jp.co.galnorex.cwapp.comiclabel

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel
import jp.co.galnorex.cwapp.redux.Status
import org.junit.Assert.assertEquals
import org.junit.Test

/** The label page's follower count as the follow button moves it (the page is not reloaded). */
class ComicLabelFollowRulesTest {
    /**
     * Starts not following, with 41 followers.
     */
    private val loaded = ComicLabelState(
        status = Status.Success, isFollowing = false, followCount = 41,
        detail = ComicLabelDetailModel.of("2", "Night Press", "cover", "icon", "Stories for after dark."),
    )

    @Test
    fun followAndUnfollowMoveTheCountOnceEach() {
        // A change from false to true raises the count from 41 to 42.
        val followed = ComicLabelReducer.reduce(ComicLabelAction.UpdateFollowStatus(true), loaded)
        assertEquals(true to 42, followed.isFollowing to followed.followCount)
        // a repeated answer (the flag does not change) leaves the count
        assertEquals(42, ComicLabelReducer.reduce(ComicLabelAction.UpdateFollowStatus(true), followed).followCount)
        // A change from true to false lowers the count from 42 back to 41.
        val unfollowed = ComicLabelReducer.reduce(ComicLabelAction.UpdateFollowStatus(false), followed)
        assertEquals(false to 41, unfollowed.isFollowing to unfollowed.followCount)
    }
}
