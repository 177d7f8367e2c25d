/*
 * Empties the given list in place as a reusable function object.
 */
package app.list.modify

internal object ListClearer : (ArrayList<Any?>) -> Unit {
    override fun invoke(list: ArrayList<Any?>) = with(list) { clear() }
}
