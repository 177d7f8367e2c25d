/*
 * A function object that does nothing when called, with shared instances for previews that need a
 * click handler.
 */
package app.ui.lambdas

/**
 * 無処理用アクション
 *
 * プレビュー用に実装
 */
internal class NoOpAction(private val kind: Int) : () -> Unit {
    override operator fun invoke(): Unit = Unit

    companion object {
        val NOOP_FIRST = NoOpAction(0)
        val NOOP_SECOND = NoOpAction(1)
        val NOOP_THIRD = NoOpAction(2)
    }
}
