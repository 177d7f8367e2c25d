/*
 * Holds a matched route string together with its parameters in a Bundle.
 */
package jp.co.galnorex.cwapp.android.ext

import android.os.Bundle

data class DeepLinkMatch(
    val route: String,
    val params: Bundle,
)
