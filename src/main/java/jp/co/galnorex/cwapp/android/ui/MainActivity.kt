/*
 * Its only work is to set the Compose content; everything on screen comes from
 * MainActivityContentLambda.
 */
package jp.co.galnorex.cwapp.android.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.koin.androidx.compose.KoinAndroidContext
import ui.main.MainActivityContentLambda

/**
 * The app's one activity (single top): notifications and links reach it as its intent or through onNewIntent,
 * which MainScreen listens to. Its content sees the Koin that the application started (koinViewModel and inject).
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // KoinAndroidContext wraps the content, so composables below resolve from the Koin that
        // the application started. Recreating the activity runs this again and rebuilds the whole
        // tree.
        setContent { KoinAndroidContext { MainActivityContentLambda.invoke() } }
    }
}
