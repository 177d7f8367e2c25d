/*
 * Consumes one pending deep link: navigates to it if set, then clears the state so the same link
 * can fire again.
 */
package jp.co.galnorex.cwapp.android.ui.main

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import io.github.aakira.napier.Napier

internal suspend fun DeepLinkEffect(
    deepLinkUri: MutableState<Uri?>,
    navController: NavHostController,
) {
    deepLinkUri.value?.let {
        handleDeeplink(it, navController)
        Napier.d("action = $it")
    }
    deepLinkUri.value = null
}
