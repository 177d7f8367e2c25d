/*
 * Composable body of a bottom sheet scaffold that, unless composition can skip it, wraps the sheet
 * and bottom bar arguments in composable lambdas, remembers a callback tied to scaffoldState and
 * hands everything to BottomSheetScaffoldLayout. The captured constructor values are its only
 * inputs besides the composer. A trace section brackets the work, opened and closed only while
 * tracing is in progress.
 */
package androidx.compose.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda
import unnamed.MultiCaseLambda

class s2_2(
    val scaffoldState: BottomSheetScaffoldState,
    val sheetContent: Function2<Composer, Int, Unit>?,
    val bodyContent: Function3<PaddingValues, Composer, Int, Unit>?,
    val topBar: Function2<Composer, Int, Unit>?,
    val sheetPeekHeight: Float,
    val layoutFlags: Int,
    val sheetGesturesEnabled: Boolean,
    val sheetElevation: Float,
    val sheetShape: Shape?,
    val sheetTonalElevation: Float,
    val sheetBackgroundColor: Long,
    val sheetContentColor: Long,
    val snackbarContent: Function3<SnackbarHostState, Composer, Int, Unit>?,
    val bottomBar: Function3<PaddingValues, Composer, Int, Unit>?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -131096268,
                    changed,
                    -1,
                    "androidx.compose.material.BottomSheetScaffold.<anonymous> (BottomSheetScaffold.kt:466)"
                )
            }
            val bottomSheetState: BottomSheetState? = scaffoldState.bottomSheetState
            // The integer key identifies this lambda's place in composition and must stay the same
            // between recompositions.
            val sheetId = composableLambda(
                composer,
                -1900337132,
                true,
                r2_2(
                    sheetGesturesEnabled,
                    scaffoldState,
                    sheetPeekHeight,
                    sheetElevation,
                    sheetShape,
                    sheetTonalElevation,
                    sheetBackgroundColor,
                    sheetContentColor,
                    snackbarContent
                )
            )
            // The bottom bar slot is wrapped the same way, together with scaffoldState, under its
            // own fixed key.
            val bottomBarClick = composableLambda(
                composer,
                -1011922215,
                true,
                y_2(5, bottomBar, scaffoldState)
            )
            // Remembered per scaffold state
            composer.startReplaceableGroup(1938010078)
            // changed compares scaffoldState with the value stored at the previous composition; a
            // different state, or the first pass where nothing is stored yet, builds a fresh
            // callback, otherwise the remembered one is reused.
            val stateChanged = composer.changed(scaffoldState)
            var objectRef = composer.rememberedValue()
            if (stateChanged || objectRef === Composer.Empty) {
                objectRef = MultiCaseLambda(scaffoldState, 19)
                composer.updateRememberedValue(objectRef)
            }
            val sheetCallback = objectRef as Function0<Unit>
            // Must pair with the startReplaceableGroup above so the composer's groups stay
            // balanced.
            composer.endReplaceableGroup()
            BottomSheetScaffoldLayout(
                sheetContent,
                bodyContent,
                sheetId,
                topBar,
                bottomBarClick,
                sheetPeekHeight,
                layoutFlags,
                sheetCallback,
                bottomSheetState,
                composer,
                24960
            )
            // Closes the trace section opened above; both sides test the same condition.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
