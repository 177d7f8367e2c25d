/*
 * Provides a shared no-op callback: a lambda taking nothing and doing nothing.
 */
package app.compose.defaults

internal val instance: () -> Unit = {}
