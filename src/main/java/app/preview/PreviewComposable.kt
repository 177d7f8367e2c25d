/*
 * Picks one of thirty Compose preview functions for tutorial and viewer screens by number and runs
 * it as a (Composer, Int) restart lambda. Each instance is built with the caller's changed flags
 * and an index, and every later invoke reuses both, so the same preview is drawn again with the
 * same flags on each restart. Indices 0 through 28 map one-to-one to named previews, and any other
 * value falls through to the last one.
 */
package app.preview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import jp.co.galnorex.cwapp.android.ui.tutorial.TutorialStartContentPreviewLowSpecPhone
import jp.co.galnorex.cwapp.android.ui.tutorial.TutorialStartContentPreviewPixel3
import jp.co.galnorex.cwapp.android.ui.tutorial.TutorialStartContentPreviewTablet
import jp.co.galnorex.cwapp.android.ui.tutorial.categoryselection.CategorySelectionImageItemPreview
import jp.co.galnorex.cwapp.android.ui.tutorial.categoryselection.CategorySelectionContentPreview
import jp.co.galnorex.cwapp.android.ui.viewer.AdPagePreview
import jp.co.galnorex.cwapp.android.ui.viewer.LatestBookPagePreview
import jp.co.galnorex.cwapp.android.ui.viewer.LoadingManuscriptPreview
import jp.co.galnorex.cwapp.android.ui.viewer.PageCounterPreview
import jp.co.galnorex.cwapp.android.ui.viewer.ScrollDirectionPreviewLeftToRight
import jp.co.galnorex.cwapp.android.ui.viewer.ScrollDirectionPreviewRightToLeft
import jp.co.galnorex.cwapp.android.ui.viewer.ScrollDirectionPreviewVertical
import jp.co.galnorex.cwapp.android.ui.viewer.bottombar.ViewerBottomAppBarEpisodeItemPreview
import jp.co.galnorex.cwapp.android.ui.viewer.bottombar.ViewerBottomBarHorizontalPreview
import jp.co.galnorex.cwapp.android.ui.viewer.bottombar.ViewerBottomBarPreview
import jp.co.galnorex.cwapp.android.ui.viewer.bottombar.ViewerBottomBarVerticalPreview
import jp.co.galnorex.cwapp.android.ui.viewer.horizontal.overscroll.HorizontalOverScrollContentPreview
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.ComicLabelBannerPreview
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.FinishedPreview
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.NextEpisodeWithPreview
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.OnGoingOrSuspendPreview
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.OneShotPreview
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.follow.LabelFollowingButtonPreview
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.follow.LabelUnFollowingButtonPreview
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.follow.ReadUserReactionFollowedButtonPreview
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.follow.ReadUserReactionUnFollowedButtonPreview
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.readtype.FinishedSerializationPreview
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.readtype.LatestOrSuspendSerializationPreview
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.readtype.OnGoingSerializationPreview
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.readtype.OneShotSerializationPreview

/**
 * Restart lambda that re-invokes the preview selected by [previewIndex],
 * passing the stored [changed] flags; the flags given to [invoke] are ignored.
 */
class PreviewComposable(private val changed: Int, private val previewIndex: Int) : (Composer, Int) -> Unit {
    /**
     * Ignores recomposeFlags and rebuilds the flags from the stored changed value: changed or 1
     * sets the lowest bit, and updateChangedFlags from the Compose runtime converts the result
     * before the preview gets it. For example, with changed = 0 and previewIndex = 4,
     * CategorySelectionContentPreview receives updateChangedFlags(1).
     */
    override fun invoke(composer: Composer, recomposeFlags: Int) {
        // Every branch passes the same composer and the same flag expression, so the index is the
        // only thing that changes what gets drawn.
        when (previewIndex) {
            // Indices 0 to 2 are three tutorial start previews that differ only in the device they
            // are named for.
            0 -> TutorialStartContentPreviewLowSpecPhone(composer, updateChangedFlags(changed or 1))
            1 -> TutorialStartContentPreviewPixel3(composer, updateChangedFlags(changed or 1))
            2 -> TutorialStartContentPreviewTablet(composer, updateChangedFlags(changed or 1))

            // Indices 3 and 4 are the category selection previews: a single image item, then the
            // full content.
            3 -> CategorySelectionImageItemPreview(composer, updateChangedFlags(changed or 1))
            4 -> CategorySelectionContentPreview(composer, updateChangedFlags(changed or 1))

            // Indices 5 to 8 are previews of single viewer page kinds and the page counter.
            5 -> AdPagePreview(composer, updateChangedFlags(changed or 1))
            6 -> LatestBookPagePreview(composer, updateChangedFlags(changed or 1))
            7 -> LoadingManuscriptPreview(composer, updateChangedFlags(changed or 1))
            8 -> PageCounterPreview(composer, updateChangedFlags(changed or 1))

            // Indices 9 to 11 each draw one scroll direction as a separate preview.
            9 -> ScrollDirectionPreviewLeftToRight(composer, updateChangedFlags(changed or 1))
            10 -> ScrollDirectionPreviewRightToLeft(composer, updateChangedFlags(changed or 1))
            11 -> ScrollDirectionPreviewVertical(composer, updateChangedFlags(changed or 1))

            // Indices 12 to 15 are the viewer bottom bar previews: the episode item, then the
            // horizontal, default and vertical bars.
            12 -> ViewerBottomAppBarEpisodeItemPreview(composer, updateChangedFlags(changed or 1))
            13 -> ViewerBottomBarHorizontalPreview(composer, updateChangedFlags(changed or 1))
            14 -> ViewerBottomBarPreview(composer, updateChangedFlags(changed or 1))
            15 -> ViewerBottomBarVerticalPreview(composer, updateChangedFlags(changed or 1))

            // Indices 16 to 21 cover horizontal over-scroll content and the reader reaction states
            // that follow it.
            16 -> HorizontalOverScrollContentPreview(composer, updateChangedFlags(changed or 1))
            17 -> ComicLabelBannerPreview(composer, updateChangedFlags(changed or 1))
            18 -> FinishedPreview(composer, updateChangedFlags(changed or 1))
            19 -> NextEpisodeWithPreview(composer, updateChangedFlags(changed or 1))
            20 -> OnGoingOrSuspendPreview(composer, updateChangedFlags(changed or 1))
            21 -> OneShotPreview(composer, updateChangedFlags(changed or 1))

            // Indices 22 to 25 are follow and unfollow buttons, in label and reader-reaction
            // variants.
            22 -> LabelFollowingButtonPreview(composer, updateChangedFlags(changed or 1))
            23 -> LabelUnFollowingButtonPreview(composer, updateChangedFlags(changed or 1))
            24 -> ReadUserReactionFollowedButtonPreview(composer, updateChangedFlags(changed or 1))
            25 -> ReadUserReactionUnFollowedButtonPreview(composer, updateChangedFlags(changed or 1))

            // Indices 26 to 28 are the read-type previews, and the fourth one is reached only
            // through the else branch.
            26 -> FinishedSerializationPreview(composer, updateChangedFlags(changed or 1))
            27 -> LatestOrSuspendSerializationPreview(composer, updateChangedFlags(changed or 1))
            // Index 28 is the last explicit case, so any other value, including negative numbers
            // and 29 or more, reaches the else branch and draws OneShotSerializationPreview
            // instead of throwing.
            28 -> OnGoingSerializationPreview(composer, updateChangedFlags(changed or 1))
            else -> OneShotSerializationPreview(composer, updateChangedFlags(changed or 1))
        }
    }
}
