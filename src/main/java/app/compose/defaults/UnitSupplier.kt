/*
 * Defines two separate no-op callbacks, each a lambda that does nothing.
 */
package app.compose.defaults

internal val nop: () -> Unit = {}

internal val emptyCallback: () -> Unit = {}
