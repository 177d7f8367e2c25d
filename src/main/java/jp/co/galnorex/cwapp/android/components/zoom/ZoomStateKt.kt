package jp.co.galnorex.cwapp.android.components.zoom

private const val DEFAULT_SCALE = 1f
private const val DOUBLE_TAPED_MAX_SCALE = 1.5f
private const val MAX_SCALE = 3f

private const val VERTICAL_MIN_SCALE = 1f
/**
 * Horizontal mode may shrink below DEFAULT_SCALE; vertical mode never does.
 */
private const val HORIZONTAL_MIN_SCALE = 0.9f
