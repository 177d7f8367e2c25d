/*
 * Builds one annotated text: the description and detail in the note style, followed by the
 * licensing URL as an underlined link tagged with a "URL" annotation. On a tap, the character
 * offset is checked for that annotation. Only a tap on the link calls the caller's callback, with
 * the screen title and the annotated URL.
 */
package jp.co.galnorex.cwapp.android.ui.account.contentlicensing

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.webview.WebViewContent

@Composable
fun ContentLicensingText(
    onNavigateToWebView: (title: String, url: String) -> Unit,
) {
    val explanation =
        buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = CWTheme.colorScheme.textBody,
                    fontSize = CWTheme.typography.noteS.fontSize,
                    fontWeight = CWTheme.typography.noteS.fontWeight,
                ),
            ) {
                append(stringResource(id = R.string.home_abj_description))
                // The newline puts the detail on its own line; the link is appended right after
                // it, with no separator.
                append("\n" + stringResource(id = R.string.account_content_licensing_detail))
            }

            // The "URL" annotation marks the link range so a click on it can be resolved
            pushStringAnnotation(tag = "URL", annotation = WebViewContent.CONTENT_LICENSING.url)
            withStyle(
                SpanStyle(
                    color = CWTheme.colorScheme.link,
                    fontSize = CWTheme.typography.noteS.fontSize,
                    fontWeight = CWTheme.typography.noteS.fontWeight,
                    textDecoration = TextDecoration.Underline,
                ),
            ) {
                append(WebViewContent.CONTENT_LICENSING.url)
            }
            // Closes the annotation, so only the URL characters carry it; anything appended after
            // this would not open the link.
            pop()
        }

    // Read during composition because stringResource cannot be called from inside the onClick
    // lambda.
    val title = stringResource(id = WebViewContent.CONTENT_LICENSING.title)
    // With start and end both set to the tapped offset, only annotations covering that one
    // character come back. A tap on the description gives an empty list, which firstOrNull turns
    // into no call.
    ClickableText(
        text = explanation,
        modifier = Modifier.padding(start = CWTheme.dim.space12dp),
        onClick = { offset ->
            explanation
                .getStringAnnotations(tag = "URL", start = offset, end = offset)
                .firstOrNull()
                ?.let { onNavigateToWebView(title, it.item) }
        },
    )
}
