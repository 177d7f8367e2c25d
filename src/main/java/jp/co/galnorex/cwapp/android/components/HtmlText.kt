/*
 * Turns an HTML string into plain Compose text.
 */
package jp.co.galnorex.cwapp.android.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.core.text.HtmlCompat

/**
 * HTMLタグを解釈するText
 */
@Composable
fun HtmlText(html: String, style: TextStyle, modifier: Modifier = Modifier) {
    // Compact mode parses the tags, and trim drops surrounding whitespace. toString then discards
    // spans, so markup styling such as bold is not kept.
    val text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).trim().toString()
    Text(
        text = text,
        style = style,
        modifier = modifier
    )
}
