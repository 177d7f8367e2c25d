/*
 * Draws the text button for one of several error and coin dialogs, picking the button label by an
 * integer variant and wiring in the given click handler. Variants 0 to 2, 5, 6 and every unmatched
 * value wrap the handler in a remembered lambda. That lambda stays stable across recompositions
 * and is rebuilt only when onClick changes. Variant 3 draws nothing when the handler is null, and
 * variant 4 passes the handler straight through.
 */
package app.ui.dialog

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import jp.co.galnorex.cwapp.android.components.dialog.coin.`ComposableSingletons$BillingErrorDialogKt`
import jp.co.galnorex.cwapp.android.components.dialog.coin.`ComposableSingletons$BillingItemNotFoundDialogKt`
import jp.co.galnorex.cwapp.android.components.dialog.coin.`ComposableSingletons$CoinAlreadyPurchasedDialogKt`
import jp.co.galnorex.cwapp.android.components.dialog.coin.`ComposableSingletons$CoinPurchaseErrorDialogKt`
import jp.co.galnorex.cwapp.android.components.dialog.error.`ComposableSingletons$ErrorAlertDialogKt`
import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.`ComposableSingletons$GeneralPurchaseErrorDialogKt`
import jp.co.galnorex.cwapp.android.ui.viewer.`ComposableSingletons$HasNoPlanErrorDialogKt`

class ErrorDialogButtonLambda(
    private val variant: Int,
    private val onClick: (() -> Unit)?
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            // A null onClick is not caught here. The button still draws, and the remembered lambda
            // throws a NullPointerException only when the button is clicked.
            0 -> {
                // The click handler is remembered per onClick instance
                val click = remember(onClick) { { onClick!!() } }
                TextButton(
                    onClick = click,
                    content = `ComposableSingletons$BillingErrorDialogKt`.lambda_1
                )
            }
            1 -> {
                val click = remember(onClick) { { onClick!!() } }
                TextButton(
                    onClick = click,
                    content = `ComposableSingletons$BillingItemNotFoundDialogKt`.lambda_1
                )
            }
            2 -> {
                val click = remember(onClick) { { onClick!!() } }
                TextButton(
                    onClick = click,
                    content = `ComposableSingletons$CoinAlreadyPurchasedDialogKt`.lambda_1
                )
            }
            3 -> {
                // Unlike the other variants, a null handler here skips the button entirely and
                // does not fail.
                if (onClick != null) {
                    TextButton(
                        onClick = onClick,
                        content = `ComposableSingletons$CoinPurchaseErrorDialogKt`.lambda_1
                    )
                }
            }
            4 -> {
                // A null handler fails during composition here, not on click, because the
                // assertion runs while the button is being built.
                TextButton(
                    onClick = onClick!!,
                    content = `ComposableSingletons$CoinPurchaseErrorDialogKt`.lambda_2
                )
            }
            5 -> {
                val click = remember(onClick) { { onClick!!() } }
                TextButton(
                    onClick = click,
                    content = `ComposableSingletons$ErrorAlertDialogKt`.lambda_1
                )
            }
            6 -> {
                val click = remember(onClick) { { onClick!!() } }
                TextButton(
                    onClick = click,
                    content = `ComposableSingletons$GeneralPurchaseErrorDialogKt`.lambda_1
                )
            }
            else -> {
                // Any variant outside 0 to 6 ends up here and uses the no-plan error label.
                val click = remember(onClick) { { onClick!!() } }
                TextButton(
                    onClick = click,
                    content = `ComposableSingletons$HasNoPlanErrorDialogKt`.lambda_1
                )
            }
        }
    }
}
