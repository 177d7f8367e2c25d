/*
 * Supplies shared do-nothing callbacks; the two companion instances differ only in their stored
 * kind value.
 */
package jp.co.galnorex.cwapp.android.components.list

class EmptyUnitLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {
        // No-op callback
    }

    companion object {
        val noOpFirst: () -> Unit = EmptyUnitLambda(kind = 0)
        val noOpSecond: () -> Unit = EmptyUnitLambda(kind = 1)
    }
}
