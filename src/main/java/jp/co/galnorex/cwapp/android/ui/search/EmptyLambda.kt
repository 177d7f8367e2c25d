/*
 * Supplies three shared no-argument callbacks that do nothing and just return Unit.
 */
package jp.co.galnorex.cwapp.android.ui.search

// No-op callbacks
internal class EmptyLambda private constructor(private val kind: Int) : Function0<Unit> {
    override fun invoke() = Unit

    companion object {
        val firstInstance = EmptyLambda(0)
        val secondInstance = EmptyLambda(1)
        val thirdInstance = EmptyLambda(2)
    }
}
