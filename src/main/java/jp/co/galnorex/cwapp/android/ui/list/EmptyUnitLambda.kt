/*
 * A singleton no-argument callback that does nothing and returns Unit.
 */
package jp.co.galnorex.cwapp.android.ui.list

/**
 * ダミーのラムダ
 */
object EmptyUnitLambda : () -> Unit {
    override fun invoke() = Unit
}
