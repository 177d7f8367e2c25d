/*
 * A no-argument action that does nothing, used where a callback is required.
 */
package app.account.migration

object EmptyUnitAction : () -> Unit {
    override fun invoke() {
    }
}
