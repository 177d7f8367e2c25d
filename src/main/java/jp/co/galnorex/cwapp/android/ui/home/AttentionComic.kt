/*
 * Renders the home screen's attention section, which is a header string above a horizontally paged
 * row of attention items. The pager state comes from rememberLoopPagerState, built from the same
 * list that feeds the pages. Each page index is passed to an AttentionComicPageContent made from
 * that list and the click callback, so the pager state and page content must be given the same
 * attentions. A preview runs mock data through the same composable.
 */
package jp.co.galnorex.cwapp.android.ui.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.ext.rememberLoopPagerState
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.attentionListPreview
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.AttentionModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Attention(
    attentions: ImmutableList<AttentionModel>,
    modifier: Modifier = Modifier,
    onItemClicked: (AttentionModel) -> Unit,
) {
    // Pager state is built from the attentions passed in, so the page indexes the pager emits are
    // whatever that helper defines for this list.
    val pagerState = rememberLoopPagerState(attentions)

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(CWTheme.colorScheme.bgBase),
        verticalArrangement = Arrangement.Top,
    ) {
        Column(
            modifier = Modifier.padding(vertical = CWTheme.dim.space32dp),
        ) {
            Text(
                modifier = Modifier.padding(horizontal = CWTheme.dim.space16dp),
                text = stringResource(id = R.string.home_attention_header),
                style =
                    CWTheme.typography.headlineS.copy(
                        color = CWTheme.colorScheme.textBody,
                    ),
            )
            val pageSpacing = CWTheme.dim.space12dp
            // The fixed 36dp side padding leaves neighbouring pages partly visible at each edge,
            // and pageSpacing keeps them apart.
            val contentPadding = PaddingValues(horizontal = 36.dp)
            // Pages are keyed by their index, so a page's identity follows its position, not the
            // AttentionModel shown there.
            HorizontalPager(
                modifier =
                    modifier
                        .fillMaxWidth()
                        .padding(vertical = CWTheme.dim.space12dp),
                state = pagerState,
                contentPadding = contentPadding,
                pageSpacing = pageSpacing,
                key = { page -> page },
                pageContent = { page -> with(AttentionComicPageContent(attentions, onItemClicked)) { invoke(page) } },
            )
        }
    }
}

private const val TEXT_COLUMN_BORDER_STROKE = 3

@MultiDevicePreviews
@Composable
fun AttentionPreview() {
    // Mock attentions are converted to an ImmutableList to match the parameter type, and clicks
    // are ignored.
    Attention(
        attentions = attentionListPreview().toImmutableList(),
        onItemClicked = {},
    )
}
