/*
 * Builds the content lambda for one row of the comic info sheet and picks what to draw from
 * ComicDetailModel by kind. Colours and type styles come from CWTheme when the lambda runs inside
 * the LazyItemScope.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import jp.co.galnorex.cwapp.android.components.HtmlText
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel

/** Lazy-list item of the comic info sheet: kind 0 the comic type label, kind 1 the title, other kinds the summary. */
fun ComicInfoSectionContent(
    comicDetail: ComicDetailModel,
    kind: Int,
): @Composable LazyItemScope.() -> Unit = {
    when (kind) {
        0 -> {
            ComicTypeLabel(
                comicDetailModel = comicDetail,
                borderTagColor = CWTheme.colorScheme.iconOnFill,
                nextUpdateAtColor = CWTheme.colorScheme.halfModalText,
            )
        }
        // The title keeps the headlineM style and replaces only its colour with textOnFill.
        1 -> {
            Text(
                text = comicDetail.title,
                style = CWTheme.typography.headlineM.copy(
                    color = CWTheme.colorScheme.textOnFill,
                ),
            )
        }
        else -> {
            // Every kind other than 0 and 1, including negative values, reaches this branch, which
            // passes the summary string to HtmlText.
            HtmlText(
                comicDetail.summary,
                CWTheme.typography.bodyS.copy(
                    color = CWTheme.colorScheme.halfModalText,
                ),
            )
        }
    }
}
