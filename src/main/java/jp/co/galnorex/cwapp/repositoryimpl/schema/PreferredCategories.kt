/*
 * Immutable value wrapping a single category identifier; data class equality compares only that
 * identifier.
 */
package jp.co.galnorex.cwapp.repositoryimpl.schema

data class PreferredCategories(
    val categoryId: String
)
