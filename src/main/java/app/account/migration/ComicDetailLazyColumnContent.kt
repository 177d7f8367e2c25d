/*
 * Both classes fill a LazyColumn: each is a function of LazyListScope that adds items in a fixed
 * top-to-bottom order when invoked. MigrationOwnerContent always adds four items: the copyable
 * text, a shared singleton item, a request form bound to onRetry, and the footer. ReviewContent
 * reads its three State holders while it builds the list. It adds its optional first and last
 * items only when the value read is non-null.
 */
package app.account.migration

import android.content.Context
import androidx.compose.animation.m0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.s2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.room.d_2
import jp.co.galnorex.cwapp.android.ui.account.migrationdata.ComposableSingletonsMigrationDataScreen
import jp.co.galnorex.cwapp.android.ui.comicdetail.ComicDetailItemDefault
import jp.co.galnorex.cwapp.android.ui.comicdetail.ComicDetailItemContentLambda
import jp.co.galnorex.cwapp.android.ui.comicdetail.ComicDetailItemContentTypeLambda
import jp.co.galnorex.cwapp.android.ui.comicdetail.ComicItemKeyLambda
import jp.co.galnorex.cwapp.android.ui.comicdetail.ComicItemSelector
import jp.co.galnorex.cwapp.android.ui.comicdetail.ComposableSingletonsComicDetailScreen
import jp.co.galnorex.cwapp.android.ui.comicdetail.comicDetailLazyColumnLambda15
import jp.co.galnorex.cwapp.android.ui.comicdetail.comicDetailLazyColumnLambda17
import jp.co.galnorex.cwapp.android.ui.comicdetail.comicDetailLazyColumnLambda19
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import kotlinx.coroutines.CoroutineScope

/** データ引き継ぎ画面のLazyColumnの中身。 */
internal class MigrationOwnerContent(
    private val text: String,
    private val clipboardManager: ClipboardManager,
    private val coroutineScope: CoroutineScope,
    private val onCopied: (String) -> Unit,
    private val context: Context,
    private val onRetry: () -> Unit,
    private val footer: @Composable () -> Unit,
) : (LazyListScope) -> Unit {

    // 各itemの中身は既存のComposableラムダをComposableLambdaとして渡す
    override fun invoke(scope: LazyListScope) {
        // Items show in call order, so this copyable-text item, built from the clipboard, scope,
        // callback and context, is always first.
        scope.item(
            content = composableLambdaInstance(
                619845575,
                true,
                CopyableTextItem(text, clipboardManager, coroutineScope, onCopied, context, 0)
            ) as @Composable LazyItemScope.() -> Unit
        )
        // The singleton lambda captures nothing, so the same instance is reused on every invoke.
        scope.item(content = ComposableSingletonsMigrationDataScreen.lambda_2)
        // The request form item gets onRetry, so retries are handled outside this class.
        scope.item(
            content = composableLambdaInstance(2031441295, true, RequestFormItem(onRetry)) as @Composable LazyItemScope.() -> Unit
        )
        // The footer lambda is added last, so it renders below the other three items.
        scope.item(
            content = composableLambdaInstance(427437422, true, m0_2(3, footer)) as @Composable LazyItemScope.() -> Unit
        )
    }

}

/** 漫画詳細画面のLazyColumnの中身。 */
internal class ReviewContent(
    private val hasMyReview: State<ComicDetailModel?>,
    private val hasMyReviewCallback: () -> Unit,
    private val slideShowModels: State<List<Any?>>,
    private val slideShowModelsCallback: (Any?) -> Unit,
    private val reviewCount: State<Int?>,
    private val modifier: Modifier,
    private val reviewCountCallback: () -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * The order of adds is the on-screen order: optional review item, the list entries, a fixed
     * separator item, then the optional count item.
     */
    override fun invoke(scope: LazyListScope) {
        // A null result adds nothing, and no placeholder item is added in its place.
        val modelWithMyReview = comicDetailLazyColumnLambda15(hasMyReview)
        if (modelWithMyReview != null) {
            scope.item(
                content = composableLambdaInstance(
                    -1437305918,
                    true,
                    s2_2(7, modelWithMyReview, hasMyReviewCallback)
                ) as @Composable LazyItemScope.() -> Unit
            )
        }
        // The list size sets the item count. For example, three models give indices 0 to 2, each
        // resolved against this same list by the key, type and content lambdas.
        val list = comicDetailLazyColumnLambda17(slideShowModels)
        // 件数ベースのitemsに、リストの要素を参照するkey・contentType・中身を渡す
        scope.items(
            list.size,
            key = ComicItemSelector.ID_SELECTOR?.let { ComicItemKeyLambda(it, list) },
            contentType = ComicDetailItemContentTypeLambda(ComicDetailItemDefault, list),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                ComicDetailItemContentLambda(list, slideShowModelsCallback)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
        // This singleton item is always added, even when the list is empty and both optional items
        // are skipped.
        scope.item(content = ComposableSingletonsComicDetailScreen.lambda_2)
        val count = comicDetailLazyColumnLambda19(reviewCount)
        // A null count leaves out the count item, so the column ends with the singleton item
        // above.
        if (count != null) {
            scope.item(
                content = composableLambdaInstance(
                    733435501,
                    true,
                    d_2(modifier, reviewCountCallback, count.toInt(), 1)
                ) as @Composable LazyItemScope.() -> Unit
            )
        }
    }

}
