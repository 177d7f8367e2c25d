/*
 * A string callback that discards its argument and does nothing.
 */
package app.account.migration

object StringIgnoringAction : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
