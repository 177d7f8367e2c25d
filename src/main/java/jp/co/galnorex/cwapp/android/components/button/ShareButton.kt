/*
 * Builds the share text for a comic and opens Android's share chooser with it, either directly or
 * from a themed icon button.
 */
package jp.co.galnorex.cwapp.android.components.button

import android.content.Context
import android.content.Intent
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.ui.buttons.ShareIconContent
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * The share text of a comic: its title, label name (when it has one) and share URL, as in
 * 「title」(label)を読んでいます url.
 */
fun formatShareText(context: Context, title: String, shareUrl: String, labelName: String?): String =
    if (labelName != null) {
        // Arguments follow the format string's placeholders: title, then label name, then URL. The
        // string without a label takes only the title and URL.
        context.getString(R.string.share_comic, title, labelName, shareUrl)
    } else {
        context.getString(R.string.share_comic_without_label, title, shareUrl)
    }

/** Hands [text] to the system share sheet as plain text. */
fun share(context: Context, text: String) {
    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }
    // With a null title, the chooser shows the system's default title.
    context.startActivity(Intent.createChooser(sendIntent, null))
}

/**
 * Share icon button: a tap runs [onClick] (the caller's share event) and then opens the system
 * share sheet with [shareText].
 */
@Composable
fun ShareButton(
    shareText: String,
    iconColor: Color = CWTheme.colorScheme.iconFill,
    onClick: () -> Unit = {},
) {
    // Captured during composition, so the click handler, which runs outside composition, can use
    // it.
    val context = LocalContext.current
    IconButton(
        onClick = {
            onClick()
            share(context, shareText)
        }
    ) {
        // ShareIconContent returns a composable, which is invoked here to draw the icon.
        ShareIconContent(iconColor)()
    }
}
