/*
 * Draws a toast card with an icon above a centered line of text, placed in the middle of whatever
 * area the caller gives it. The outer box fills that area so that the card can be centered. The
 * card's background and shape come from the theme. The icon and text sit in a fixed square and are
 * centered inside it.
 */
package jp.co.galnorex.cwapp.android.components.toast

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * The icon and text are resource IDs and are resolved when this composes; the three size and
 * padding parameters change only the icon and the text, not the card.
 */
@Composable
fun SingleIconTextToast(
    @DrawableRes drawableRes: Int,
    iconTint: Color,
    @StringRes stringRes: Int,
    modifier: Modifier = Modifier,
    textPadding: PaddingValues = PaddingValues(all = 0.dp),
    iconPadding: PaddingValues = PaddingValues(all = 0.dp),
    iconSize: Dp = 72.dp
) {
    // Any size or offset the caller passes in the modifier applies to this full-size area, not to
    // the card itself.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .background(CWTheme.colorScheme.toastBg, shape = CWTheme.shapes.large),
            verticalArrangement = Arrangement.Top
        ) {
            // The fixed 135dp square sets the card's size for any icon or text length, with the
            // icon and text stacked and centered in it.
            Column(
                modifier = Modifier
                    .size(135.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Size is applied before padding, so the padding is taken from inside iconSize;
                // for example, 72dp with 8dp padding on all sides leaves a 56dp drawn icon.
                Icon(
                    painterResource(drawableRes), "アイコン",
                    Modifier
                        .size(iconSize)
                        .padding(iconPadding),
                    tint = iconTint
                )

                Text(
                    text = stringResource(id = stringRes),
                    modifier = Modifier.padding(textPadding),
                    style = CWTheme.typography.noteM,
                    color = CWTheme.colorScheme.textWhite,
                    textAlign = TextAlign.Center
                )
            }

        }
    }
}
