/*
 * Wraps a choice among fourteen components in an object that can be passed wherever a no-argument
 * composable is expected. An integer kind picks the component when invoked, and every target
 * receives the same modifier. Values 0 to 12 each map to one component. Any other value, negative
 * or larger, falls through to LoadingManuscript.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.SectionDivider
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.ResetDailyRewardText
import jp.co.galnorex.cwapp.android.components.label.DailyRewardLabel
import jp.co.galnorex.cwapp.android.components.label.FirstTimeFreeLabel
import jp.co.galnorex.cwapp.android.components.progress.OverlayProgress
import jp.co.galnorex.cwapp.android.components.snackbar.EarnedRewardSnackBar
import jp.co.galnorex.cwapp.android.components.snackbar.EarnedRewardWithAnimationSnackBar
import jp.co.galnorex.cwapp.android.components.thumbnail.CwOriginalLogo
import jp.co.galnorex.cwapp.android.ui.account.delete.CautionList
import jp.co.galnorex.cwapp.android.ui.error.inquiry.InquiryScreen
import jp.co.galnorex.cwapp.android.ui.list.episodes.EpisodeListEmpty
import jp.co.galnorex.cwapp.android.ui.splash.ForceUpdateContents
import jp.co.galnorex.cwapp.android.ui.splash.SplashContents
import jp.co.galnorex.cwapp.android.ui.viewer.LoadingManuscript

/**
 * Kind is fixed at construction, so one instance renders the same component on every
 * recomposition.
 */
class ComponentDispatchLambda(
    private val modifier: Modifier,   // shared by all targets
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // For example, kind 5 shows EarnedRewardSnackBar, while kind 13 or -1 reaches the else
        // branch.
        when (kind) {
            0 -> SectionDivider(modifier)
            1 -> ResetDailyRewardText(modifier)
            2 -> DailyRewardLabel(modifier)
            3 -> FirstTimeFreeLabel(modifier)
            4 -> OverlayProgress(modifier)
            5 -> EarnedRewardSnackBar(modifier)
            6 -> EarnedRewardWithAnimationSnackBar(modifier)
            7 -> CwOriginalLogo(modifier)
            8 -> CautionList(modifier)
            9 -> InquiryScreen(modifier)
            10 -> EpisodeListEmpty(modifier)
            11 -> ForceUpdateContents(modifier)
            12 -> SplashContents(modifier)
            else -> LoadingManuscript(modifier)
        }
    }
}
