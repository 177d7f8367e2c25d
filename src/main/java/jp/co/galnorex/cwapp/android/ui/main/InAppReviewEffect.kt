/*
 * Collects review requests for the calling coroutine's lifetime, storing each resource before
 * raising the show flag.
 */
package jp.co.galnorex.cwapp.android.ui.main

import androidx.compose.runtime.MutableState
import jp.co.galnorex.cwapp.inappreview.InAppReviewFacade
import jp.co.galnorex.cwapp.inappreview.InAppReviewResource

internal suspend fun InAppReviewEffect(
    reviewFacade: Lazy<InAppReviewFacade>,
    showReview: MutableState<Boolean>,
    reviewData: MutableState<InAppReviewResource?>
) {
    reviewFacade.value.inAppReview
        .collect { reviewJson ->
            reviewData.value = reviewJson
            // Raised last so readers of the flag see the new resource.
            showReview.value = true
        }
}
