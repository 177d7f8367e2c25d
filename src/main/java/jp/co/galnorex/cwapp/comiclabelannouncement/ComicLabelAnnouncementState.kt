/*
 * Immutable snapshot that the view renders: the request status, whether another page can be
 * fetched, and the announcements loaded so far.
 */
package jp.co.galnorex.cwapp.comiclabelannouncement

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine
import jp.co.galnorex.cwapp.pagedsource.PagedState
import jp.co.galnorex.cwapp.redux.Status

data class ComicLabelAnnouncementState(
    override val status: Status,
    override val hasNextPage: Boolean,
    override val pagedList: List<ComicLabelAnnouncementHeadLine>
) : PagedState<ComicLabelAnnouncementHeadLine>
