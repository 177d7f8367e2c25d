/*
 * Binds the comic info bottom sheet's shared lambdas: an empty content slot and lazy list spacers
 * sized by the theme's space12dp, space16dp and space20dp dimensions. Lambdas 4 and 5 draw equal
 * heights.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val infoSheetLambda1: @Composable () -> Unit = PlaceholderComposable.COMIC_INFO_INSTANCE

internal val infoSheetLambda2: @Composable LazyItemScope.() -> Unit = Space12dpItem

internal val infoSheetLambda3: @Composable LazyItemScope.() -> Unit = Space16dpItem

internal val infoSheetLambda4: @Composable LazyItemScope.() -> Unit = Space20dpItem

internal val infoSheetLambda5: @Composable LazyItemScope.() -> Unit = Space20dpBottomItem
