/*
 * Builds the home screen's lazy list in a fixed order: eleven single sections, each under a
 * constant string key, plus one item per pickup comic placed between the attention section and the
 * comic labels. The class is itself a function over LazyListScope, so it can be handed directly to
 * a lazy column as its content. Each section passes its State to a renderer, and most states are
 * read inside the item lambdas. The pickup list and the first-time-free value are instead read
 * while the list itself is being built.
 */
package jp.co.galnorex.cwapp.android.ui.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.account.AccountScreenItemContent
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker

class HomeLazyColumnContent(
    private val announcementState: State<Any?>,
    private val navigator: MainNavigator,
    private val context: Context,
    private val lazyLoader: Lazy<FirebaseEventTracker>,
    private val topBannersState: State<Any?>,
    private val newArrivalsState: State<Any?>,
    private val firstTimeFreeState: State<Any?>,
    private val dailyRewardState: State<Any?>,
    private val advertisedState: State<Any?>,
    private val genreRankingState: State<Any?>,
    private val recommendedState: State<Any?>,
    private val attentionState: State<Any?>,
    private val pickupComicsState: State<List<Any>>,
    private val comicLabelsState: State<Any?>,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // 1. お知らせセクション
        scope.item(key = "announcement", contentType = "announcement") {
            HomeLazyColumnItem(announcementState, navigator, context, lazyLoader, 0)
                .renderItem(this)
        }

        // 2. トップバナーセクション
        scope.item(key = "topBanners", contentType = "topBanners") {
            HomeLazyColumnItem(topBannersState, navigator, context, lazyLoader, 1)
                .renderItem(this)
        }

        // 3. 新着コミックセクション
        scope.item(key = "newArrivalComics", contentType = "newArrivalComics") {
            HomeLazyColumnItem(context, newArrivalsState, navigator, lazyLoader)
                .renderItem(this)
        }

        // 4. 初回無料セクション
        scope.item(key = "firstTimeFreeComics", contentType = firstTimeFreeState.value) {
            HomeLazyColumnItem2(firstTimeFreeState, navigator, lazyLoader, 0)
                .renderItem(this)
        }

        // 5. 日替わりセクション
        scope.item(key = "dailyRewardComics", contentType = "dailyRewardComics") {
            HomeLazyColumnItem(dailyRewardState, navigator, context, lazyLoader, 3)
                .renderItem(this)
        }

        // 6. 広告セクション
        scope.item(key = "advertisedComics", contentType = "advertisedComics") {
            HomeLazyColumnItem2(advertisedState, navigator, lazyLoader, 1)
                .renderItem(this)
        }

        // 7. ジャンルランキングセクション
        scope.item(key = "genreRanking", contentType = "genreRanking") {
            // This section is drawn by invoking the returned content directly with the item scope,
            // not through renderItem.
            AccountScreenItemContent(genreRankingState, navigator)(this)
        }

        // 8. おすすめコミックセクション
        scope.item(key = "recommendedComics", contentType = "recommendedComics") {
            HomeLazyColumnItem2(recommendedState, navigator, lazyLoader, 2)
                .renderItem(this)
        }

        // 9. 注目コミックセクション
        scope.item(key = "attentionComics", contentType = "attentionComics") {
            HomeLazyColumnItem(attentionState, navigator, context, lazyLoader, 4)
                .renderItem(this)
        }

        // 10. PickUpコミックセクション
        val pickupComics = pickupComicsState.value
        val pickupKeyMapper = HomeItemMapper.pickupIdMapper

        // With no pickupIdMapper the key is null, and Compose then falls back to position-based
        // keys for these items.
        scope.items(
            count = pickupComics.size,
            key = pickupKeyMapper?.let { keyMapper -> { index: Int -> keyMapper(pickupComics[index]) } },
            contentType = { null }
        ) { index ->
            HomeLazyItemContent(pickupComics[index], navigator, lazyLoader)
        }

        // 11. コミックラベルセクション
        scope.item(key = "comicLabels", contentType = "comicLabels") {
            AccountScreenItemContent(1, comicLabelsState, navigator)(this)
        }

        // 12. フッター
        scope.item(key = "footer", contentType = "footer") {
            // The footer always comes last and takes no state.
            AbjDescriptionItem()
        }
    }
}
