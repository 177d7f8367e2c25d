/*
 * Two previews put a centered app bar with back and search icons around
 * SearchResultTopBarTitleContent on a small device at 1.5 font scale. One uses a short name and
 * one a long name, so they show how the title fits or ellipsizes under large text.
 * SearchResultTopBarTitleContent lays out a row of four texts: the name in corner brackets, then a
 * localized header string. Only the name shrinks when the row runs out of width, so the brackets
 * and header always stay visible.
 */
package jp.co.galnorex.cwapp.android.components.mainscreen.topappbar

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWIcon
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * The Scaffold's inner padding is never applied to the body, so the lint warning for the unused
 * padding parameter is suppressed.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
@Preview(
    device = "id:Nexus 5",
    fontScale = 1.5f
)
fun SearchResultTopBarShortPreview() {
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { SearchResultTopBarTitleContent("abc") },
                navigationIcon = {
                    IconButton(onClick = {}) {
                        Icon(
                            imageVector = CWIcon.IconCaretLeft,
                            contentDescription = "back",
                            tint = CWTheme.colorScheme.iconFill,
                            modifier = Modifier.size(CWTheme.dim.space40dp)
                        )
                    }
                },
                actions = {
                    IconButton(onClick = { }) {
                        Icon(
                            imageVector = CWIcon.IconSearch,
                            contentDescription = "",
                            tint = CWTheme.colorScheme.iconFill,
                            modifier = Modifier.size(CWTheme.dim.space40dp)
                        )
                    }
                })
        }
    ) {
        SecondScrollContent()
    }
}

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
@Preview(
    device = "id:Nexus 5",
    fontScale = 1.5f
)
fun SearchResultTopBarLongPreview() {
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { SearchResultTopBarTitleContent("黄金バット 砂ひばりの歌 （話の連載）") },
                navigationIcon = {
                    IconButton(onClick = {}) {
                        Icon(
                            imageVector = CWIcon.IconCaretLeft,
                            contentDescription = "back",
                            tint = CWTheme.colorScheme.iconFill,
                            modifier = Modifier.size(CWTheme.dim.space40dp)
                        )
                    }
                },
                actions = {
                    IconButton(onClick = { }) {
                        Icon(
                            imageVector = CWIcon.IconSearch,
                            contentDescription = "",
                            tint = CWTheme.colorScheme.iconFill,
                            modifier = Modifier.size(CWTheme.dim.space40dp)
                        )
                    }
                },
            )
        }
    ) {
        FistScrollContent()
    }
}

/**
 * A null brandName is drawn as an empty string, which leaves just the two brackets followed by the
 * header.
 */
@Composable
fun SearchResultTopBarTitleContent(brandName: String?) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The opening bracket is a separate Text, so it stays whole even when the name is cut.
        Text(
            "｢",
            style = CWTheme.typography.headlineS.copy(
                color = CWTheme.colorScheme.textBody
            ),
        )

        // With weight(1f, false), the name is measured after the unweighted brackets and header.
        // It takes only the width it needs, but never more than what remains, and it is cut to one
        // line with an ellipsis. For example, "abc" renders in full, while the long preview name
        // ends in "…" before the closing bracket.
        Text(
            brandName ?: "",
            modifier = Modifier.weight(1f, false),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CWTheme.typography.headlineS.copy(
                color = CWTheme.colorScheme.textBody
            ),
        )

        Text(
            "｣",
            style = CWTheme.typography.headlineS.copy(
                color = CWTheme.colorScheme.textBody
            ),
        )


        // The header text is separated from the closing bracket by the theme's space12dp start
        // padding.
        Text(
            stringResource(R.string.search_result_header),
            style = CWTheme.typography.headlineS.copy(
                color = CWTheme.colorScheme.textBody
            ),
            modifier = Modifier.padding(start = CWTheme.dim.space12dp)
        )
    }
}
