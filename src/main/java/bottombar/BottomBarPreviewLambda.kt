/*
 * Holds six fixed composable bodies selected by index. Indices 0, 2 and 4 show a HorizontalSlider
 * with identical arguments and a distinct SliderValueLambda callback. Indices 1, 3 and every other
 * value show ViewerBottomAppBarContents with differing ReadingDirectionModel pairs and no-op
 * EmptyActionLambda actions. Each body is skipped when its changed bits and the composer allow it;
 * otherwise the call is wrapped in an optional trace section. The companion object keeps one
 * shared instance per index, so callers reuse these objects instead of allocating new lambdas.
 */
package bottombar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import jp.co.galnorex.cwapp.android.ui.viewer.bottombar.ViewerBottomAppBarContents
import jp.co.galnorex.cwapp.android.ui.viewer.horizontal.HorizontalSlider
import jp.co.galnorex.cwapp.model.ReadingDirectionModel

import kotlin.jvm.internal.Lambda

/**
 * Each instance is fixed to one index at construction, and invoke picks the composable body by
 * that index; 5 and any other value fall through to the last branch.
 */
@Suppress("ktlint:standard:max-line-length")
class BottomBarPreviewLambda(
    @JvmField val index: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * changed carries the caller's change bits and drives the skip test in every branch.
     */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        when (index) {
            // Indices 0, 2 and 4 pass the same slider arguments; only the SliderValueLambda
            // instance and the trace key differ between them.
            0 -> {
                // Skip only when nothing changed and the composer allows skipping
                if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -194222872,
                            changed,
                            -1,
                            "jp.co.galnorex.cwapp.android.ui.viewer.bottombar.ComposableSingletons\$ViewerBottomBarKt.lambda-1.<anonymous> (ViewerBottomBar.kt:40)"
                        )
                    }
                    HorizontalSlider(
                        null,
                        true,
                        5,
                        10,
                        SliderValueLambda.FIRST,
                        composer,
                        28080,
                        1
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // skipToGroupEnd leaves the previously composed content of this group in place
                    // instead of calling the composable again.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // The mask keeps bits 0, 1 and 3 of changed. With changed = 2 or 6 the result is
                // 0b0010, so the body is skipped if composer.skipping is true. With changed = 3,
                // bit 0 survives and gives 3, so the body always runs.
                if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1144540551,
                            changed,
                            -1,
                            "jp.co.galnorex.cwapp.android.ui.viewer.bottombar.ComposableSingletons\$ViewerBottomBarKt.lambda-2.<anonymous> (ViewerBottomBar.kt:43)"
                        )
                    }
                    // Both reading directions are null here, unlike index 3 and the fallback, and
                    // the four actions are the no-op instances 0 to 3.
                    ViewerBottomAppBarContents(
                        null,
                        null,
                        true,
                        true,
                        EmptyActionLambda.ACTION_0,
                        EmptyActionLambda.ACTION_1,
                        EmptyActionLambda.ACTION_2,
                        EmptyActionLambda.ACTION_3,
                        null,
                        composer,
                        14380470,
                        256
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1917633150,
                            changed,
                            -1,
                            "jp.co.galnorex.cwapp.android.ui.viewer.bottombar.ComposableSingletons\$ViewerBottomBarKt.lambda-3.<anonymous> (ViewerBottomBar.kt:64)"
                        )
                    }
                    // This is the same slider call as index 0, except that it uses
                    // SliderValueLambda.SECOND.
                    HorizontalSlider(
                        null,
                        true,
                        5,
                        10,
                        SliderValueLambda.SECOND,
                        composer,
                        28080,
                        1
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -500065251,
                            changed,
                            -1,
                            "jp.co.galnorex.cwapp.android.ui.viewer.bottombar.ComposableSingletons\$ViewerBottomBarKt.lambda-4.<anonymous> (ViewerBottomBar.kt:67)"
                        )
                    }
                    // Here the two reading directions differ, with RIGHT_TO_LEFT first and
                    // VERTICAL second, and the actions are the no-op instances 4 to 7.
                    ViewerBottomAppBarContents(
                        ReadingDirectionModel.RIGHT_TO_LEFT,
                        ReadingDirectionModel.VERTICAL,
                        true,
                        true,
                        EmptyActionLambda.ACTION_4,
                        EmptyActionLambda.ACTION_5,
                        EmptyActionLambda.ACTION_6,
                        EmptyActionLambda.ACTION_7,
                        null,
                        composer,
                        14380470,
                        256
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -637280788,
                            changed,
                            -1,
                            "jp.co.galnorex.cwapp.android.ui.viewer.bottombar.ComposableSingletons\$ViewerBottomBarKt.lambda-5.<anonymous> (ViewerBottomBar.kt:88)"
                        )
                    }
                    // This is the third slider variant; THIRD, like FIRST and SECOND, returns Unit
                    // after converting the value.
                    HorizontalSlider(
                        null,
                        true,
                        5,
                        10,
                        SliderValueLambda.THIRD,
                        composer,
                        28080,
                        1
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The fallback serves index 5, which is SIXTH, and any index outside 0 to 5.
                if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -468137013,
                            changed,
                            -1,
                            "jp.co.galnorex.cwapp.android.ui.viewer.bottombar.ComposableSingletons\$ViewerBottomBarKt.lambda-6.<anonymous> (ViewerBottomBar.kt:91)"
                        )
                    }
                    // One RIGHT_TO_LEFT value fills both reading-direction parameters; this is the
                    // only branch where they are equal and non-null.
                    val model = ReadingDirectionModel.RIGHT_TO_LEFT
                    ViewerBottomAppBarContents(
                        model,
                        model,
                        true,
                        true,
                        EmptyActionLambda.ACTION_8,
                        EmptyActionLambda.ACTION_9,
                        EmptyActionLambda.ACTION_10,
                        EmptyActionLambda.ACTION_11,
                        null,
                        composer,
                        14380470,
                        256
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * FIRST through SIXTH map to indices 0 through 5, so SIXTH reaches the else branch.
     */
    companion object {
        @JvmField val FIRST = BottomBarPreviewLambda(0)
        @JvmField val SECOND = BottomBarPreviewLambda(1)
        @JvmField val THIRD = BottomBarPreviewLambda(2)
        @JvmField val FOURTH = BottomBarPreviewLambda(3)
        @JvmField val FIFTH = BottomBarPreviewLambda(4)
        @JvmField val SIXTH = BottomBarPreviewLambda(5)
    }
}
