/*
 * Binds the comic detail screen's shared lambdas: an empty content slot and a themed divider that
 * can be used as a lazy list item.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val detailScreenLambda1: @Composable () -> Unit = PlaceholderComposable.COMIC_DETAIL_INSTANCE

internal val detailScreenLambda2: @Composable LazyItemScope.() -> Unit = HorizontalDividerItem
