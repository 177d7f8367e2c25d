package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without title or other_stores; missing cover_image_url and galnorex_store
 * become null.
 */
@Serializable
data class BookEntity(
    val title: String,
    @SerialName("other_stores")
    val otherStores: List<BookStoreEntity>,
    @SerialName("cover_image_url")
    val coverImageUrl: String? = null,
    @SerialName("galnorex_store")
    val galnorexStore: BookStoreEntity? = null,
)
