/*
 * Adapts a ten-argument composable lambda to the two-argument (Composer, Int) form. It captures
 * the ten values and a changed mask when it is built, and replays them on every call.
 */
package compose.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

internal class ComposableContentLambda(
    private val content: ComposableLambdaImpl,
    private val value0: Any?,
    private val value1: Any?,
    private val value2: Any?,
    private val value3: Any?,
    private val value4: Any?,
    private val value5: Any?,
    private val value6: Any?,
    private val value7: Any?,
    private val value8: Any?,
    private val value9: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The Int passed in is discarded. The stored mask is passed twice, and the first copy has bit
     * 0 set, so a mask of 4 goes in as 5.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // Re-invokes the content with the captured arguments, forcing recomposition.
        content.invoke(
            value0, value1, value2, value3, value4, value5, value6, value7, value8, value9,
            composer, changed or 1, changed,
        )
    }
}
