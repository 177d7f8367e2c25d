/*
 * Supplies fixed content slots for the purchase-episode dialogs as objects that Compose can call
 * with a scope, the composer and change flags. Each instance holds one variant number, and invoke
 * uses it to choose between a row slot and a box slot, casting the untyped scope to match. The
 * companion object creates one shared instance for each variant from 0 to 21, and callers pass
 * those instances. The caller's scope must be a RowScope for variants 2 and 3 and a BoxScope for
 * all others.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * Matches the three-argument shape of a composable lambda with a receiver scope, so an instance
 * can be passed wherever such content is expected.
 */
class PurchaseEpisodeComposable(private val variant: Int) : Function3<Any, Composer, Int, Unit> {

    // Composable lambdas are compiled into functions that take the composer and change flags explicitly
    private val boxContent: @Composable (BoxScope) -> Unit = { boxScope -> renderBoxContent(boxScope) }
    private val rowContent: @Composable (RowScope) -> Unit = { rowScope -> renderRowContent(rowScope) }

    @Composable
    private fun renderBoxContent(boxScope: BoxScope) {
        when (variant) {
            0 -> Unit
            1 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> Unit
            13 -> Unit
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17 -> Unit
            18 -> Unit
            19 -> Unit
            // Variants 20 (dailyRewardLambda1) and 21 (generalErrorLambda1) both show the progress
            // indicator, 21 through the else branch.
            20 -> ProgressView()
            else -> ProgressView()
        }
    }

    @Composable
    @Suppress("FunctionName")
    private fun renderRowContent(rowScope: RowScope) {
        when (variant) {
            // Only variant 2 (firstTimeFreeLambda1) shows the OK label with the action colour.
            // Invoke sends only variants 2 and 3 here, so the else branch serves variant 3.
            2 -> {
                // ok
                Text(
                    text = stringResource(R.string.ok),
                    style = CWTheme.typography.bodyM.copy(color = CWTheme.colorScheme.textAction)
                )
            }

            else -> {
                Text(
                    text = stringResource(id = R.string.rental_episode_dialog_coin_charge),
                    style = CWTheme.typography.buttonM.copy(color = CWTheme.colorScheme.textBody)
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        lambdaScope: Any,
        composer: Composer,
        changed: Int
    ) {
        // The scope type must match the variant. For example, passing a BoxScope with variant 3
        // makes the RowScope cast throw ClassCastException.
        when (variant) {
            2, 3 -> (rowContent as Function3<RowScope, Composer, Int, Unit>)
                .invoke(lambdaScope as RowScope, composer, changed)
            else -> (boxContent as Function3<BoxScope, Composer, Int, Unit>)
                .invoke(lambdaScope as BoxScope, composer, changed)
        }
    }

    /**
     * Each entry is built once, when the companion object initializes. Names do not follow variant
     * numbers in order; for example, rentalDialogLambda30 wraps variant 16.
     */
    companion object {
        val rentalDialogLambda1 = PurchaseEpisodeComposable(0)
        val rentalDialogLambda2 = PurchaseEpisodeComposable(1)

        val firstTimeFreeLambda1 = PurchaseEpisodeComposable(2)
        val rentalEpisodeLambda1 = PurchaseEpisodeComposable(3)

        val rentalDialogLambda3 = PurchaseEpisodeComposable(4)
        val rentalDialogLambda4 = PurchaseEpisodeComposable(5)
        val rentalDialogLambda5 = PurchaseEpisodeComposable(6)
        val rentalDialogLambda6 = PurchaseEpisodeComposable(7)
        val rentalDialogLambda7 = PurchaseEpisodeComposable(8)
        val rentalDialogLambda8 = PurchaseEpisodeComposable(9)

        val rentalDialogLambda9 = PurchaseEpisodeComposable(10)
        val rentalDialogLambda10 = PurchaseEpisodeComposable(11)
        val rentalDialogLambda11 = PurchaseEpisodeComposable(12)
        val rentalDialogLambda12 = PurchaseEpisodeComposable(13)
        val rentalDialogLambda13 = PurchaseEpisodeComposable(14)
        val rentalDialogLambda14 = PurchaseEpisodeComposable(15)
        val rentalDialogLambda30 = PurchaseEpisodeComposable(16)
        val rentalDialogLambda31 = PurchaseEpisodeComposable(17)
        val rentalDialogLambda32 = PurchaseEpisodeComposable(18)

        val insufficientCoinLambda1 = PurchaseEpisodeComposable(19)
        val dailyRewardLambda1 = PurchaseEpisodeComposable(20)
        val generalErrorLambda1 = PurchaseEpisodeComposable(21)
    }
}
