/*
 * Wraps the comic detail screen payload under a top-level resources JSON key.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
data class ComicDetailScreenResponseEntity (
        val resources: ComicDetailScreenEntity
)
