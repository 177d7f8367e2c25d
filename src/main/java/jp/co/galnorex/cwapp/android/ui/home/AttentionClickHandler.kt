/*
 * Routes a tap on a home attention item by its subtype. URL items open in the app's web view or in
 * a browser. Comic items log a content-click event labelled HOME_ATTENTION and then open the comic
 * detail screen.
 */
package jp.co.galnorex.cwapp.android.ui.home

import android.content.Context
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.AttentionModel
import jp.co.galnorex.cwapp.model.AttentionModel.ComicAttentionModel
import jp.co.galnorex.cwapp.model.AttentionModel.UrlAttentionModel

internal class AttentionClickHandler(
    private val navigator: MainNavigator,
    private val context: Context,
    private val tracker: Lazy<FirebaseEventTracker>,
) : (AttentionModel) -> Unit {

    override fun invoke(attention: AttentionModel) {
        // Only comic attentions are tracked. URL attentions go straight to navigation with their
        // targetUrl and title, and any other subtype falls to else and does nothing. The comic
        // branch logs first and navigates in also, so navigation is skipped if contentClick
        // throws.
        when (attention) {
            is UrlAttentionModel -> navigator.navigateToMainWebViewOrBrowser(
                context = context,
                url = attention.targetUrl,
                title = attention.title
            )

            is ComicAttentionModel -> tracker
                .value
                .contentClick(
                    contentId = attention.code,
                    contentTitle = attention.title,
                    labelName = attention.comicLabels.joinToString(",", transform = HomeItemMapper.labelNameMapper10),
                    comicType = attention.readingDirectionModel.toFirebaseComicType(),
                    visitorType = FirebaseEventEnums.VisitorType.USER,
                    pageType = FirebaseEventEnums.PageType.HOME,
                    eventLabel = FirebaseEventEnums.ContentClickLabel.HOME_ATTENTION.value,
                )
                .also { navigator.navigateToComicDetail(attention.comicId) }

            else -> {}
        }
    }
}
