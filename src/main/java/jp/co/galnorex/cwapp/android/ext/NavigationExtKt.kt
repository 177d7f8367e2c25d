/*
 * Returns the route and extracted arguments of the first top-level graph node whose deep link
 * matches the URI, or null if no node matches.
 */
package jp.co.galnorex.cwapp.android.ext

import android.annotation.SuppressLint
import android.net.Uri
import androidx.collection.forEach
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavHostController

@SuppressLint("RestrictedApi")
fun NavHostController.matchedDeepLink(uri: Uri): DeepLinkMatch? {
    // Nodes are checked in collection order, and the first non-null match is returned.
    graph.nodes.forEach { _, destination ->
        val result = destination.matchDeepLink(
            NavDeepLinkRequest.Builder
                .fromUri(uri)
                .build()
        )
        if (result != null) {
            return DeepLinkMatch(
                route = result.destination.route ?: "",
                params = result.matchingArgs ?: bundleOf(),
            )
        }
    }
    return null
}
