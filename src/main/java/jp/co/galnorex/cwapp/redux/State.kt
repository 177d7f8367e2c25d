/*
 * Base for store states; each one exposes its current lifecycle Status.
 */
package jp.co.galnorex.cwapp.redux

import androidx.compose.runtime.Stable

@Stable
interface State {
    val status: Status
}
