/*
 * Builds a debug screen with two clickable rows, one for the push token and one for local user
 * data, plus helpers that copy text to the clipboard and share it. The token state starts empty,
 * is filled by FcmTokenFetcher in a one-off effect and is handed as the same state object to the
 * first row's click action. share always copies before opening the system send sheet.
 */
package jp.co.galnorex.cwapp.android.ui.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.actions.DebugItemClickAction
import app.debug.billing.DebugListItemContents
import app.debug.billing.FcmTokenFetcher
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

@Composable
fun DebugScreen(
    navigator: MainNavigator,
    viewModel: DebugViewModel = koinViewModel()
) {
    // The cast requires the screen to be hosted by a ComponentActivity; any other context throws
    // ClassCastException.
    val context = LocalContext.current as ComponentActivity
    val token = remember { mutableStateOf("") }
    // inject returns a Kotlin Lazy rather than the instance, and it is passed on unresolved to the
    // click action.
    val userLocalDataFacade = KoinJavaComponent.inject<UserLocalDataFacade>(UserLocalDataFacade::class.java)
    // Keyed on Unit, the fetch runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) { FcmTokenFetcher(token).fetch() }
    Column(
        modifier = Modifier
            .padding(CWTheme.dim.space16dp),
        verticalArrangement = Arrangement.Top
    ) {
        HorizontalDivider()
        ListItem(
            headlineContent = DebugListItemContents.tokenItemHeadline,
            modifier = Modifier.clickable(onClick = DebugItemClickAction(1, context, token))
        )
        HorizontalDivider()
        ListItem(
            headlineContent = DebugListItemContents.userItemHeadline,
            modifier = Modifier.clickable(onClick = DebugItemClickAction(2, context, userLocalDataFacade))
        )
    }
}

private fun copyClipboard(context: Context, message: String) {
    val clipboard = context.getSystemService(
        Context.CLIPBOARD_SERVICE
    ) as ClipboardManager
    val clip = ClipData.newPlainText("text", message)
    clipboard.setPrimaryClip(clip)
    Toast.makeText(context, "クリップボードにコピーしました。", Toast.LENGTH_SHORT)
        .show()
}

fun share(context: Context, message: String) {
    copyClipboard(context, message)
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, message)
        type = "text/plain"
    }
    // The intent carries no new-task flag, so context should be an Activity; if no app handles
    // ACTION_SEND, startActivity throws ActivityNotFoundException.
    context.startActivity(sendIntent)
}
