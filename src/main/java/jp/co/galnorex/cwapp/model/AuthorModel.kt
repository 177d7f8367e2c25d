/*
 * Immutable, serializable author record; code outside the class builds it through the companion
 * of(), which leaves role null when it is not given.
 */
package jp.co.galnorex.cwapp.model

import androidx.compose.runtime.Stable
import kotlinx.serialization.Serializable

/**
 * 作者・著者
 *
 * @property id 作者のID
 * @property name 作者の名前
 * @property role 漫画での立場（一部）
 */
@Serializable
@Stable
class AuthorModel private constructor(
    val id: String,
    val name: String,
    val role: String?,
) {
    companion object {
        fun of(
            id: String,
            name: String,
            role: String? = null,
        ) = AuthorModel(
            id = id,
            name = name,
            role = role,
        )
    }
}
