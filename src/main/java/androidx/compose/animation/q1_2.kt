/*
 * Wraps one callback so it can serve as several kinds of Compose lambda: an offset provider, an
 * inspector-info writer, a focus listener, snapshot factories, a draw wrapper and plain forwarders
 * for model items. The kind number fixed at construction decides how invoke casts its argument,
 * what it passes to the callback and what it returns. An argument whose type does not match the
 * cast for that kind throws ClassCastException.
 */
package androidx.compose.animation

import androidx.compose.material3.SliderRange
import androidx.compose.runtime.snapshots.ReadonlySnapshot
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.nextSnapshotId
import androidx.compose.runtime.snapshots.openSnapshots
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.TestModifierUpdater
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import jp.co.galnorex.cwapp.android.ui.coin.purchase.VoucherMergedBillingItem
import jp.co.galnorex.cwapp.model.SearchHistoryModel
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel

/**
 * Adapts its argument and forwards it to [callback]; [kind] selects the adaptation.
 */
class q1_2(
    private val kind: Int,
    private val callback: (Any?) -> Any?,
) : (Any?) -> Any? {

    /**
     * Kind 7 reports only the gain of focus, calling the callback with true and ignoring loss of
     * focus; other kinds, such as 23, forward isFocused on every change.
     */
    fun onFocusChanged(state: FocusState) {
        when (kind) {
            7 -> if (state.isFocused) {
                callback(true)
            }
            else -> callback(state.isFocused)
        }
    }

    fun onModelClick(model: ComicGridModel) {
        callback(model)
    }

    /**
     * Kinds 0 and 2 turn the width into a horizontal offset, and other kinds turn the height into
     * a vertical one; the callback must return a Number. For width 300 and a callback returning
     * -width, kind 0 yields IntOffset(-300, 0).
     */
    fun offsetFor(size: IntSize): IntOffset {
        return when (kind) {
            0 -> IntOffset((callback(size.width) as Number).toInt(), 0)
            1 -> IntOffset(0, (callback(size.height) as Number).toInt())
            2 -> IntOffset((callback(size.width) as Number).toInt(), 0)
            else -> IntOffset(0, (callback(size.height) as Number).toInt())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0, 1, 2, 3 -> offsetFor(value as IntSize)
        // Kind 4 passes the number on as a Long and returns whatever the callback returns.
        4 -> callback((value as Number).toLong())
        5, 6 -> {
            val info = value as InspectorInfo
            // Kind 5 names the entry absoluteOffset and kind 6 names it offset; in both, the
            // stored offset property is the callback itself, not a value computed from it.
            info.name = if (kind == 5) "absoluteOffset" else "offset"
            info.properties["offset"] = callback
            Unit
        }
        7 -> {
            onFocusChanged(value as FocusState)
            Unit
        }
        8 -> {
            val range = (value as SliderRange).start..value.endInclusive
            callback(range)
            Unit
        }
        9 -> {
            // Flat list of alternating keys and values.
            val list = value as List<*>
            val map = LinkedHashMap<String, Any?>()
            // An odd size is rejected before any entry is added. Keys must be Strings; a repeated
            // key keeps its first position but takes the later value, so [a, 1, b, 2, a, 3] gives
            // {a=3, b=2}.
            if (list.size % 2 != 0) {
                throw IllegalStateException("non-zero remainder".toString())
            }
            for (i in 0 until list.size step 2) {
                val key = list[i] as String
                map.put(key, list[i + 1])
            }
            callback(map)
        }
        10 -> {
            val set = value as SnapshotIdSet
            var id = 0
            // The id is read and advanced under the global snapshot lock so that two concurrent
            // callers never share one. The new read-only snapshot gets the set as its invalid set
            // and the callback as its read observer.
            synchronized(lock) {
                id = nextSnapshotId
                nextSnapshotId = id + 1
            }
            ReadonlySnapshot(id, set, callback as (Any) -> Unit)
        }
        11 -> {
            val set = value as SnapshotIdSet
            val snapshot = callback(set) as Snapshot
            // The snapshot built by the callback is marked open under the same lock before it is
            // returned.
            synchronized(lock) {
                openSnapshots = openSnapshots.set(snapshot.id)
            }
            snapshot
        }
        12 -> {
            // The callback draws first, so its output lies beneath the content's own drawing.
            val scope = value as ContentDrawScope
            callback(scope)
            scope.drawContent()
        }
        13 -> {
            val node = value as LayoutNode
            val updater = TestModifierUpdater(node)
            callback(updater)
            Unit
        }
        14 -> {
            callback(value)
            Unit
        }
        15, 16, 18, 19, 21, 26 -> {
            onModelClick(value as ComicGridModel)
            Unit
        }
        17, 22 -> {
            val model = value as ComicLabelHeadLineModel
            callback(model)
            Unit
        }
        20 -> {
            val item = value as VoucherMergedBillingItem
            callback(item)
            Unit
        }
        23 -> {
            onFocusChanged(value as FocusState)
            Unit
        }
        24 -> {
            val s = value as String
            callback(s)
            Unit
        }
        25 -> {
            val model = value as SearchHistoryModel
            callback(model)
            Unit
        }
        27 -> {
            // The number is truncated through Float, so 2.7 becomes 2 and -2.7 becomes -2.
            val integer = (value as Number).toFloat().toInt()
            callback(integer)
            Unit
        }
        else -> {
            // Unmatched kinds forward the value and return it unchanged.
            callback(value)
            value
        }
    }
}
