/*
 * Exposes two row-scoped composable lambdas as fixed internal values, each taken as-is from the
 * matching DialogLambdas property.
 */
package jp.co.galnorex.cwapp.android.components.dialog.inappreview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import review.dialog.DialogLambdas

internal object ComposableSingletonsInAppReviewDialog {
    internal val lambda1: @Composable RowScope.() -> Unit = DialogLambdas.rowLambda1
    internal val lambda2: @Composable RowScope.() -> Unit = DialogLambdas.rowLambda2
}
