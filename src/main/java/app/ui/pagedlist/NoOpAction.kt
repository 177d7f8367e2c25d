package app.ui.pagedlist

/**
 * A no-operation callback.
 */
internal val NoOpAction: () -> Unit = {}
