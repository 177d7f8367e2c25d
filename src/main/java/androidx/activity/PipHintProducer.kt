/*
 * Streams the view's position in its window into a producer channel whenever the view is attached
 * or its window scrolls, and hands layout changes to a DispatchLayoutChangeListener bound to the
 * same scope. Scroll and layout listeners are registered only while the view is attached, toggled
 * by an attach-state listener. The coroutine stays suspended until the channel closes.
 */
package androidx.activity

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Sends the view's position in the window while it is attached, laid out or scrolled,
 * and removes all listeners once the channel closes.
 */
class PipHintProducer(val view: View) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any?>) {

        // trySend never suspends, and a failed result, such as when the channel is full or closed,
        // is ignored.
        fun dispatchChange() {
            scope.trySend(PipHintTrackerKt.`trackPipAnimationHintView$positionInWindow`(view))
        }

        val layoutListener = DispatchLayoutChangeListener(scope, 0)

        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            dispatchChange()
        }

        val attachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                scope.trySend(PipHintTrackerKt.`trackPipAnimationHintView$positionInWindow`(view))
                view.viewTreeObserver.addOnScrollChangedListener(scrollListener)
                view.addOnLayoutChangeListener(layoutListener)
            }

            override fun onViewDetachedFromWindow(view: View) {
                view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
                view.removeOnLayoutChangeListener(layoutListener)
            }
        }

        // The attach callback fires only on later attachments, so a view that is already attached
        // gets its first position and listeners here.
        if (Api19Impl.isAttachedToWindow(view)) {
            scope.trySend(PipHintTrackerKt.`trackPipAnimationHintView$positionInWindow`(view))
            view.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            view.addOnLayoutChangeListener(layoutListener)
        }

        view.addOnAttachStateChangeListener(attachListener)

        // Suspends until the channel is closed or the collector cancels, then unregisters all
        // three listeners so the view stops sending into a closed scope.
        scope.awaitClose {
            view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            view.removeOnLayoutChangeListener(layoutListener)
            view.removeOnAttachStateChangeListener(attachListener)
        }
    }
}
