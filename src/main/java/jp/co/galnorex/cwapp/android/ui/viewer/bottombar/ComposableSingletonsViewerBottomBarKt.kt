/*
 * Holds six bottom-bar preview bodies as composable lambda instances. Each is built once, when the
 * object is first used, and cast to the (Composer, Int) -> Unit form that Compose invokes.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.bottombar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import bottombar.BottomBarPreviewLambda

@Suppress("VisibilityModifierClass", "UNCHECKED_CAST")
internal object ComposableSingletonsViewerBottomBarKt {
    /**
     * Each entry wraps one BottomBarPreviewLambda value under its own fixed integer key. The false
     * argument creates the lambda as untracked.
     */
    internal val lambda_1 = composableLambdaInstance(-194222872, false, BottomBarPreviewLambda.FIRST) as Function2<Composer, Int, Unit>
    internal val lambda_2 = composableLambdaInstance(1144540551, false, BottomBarPreviewLambda.SECOND) as Function2<Composer, Int, Unit>
    internal val lambda_3 = composableLambdaInstance(1917633150, false, BottomBarPreviewLambda.THIRD) as Function2<Composer, Int, Unit>
    internal val lambda_4 = composableLambdaInstance(-500065251, false, BottomBarPreviewLambda.FOURTH) as Function2<Composer, Int, Unit>
    internal val lambda_5 = composableLambdaInstance(-637280788, false, BottomBarPreviewLambda.FIFTH) as Function2<Composer, Int, Unit>
    internal val lambda_6 = composableLambdaInstance(-468137013, false, BottomBarPreviewLambda.SIXTH) as Function2<Composer, Int, Unit>
}
