/*
 * Extracts an announcement headline's id, widened to Any?, to serve as that headline's identity.
 */
package jp.co.galnorex.cwapp.comiclabelannouncement

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine

object ComicLabelAnnouncementIdSelector : (ComicLabelAnnouncementHeadLine) -> Any? {
    override fun invoke(headLine: ComicLabelAnnouncementHeadLine): Any? = headLine.id
}
