/*
 * Observes snapshot reads made by a reporter function on n_2's SnapshotStateObserver. If the flag
 * handed to l_2 is set afterwards, it clears the observer, removes a reporter from the
 * FullyDrawnReporter unless full drawing was already reported, and stops observing.
 */
package androidx.activity.compose

import androidx.activity.FullyDrawnReporter
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

// Bound reference to n_2.observeReporter.
class k_2(boundReceiver: Any?) : FunctionReferenceImpl(
    1,
    boundReceiver,
    n_2::class.java,
    "observeReporter",
    "observeReporter(Lkotlin/jvm/functions/Function0;)V",
    0
), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val reporter = p1 as Function0<*>
        val owner = receiver as n_2
        val readDuringObserve = Ref.BooleanRef()
        val block = l_2(readDuringObserve, reporter)
        val observer: SnapshotStateObserver = owner.d
        observer.observeReads(reporter, owner.f, block)
        // The flag starts false and only l_2 can change it during observeReads; while it stays
        // false the observer keeps watching.
        if (readDuringObserve.element) {
            observer.clear(owner.c)
            val fullyDrawnReporter: FullyDrawnReporter = owner.b
            if (!fullyDrawnReporter.isFullyDrawnReported) {
                fullyDrawnReporter.removeReporter()
            }
            observer.clear()
            observer.stop()
        }
        return Unit
    }
}
