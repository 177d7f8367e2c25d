/*
 * Joins the names of a list of labels with bare commas, with no spaces, so labels named A and B
 * give A,B.
 */
@file:JvmName("ComicLabelKt")

package jp.co.galnorex.cwapp.android.services.notification.model

fun List<ComicLabel>.commaSeparated(): String = joinToString(",") { it.name }
