/*
 * Writes a value at a fixed index: mode 0 inserts and shifts later items, and any other mode
 * replaces and returns the old item.
 */
package app.list.modify

internal class ListInsertOrSet(
    private val index: Int,
    private val mode: Int,
    private val value: Any?,
) : (ArrayList<Any?>) -> Any? {
    override fun invoke(list: ArrayList<Any?>): Any? = with(mode) {
        when (mode) {
            0 -> list.add(index, value)
            else -> list.set(index, value)
        }
    }
}
