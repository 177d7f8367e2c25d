/*
 * Connects a WebView's file-input requests to the system photo picker for use in Compose.
 * onShowFileChooser stores the WebView's callback in remembered state and launches an image-only
 * pick; the launcher's result lambda passes the picked Uri, or null, to that stored callback. The
 * stored callback is the only state shared between the two, so a result goes to whichever request
 * launched last.
 */
package jp.co.galnorex.cwapp.android.components.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun rememberAppWebChromeClient(): WebChromeClient {
    val filePathCallbackState = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(),
        remember {
            { uri: Uri? ->
                // A cancelled pick hands null on, which WebView needs before it can open the
                // chooser again; the callback is used once and then dropped.
                filePathCallbackState.value?.onReceiveValue(uri?.let { arrayOf(it) })
                filePathCallbackState.value = null
            }
        }
    )

    // Remembered so the same client object, and its hold on the launcher and state, survives
    // recomposition.
    return remember {
        object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // Stored before launching so the result lambda can find the callback when the
                // picker returns.
                filePathCallbackState.value = filePathCallback
                launcher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
                // Returning true tells WebView that the app handles the chooser and will answer
                // through the callback itself.
                return true
            }
        }
    }
}
