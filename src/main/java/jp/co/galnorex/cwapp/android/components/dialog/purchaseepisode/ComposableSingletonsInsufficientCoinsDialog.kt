/*
 * Holds nine fixed composable lambdas, each read from the PurchaseEpisodeComposable
 * insufficientCoins property with the same number. The first is row-scoped and the other eight are
 * box-scoped, so callers must place them inside a Row or a Box respectively.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsInsufficientCoinsDialog {
    /**
     * The only row-scoped entry in this object; passing it where a BoxScope receiver is expected
     * will not compile.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = PurchaseEpisodeComposable.insufficientCoinsLambda1
    /**
     * Entries two to nine share the BoxScope type, so swapping their numbers still compiles; the
     * order must be kept by hand.
     */
    internal val lambda2: @Composable BoxScope.() -> Unit = PurchaseEpisodeComposable.insufficientCoinsLambda2
    internal val lambda3: @Composable BoxScope.() -> Unit = PurchaseEpisodeComposable.insufficientCoinsLambda3
    internal val lambda4: @Composable BoxScope.() -> Unit = PurchaseEpisodeComposable.insufficientCoinsLambda4
    internal val lambda5: @Composable BoxScope.() -> Unit = PurchaseEpisodeComposable.insufficientCoinsLambda5
    internal val lambda6: @Composable BoxScope.() -> Unit = PurchaseEpisodeComposable.insufficientCoinsLambda6
    internal val lambda7: @Composable BoxScope.() -> Unit = PurchaseEpisodeComposable.insufficientCoinsLambda7
    internal val lambda8: @Composable BoxScope.() -> Unit = PurchaseEpisodeComposable.insufficientCoinsLambda8
    internal val lambda9: @Composable BoxScope.() -> Unit = PurchaseEpisodeComposable.insufficientCoinsLambda9
}
