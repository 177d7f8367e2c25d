/*
 * Holds a comic label's id and name, serializable to and from JSON.
 */
package jp.co.galnorex.cwapp.android.services.notification.model

import kotlinx.serialization.Serializable

@Serializable
data class ComicLabel(
    val id: String,
    val name: String,
)
