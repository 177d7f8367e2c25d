/*
 * Runs one of six small no-argument actions chosen by b, each using the captured object d and flag
 * c. The actions toggle a back callback, test a pull-refresh position, move focus, conditionally
 * call a function, build a pull-refresh value or create a fragment scope.
 */
package androidx.activity.compose

import android.view.View
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.ui.platform.AndroidComposeView
import androidx.fragment.app.Fragment
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.android.ext.compositePullRefresh
import kotlin.jvm.internal.Lambda
import org.koin.androidx.scope.createFragmentScope

// Several lambda bodies share this class; `b` selects which one runs.
class d_2(
    @JvmField val d: Any?,
    @JvmField val c: Boolean,
    @JvmField val b: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Takes the flag first but stores the target in d.
     */
    constructor(
        flag: Boolean,
        target: Any?,
        kind: Int,
    ) : this(target, flag, kind)

    override fun invoke(): Any? {
        when (b) {
            0 -> {
                performAction()
                return Unit
            }
            // Returns true when c is set or when the pull position is above 0.5.
            1 -> return c || (d as PullRefreshState).position > 0.5f
            2 -> {
                performAction()
                return Unit
            }
            3 -> {
                performAction()
                return Unit
            }
            4 -> return compositePullRefresh((d as PagedListState).viewState, c)
            else -> return (d as Fragment).createFragmentScope(c)
        }
    }

    fun performAction() {
        when (b) {
            // Only kinds 0, 2 and 3 reach this method. The else branch serves kind 3 and calls d
            // only when c is true.
            0 -> (d as `BackHandlerKt$BackHandler$backCallback$1$1`).isEnabled = c
            2 -> {
                val view: View = d as AndroidComposeView
                if (c) {
                    view.clearFocus()
                } else {
                    view.requestFocus()
                }
            }
            else -> if (c) {
                (d as Function0<*>).invoke()
            }
        }
    }
}
