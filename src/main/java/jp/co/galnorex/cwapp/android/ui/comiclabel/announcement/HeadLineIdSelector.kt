/*
 * Selects a headline's id for building announcement list item keys.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel.announcement

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine

val HeadLineIdSelector: (head: ComicLabelAnnouncementHeadLine) -> Any = { it.id }
