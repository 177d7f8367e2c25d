/*
 * Three distinct enum values usable as () -> Unit callbacks.
 */
package app.ui.buttons

/**
 * No-op actions.
 */
enum class UnitAction : () -> Unit {
    FIRST, SECOND, THIRD;

    override fun invoke() {}
}
