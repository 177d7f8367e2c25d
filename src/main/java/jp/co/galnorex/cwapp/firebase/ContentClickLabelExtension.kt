/*
 * Joins a content click label's value and a text with an underscore.
 */
package jp.co.galnorex.cwapp.firebase

fun FirebaseEventEnums.ContentClickLabel.concatenate(text: String): String = "${this.value}_$text"
