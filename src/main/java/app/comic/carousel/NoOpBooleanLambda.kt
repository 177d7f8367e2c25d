/*
 * Boolean callback that ignores its argument; reuse the shared instance.
 */
package app.comic.carousel

class NoOpBooleanLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }

    companion object {
        val instance = NoOpBooleanLambda()
    }
}
