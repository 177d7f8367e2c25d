/*
 * Content-type function that returns null for every item, so all items share one type.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel.announcement

val LabelAnnouncementNoContentType = { _: Any -> null }
