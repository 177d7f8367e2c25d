/*
 * Turns string resource ids into composables for BasicEmptyContent, so callers name an empty
 * state's title and optional description by resource id alone; three previews show a title-only
 * state and a title-plus-description state.
 */
package jp.co.galnorex.cwapp.android.components.empty

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.galnorex.cwapp.android.R

@Composable
fun EmptyContent(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int? = null,
) {
    // A null descriptionRes passes null as the third argument. Otherwise the id is wrapped in a
    // composable lambda, so stringResource runs only when that lambda is composed.
    BasicEmptyContent(
        modifier, titleRes,
        descriptionRes?.let { {Text(text = stringResource(id = it))} }
    )
}

@Preview
@Composable
fun CoinPurchaseHistoryEmptyContentPreview() {
    EmptyContent(titleRes = R.string.coin_history_empty)

}

@Preview
@Composable
fun FollowComicEmptyContentPreview() {
    EmptyContent(
        titleRes = R.string.my_comic_follow_nothing_text1,
        descriptionRes = R.string.my_comic_follow_nothing_text2
    )
}

@Preview
@Composable
fun RentalEmptyContentPreview() {
    EmptyContent(titleRes = R.string.my_comic_rental_nothing_text)
}
