/*
 * Shows the explanation for account data migration: a terms paragraph, a titled list of process
 * steps read from a string array, and a closing sentence with a tappable link.
 * MigrationDataProcess lays out the column and hands the link sentence to DetailText. DetailText
 * builds an annotated string whose middle span carries a "URL" annotation taken from
 * WebViewContent.MIGRATION_DATA_DETAIL. Tapping that span calls onDetailClicked with the URL and
 * the resolved page title, and taps anywhere else do nothing. The preview passes a no-op callback.
 */
package jp.co.galnorex.cwapp.android.ui.account.migrationdata

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.webview.WebViewContent

/**
 * onDetailClicked receives the annotated URL first and the page title second, and it fires only
 * for taps on the underlined middle span.
 */
@Composable
fun DetailText(
    onDetailClicked: (String, String) -> Unit
) {
    // The three spans are appended in reading order, so the link text sits between the two plain
    // parts. Every part uses the same colour and enBodyS size and weight, and only the underline
    // sets the link apart.
    val annotatedString = with(AnnotatedString.Builder()) {
        withStyle(
            SpanStyle(
                color = CWTheme.colorScheme.textDescription,
                fontSize = CWTheme.typography.enBodyS.fontSize,
                fontWeight = CWTheme.typography.enBodyS.fontWeight,
            )
        ) {
            append(stringResource(R.string.account_migrating_data_process_other1))
        }
        // The annotation covers everything appended until pop(), so only the second string
        // resource becomes tappable.
        pushStringAnnotation(
            tag = "URL",
            annotation = WebViewContent.MIGRATION_DATA_DETAIL.url,
        )
        withStyle(
            SpanStyle(
                color = CWTheme.colorScheme.textDescription,
                fontSize = CWTheme.typography.enBodyS.fontSize,
                fontWeight = CWTheme.typography.enBodyS.fontWeight,
                textDecoration = TextDecoration.Underline,
            )
        ) {
            append(stringResource(R.string.account_migrating_data_process_other2))
        }
        // Closing the annotation here keeps the third span out of the link range. Without this
        // call, taps on the trailing text would also open the page.
        pop()
        withStyle(
            SpanStyle(
                color = CWTheme.colorScheme.textDescription,
                fontSize = CWTheme.typography.enBodyS.fontSize,
                fontWeight = CWTheme.typography.enBodyS.fontWeight,
            )
        ) {
            append(stringResource(R.string.account_migrating_data_process_other3))
        }
        toAnnotatedString()
    }

    // タイトルを事前に取得
    val pageTitle = stringResource(WebViewContent.MIGRATION_DATA_DETAIL.title)

    // Opens the annotated URL with the page title when the link part is tapped
    val annotatedLinkClickHandler: (Int) -> Unit = remember(
        annotatedString,
        onDetailClicked,
        pageTitle,
    ) {
        { offset: Int ->
            annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset)
                .firstOrNull()
                ?.let { annotation -> onDetailClicked(annotation.item, pageTitle) }
        }
    }
    // ClickableText reports the character offset of a tap. The handler asks for "URL" annotations
    // covering exactly that offset, so a tap outside the link finds none and nothing is called.
    ClickableText(
        text = annotatedString,
        onClick = annotatedLinkClickHandler,
    )
}

@Composable
fun MigrationDataProcess(
    modifier: Modifier = Modifier,
    onDetailClicked: (String, String) -> Unit
) {
    // The outer column fills the width and applies 16dp padding on all sides. Its children are
    // stacked from the top in this order: terms, the process list, and the detail link.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(CWTheme.dim.space16dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // 移行の注意事項
        Text(
            text = stringResource(id = R.string.account_migrating_data_terms),
            style = CWTheme.typography.enBodyS.copy(
                color = CWTheme.colorScheme.textDescription,
            ),
        )
        // 移行のプロセス
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = CWTheme.dim.space16dp,
                    end = 0.dp,
                    bottom = CWTheme.dim.space8dp,
                ),
            verticalArrangement = Arrangement.Top,
        ) {
            // 移行のプロセスタイトル
            Text(
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = CWTheme.dim.space8dp
                ),
                text = stringResource(id = R.string.account_migrating_data_process_title),
                style = CWTheme.typography.bodyS.copy(
                    color = CWTheme.colorScheme.textDescription
                ),
            )
            // 移行のプロセス番号(文言＋番号)
            stringArrayResource(id = R.array.account_migrating_data_process).forEachIndexed { index, text ->
                val count = index.plus(1)
                // Each list entry gets its own Row, and the 8dp bottom padding spaces the entries
                // apart.
                Row(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = CWTheme.dim.space8dp,
                    ),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The first four array entries are numbered, so index 0 gives "1. text" and
                    // index 3 gives "4. text". Any later entry gets a "※ " prefix instead. The
                    // 12.sp restLine indent shifts wrapped lines so they sit roughly under the
                    // text rather than under the prefix.
                    Text(
                        text = if (index < 4) "${count}.${" "}${text}" else "※${" "}${text}",
                        style = CWTheme.typography.enBodyS.copy(
                            color = CWTheme.colorScheme.textDescription,
                            textIndent = TextIndent(firstLine = 0.sp, restLine = 12.sp),
                        ),
                    )
                }
            }
        }
        // 移行のプロセス詳細
        DetailText(
            onDetailClicked = onDetailClicked,
        )
    }
}

/**
 * MultiDevicePreviews renders the screen on several preview configurations. The empty callback
 * ignores both the URL and the title.
 */
@MultiDevicePreviews
@Composable
fun MigrationDataProcessPreview() {
    MigrationDataProcess(
        modifier = Modifier,
        onDetailClicked = { _, _ -> },
    )
}
