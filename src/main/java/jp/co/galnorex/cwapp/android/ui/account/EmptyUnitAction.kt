/*
 * A shared no-op callback for places that require a () -> Unit action.
 */
package jp.co.galnorex.cwapp.android.ui.account

object EmptyUnitAction : () -> Unit {
    override fun invoke() {
    }
}
