/*
 * Implements the function type so an instance can be passed straight in as an onClicked callback;
 * invoke delegates to openAnnouncement, which forwards only the headline's url and title, plus the
 * stored Context, to the navigator.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import android.content.Context

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine

/**
 * Opens the tapped label announcement in the web view or browser.
 */
internal class AnnouncementClickHandler(
    private val navigator: MainNavigator,
    private val context: Context,
    private val variant: Int,
) : (ComicLabelAnnouncementHeadLine) -> Unit {
    private fun openAnnouncement(data: ComicLabelAnnouncementHeadLine) {
        navigator.navigateToMainWebViewOrBrowser(
            context,
            data.url,
            data.title,
        )
    }

    /**
     * Each tap calls the navigator again, and repeated taps are not filtered.
     */
    override fun invoke(data: ComicLabelAnnouncementHeadLine) {
        openAnnouncement(data)
    }
}
