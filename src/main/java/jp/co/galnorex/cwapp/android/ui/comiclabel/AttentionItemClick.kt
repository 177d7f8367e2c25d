/*
 * Handles a tap on an attention item on the label page by branching on the model's subtype. URL
 * items open through the navigator's web view or browser path with the item title. Comic items
 * first send a content-click analytics event and then open comic detail. The label name in the
 * event label is read from the shared labelState at tap time, and the tracker is resolved lazily
 * on the first comic tap.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import android.content.Context
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.ContentClickLabel
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.PageType
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.VisitorType
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.firebase.concatenate
import jp.co.galnorex.cwapp.model.AttentionModel

/**
 * 注意喚起タップ時を処理します
 * - ComicAttentionModel:
 *     - FirebaseAnalyticsを送信
 *     - マンガ詳細へ遷移
 * - UrlAttentionModel:
 *     - ブラウザ/WVで開く
 */
class AttentionItemClick(
    private val context: Context,
    private val labelState: State<String>,
    private val navigator: MainNavigator,
    private val trackerProvider: Lazy<FirebaseEventTracker>,
) : (AttentionModel) -> Unit {
    override fun invoke(model: AttentionModel) {
        when (model) {
            is AttentionModel.UrlAttentionModel -> {
                // URL items log no analytics; only the target URL and title are handed to the
                // navigator.
                val uriString = model.targetUrl
                navigator.navigateToMainWebViewOrBrowser(context, uriString, model.title)
            }

            is AttentionModel.ComicAttentionModel -> {
                // The event is sent before navigating, while the label page is still current.
                // labelName joins every comic label name with commas, so labels "A" and "B" give
                // "A,B" and an empty list gives an empty string.
                trackerProvider.value.contentClick(
                    contentId = model.code,
                    contentTitle = model.title,
                    labelName = model.comicLabels.joinToString(
                        separator = ",",
                        transform = { it.name },
                    ),
                    comicType = model.readingDirectionModel.toFirebaseComicType(),
                    visitorType = VisitorType.USER,
                    pageType = PageType.LABEL_TOP,
                    eventLabel = ContentClickLabel.LABEL_ATTENTION.concatenate(
                        labelState.value,
                    ),
                )

                // comicId drives navigation, while code is what the event records as contentId.
                navigator.navigateToComicDetail(model.comicId)
            }
        }
    }
}
