/*
 * Holds up to three captured arguments, two integer masks and a branch id, and when invoked with a
 * Composer calls again the one composable chosen by that id, casting each captured argument back
 * to the type that composable expects. The constructors differ only in how their parameters land
 * in firstArg, secondArg and thirdArg, so the slot layout each when-branch reads must match the
 * constructor used to build it. For ids other than 1 and 2, changedFlags is the changed mask and
 * defaultFlags the defaults mask. The two lazy-layout branches instead keep an item index in
 * changedFlags and the changed mask in defaultFlags.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ListItemKt
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostKt
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeLayoutKt
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.compose.ui.window.AndroidDialog_androidKt
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHostKt
import jp.co.galnorex.cwapp.android.components.AnnouncementKt
import jp.co.galnorex.cwapp.android.components.BottomNavItem
import jp.co.galnorex.cwapp.android.components.BottomNavigationKt
import jp.co.galnorex.cwapp.android.components.HeldCoinKt
import jp.co.galnorex.cwapp.android.components.HtmlTextKt
import jp.co.galnorex.cwapp.android.components.NoticeKt
import jp.co.galnorex.cwapp.android.components.banner.HorizontalBannerKt
import jp.co.galnorex.cwapp.android.components.button.TransparentButtonKt
import jp.co.galnorex.cwapp.android.components.dialog.coin.CoinPurchaseErrorDialogKt
import jp.co.galnorex.cwapp.android.components.list.item.ComicStockListItemKt
import jp.co.galnorex.cwapp.android.components.list.item.LabelItemKt
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.pagedlist.PagedListKt
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.account.AccountOverviewKt
import jp.co.galnorex.cwapp.android.ui.account.migrationdata.InquiryIdKt
import jp.co.galnorex.cwapp.android.ui.account.migrationdata.MigrationDataScreenKt
import jp.co.galnorex.cwapp.android.ui.coin.CoinHistoryScreenKt
import jp.co.galnorex.cwapp.coinhistory.CoinHistoryStore
import jp.co.galnorex.cwapp.migrationdata.MigrationDataStore
import jp.co.galnorex.cwapp.model.CoinBalanceModel
import jp.co.galnorex.cwapp.model.EmergencyAnnouncementHeadLineModel
import jp.co.galnorex.cwapp.model.comic.ComicStockModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import kotlin.jvm.internal.Lambda

/**
 * Recompose-scope lambda that re-invokes one of several composables, selected by [lambdaId],
 * with the captured arguments and flags.
 */
class RentalDialogClickAction(
    @JvmField val changedFlags: Int,
    @JvmField val firstArg: Any?,
    @JvmField val defaultFlags: Int,
    @JvmField val secondArg: Any?,
    @JvmField val lambdaId: Int,
    @JvmField val thirdArg: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // For the item overloads, changedFlags holds the item index and defaultFlags the changed flags.
    constructor(
        itemProvider: LazyLayoutItemProvider,
        key: Any?,
        index: Int,
        contentType: Any?,
        changed: Int
    ) : this(index, itemProvider, changed, key, 1, contentType)

    /**
     * Puts modifier in firstArg, content in secondArg and onClick in thirdArg. Branches 21 and 25
     * read exactly this layout, with the Modifier first, a function as second and a Function0 as
     * third.
     */
    constructor(
        modifier: Modifier,
        onClick: Function0<*>,
        content: Function<*>,
        changed: Int,
        defaults: Int,
        lambdaId: Int
    ) : this(changed, modifier, defaults, content, lambdaId, onClick)

    /**
     * Fixes lambdaId to 2 and stores key in firstArg, index in changedFlags, pinnedItemList in
     * secondArg, content in thirdArg and the changed mask in defaultFlags, which is the layout
     * branch 2 unpacks. Example: key k, index 3 and changed 8 give changedFlags 3 and defaultFlags
     * 8, so invoke later passes 3 as the index and updateChangedFlags(9).
     */
    constructor(
        key: Any?,
        index: Int,
        pinnedItemList: LazyLayoutPinnedItemList,
        content: Function2<*, *, *>,
        changed: Int
    ) : this(index, key, changed, pinnedItemList, 2, content)

    /**
     * Stores modifier in firstArg, value in secondArg and extra in thirdArg, the layout most
     * branches read. Branch 4, for instance, casts secondArg to SnackbarData and thirdArg to
     * Function3.
     */
    constructor(
        value: Any?,
        modifier: Modifier,
        extra: Any?,
        changed: Int,
        defaults: Int,
        lambdaId: Int
    ) : this(changed, modifier, defaults, value, lambdaId, extra)

    /**
     * Produces exactly the same field layout as the previous constructor: firstArg gets modifier,
     * secondArg value and thirdArg extra. Only the parameter order differs.
     */
    constructor(
        value: Any?,
        extra: Any?,
        modifier: Modifier,
        changed: Int,
        defaults: Int,
        lambdaId: Int
    ) : this(changed, modifier, defaults, value, lambdaId, extra)

    /**
     * Stores value in firstArg, content in secondArg and onClick in thirdArg. Branch 13 reads this
     * shape, taking thirdArg as the dismiss Function0, firstArg as DialogProperties and secondArg
     * as the content lambda.
     */
    constructor(
        onClick: Function0<*>,
        value: Any?,
        content: Function<*>,
        changed: Int,
        defaults: Int,
        lambdaId: Int
    ) : this(changed, value, defaults, content, lambdaId, onClick)

    /**
     * Runs the selected composable in the current composition through the passed composer. A
     * captured argument whose runtime type does not match the branch's cast makes this throw
     * ClassCastException, and a null in a slot cast to a non-null type throws as well.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // For every branch except 1 and 2 this is the caller's changed mask. In those two it is
        // the lazy item index and is passed through untouched.
        val  changed = changedFlags
        val first = firstArg
        val second = secondArg
        val third = thirdArg

        // Ids 0 through 28 each have their own branch. Any other value, negatives included, falls
        // to the final else and renders CoinHistoryScreen, so an unexpected id is not rejected and
        // fails only if the captured arguments do not cast to Modifier, CoinHistoryStore and
        // MainScreenBinder.
        when (lambdaId) {
            // Sets the lowest bit of the stored changed mask before handing it to
            // updateChangedFlags, while the defaults mask goes through unchanged. Example: changed
            // 4 is passed as updateChangedFlags(5) and defaults 2 stays 2. Every branch except 1
            // and 2 repeats this pattern.
            0 -> EpisodeHeadlineItemKt.EpisodeHeadlineItem(
                first as Modifier,
                second as EpisodeHeadLineModel,
                third as Function0<*>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            // Here changed carries the item index, so it is passed as is and the low bit is set on
            // defaultFlags instead. Setting it on the index would turn index 4 into 5 and compose
            // the wrong item.
            1 -> LazyLayoutItemContentFactoryKt.`_access$SkippableItem_JVlU9Rs`(
                first as LazyLayoutItemProvider,
                second,
                changed,
                third,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(defaultFlags or 1)
            )
            // Same swap as the branch above: first is the key, changed is the index, and
            // defaultFlags is the real changed mask.
            2 -> LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(
                first,
                changed,
                second as LazyLayoutPinnedItemList,
                third as Function2<*, *, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(defaultFlags or 1)
            )
            // secondArg is cast to a raw List, so the type of its elements is not checked at this
            // point.
            3 -> ListItemKt.BaselinesOffsetColumn(
                second as List<*>,
                first as Modifier,
                third as Function2<*, *, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            // Uses the material SnackbarData type; the material3 form of the same composable is
            // branch 7, so an object from the other library fails the cast here.
            4 -> SnackbarHostKt.FadeInFadeOutWithScale(
                second as SnackbarData,
                first as Modifier,
                third as Function3<*, *, *, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            // Pairs with branch 8 the same way: the SnackbarHostState here is the material class,
            // not the material3 one.
            5 -> SnackbarHostKt.SnackbarHost(
                second as SnackbarHostState,
                first as Modifier,
                third as Function3<*, *, *, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            // Both function slots are cast to Function2, with secondArg as the drawer content and
            // thirdArg as the main content.
            6 -> NavigationDrawerKt.PermanentNavigationDrawer(
                second as Function2<*, *, *>,
                first as Modifier,
                third as Function2<*, *, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            // This is the material3 counterpart of branch 4; the fully qualified names keep it
            // apart from the imported material function of the same simple name.
            7 -> androidx.compose.material3.SnackbarHostKt.FadeInFadeOutWithScale(
                second as androidx.compose.material3.SnackbarData,
                first as Modifier,
                third as Function3<*, *, *, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            // This is the material3 counterpart of branch 5, and it expects the material3
            // SnackbarHostState in secondArg.
            8 -> androidx.compose.material3.SnackbarHostKt.SnackbarHost(
                second as androidx.compose.material3.SnackbarHostState,
                first as Modifier,
                third as Function3<*, *, *, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            // thirdArg must be a TimePickerColors instance rather than a lambda, so this id fits
            // only a constructor whose third slot accepts Any?, such as the (value, modifier,
            // extra) or (value, extra, modifier) ones.
            9 -> TimePickerKt.TimeInput(
                second as TimePickerState,
                first as Modifier,
                third as TimePickerColors,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            // Unlike most branches, firstArg is passed first as the Modifier and secondArg as the
            // content, with the MeasurePolicy taken from thirdArg.
            10 -> LayoutKt.MultiMeasureLayout(
                first as Modifier,
                second as Function2<*, *, *>,
                third as MeasurePolicy,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            11 -> SubcomposeLayoutKt.SubcomposeLayout(
                second as SubcomposeLayoutState,
                first as Modifier,
                third as Function2<*, *, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            // Both function slots are Function1: secondArg is the factory and thirdArg the update
            // callback passed to AndroidView.
            12 -> AndroidView_androidKt.AndroidView(
                second as Function1<*, *>,
                first as Modifier,
                third as Function1<*, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            // Argument order differs from slot order. thirdArg goes first as the Function0,
            // firstArg second as DialogProperties, and secondArg last as the content.
            13 -> AndroidDialog_androidKt.Dialog(
                third as Function0<*>,
                first as DialogProperties,
                second as Function2<*, *, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            // NavHost receives the controller from secondArg and the NavGraph from thirdArg, with
            // the Modifier from firstArg in third position.
            14 -> NavHostKt.NavHost(
                second as NavHostController,
                third as NavGraph,
                first as Modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            // Announcement takes its Modifier last, so firstArg is passed in third position here.
            15 -> AnnouncementKt.Announcement(
                second as EmergencyAnnouncementHeadLineModel,
                third as Function0<*>,
                first as Modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            16 -> BottomNavigationKt.BottomNavigation(
                first as Modifier,
                second as BottomNavItem,
                third as Function1<*, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            // thirdArg is a TextStyle value rather than a function, and it must not be null.
            17 -> HeldCoinKt.HeldCoin(
                first as Modifier,
                second as CoinBalanceModel,
                third as TextStyle,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            // secondArg must be a String, and a null stored there throws on the cast before
            // HtmlText is reached.
            18 -> HtmlTextKt.HtmlText(
                second as String,
                third as TextStyle,
                first as Modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            19 -> NoticeKt.Notice(
                second as ComicLabelAnnouncementHeadLine,
                first as Modifier,
                third as Function1<*, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            // HorizontalBanner's content takes four arguments, so thirdArg is cast to Function4
            // while the PagerState comes from secondArg.
            20 -> HorizontalBannerKt.HorizontalBanner(
                first as Modifier,
                second as PagerState,
                third as Function4<*, *, *, *, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            // As in the Dialog branch, the Function0 in thirdArg is passed before the content in
            // secondArg. The (modifier, onClick, content) constructor produces this layout.
            21 -> TransparentButtonKt.TransparentButton(
                first as Modifier,
                third as Function0<*>,
                second as Function3<*, *, *, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            // All three slots are Function0, so the casts cannot detect callbacks stored in the
            // wrong slots. The order third, first, second alone decides which callback reaches
            // which parameter.
            22 -> CoinPurchaseErrorDialogKt.CoinPurchaseErrorDialog(
                third as Function0<*>,
                first as Function0<*>,
                second as Function0<*>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            23 -> ComicStockListItemKt.ComicStockListItem(
                second as ComicStockModel,
                third as Function0<*>,
                first as Modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            24 -> LabelItemKt.LabelItem(
                second as ComicLabelHeadLineModel,
                first as Modifier,
                third as Function0<*>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            // The Function0 in thirdArg is passed before the Function1 in secondArg, matching the
            // (modifier, onClick, content) layout.
            25 -> PagedListKt.PagedList(
                first as Modifier,
                third as Function0<*>,
                second as Function1<*, *>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            26 -> AccountOverviewKt.AccountOverview(
                second as CoinBalanceModel,
                third as Function0<*>,
                first as Modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            // secondArg is cast to the non-null String type, so a null there throws instead of
            // reaching InquiryId.
            27 -> InquiryIdKt.InquiryId(
                first as Modifier,
                second as String,
                third as Function0<*>,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            // None of the three slots holds a Modifier here: firstArg is the MainNavigator,
            // secondArg the MainScreenBinder and thirdArg the MigrationDataStore.
            28 -> MigrationDataScreenKt.MigrationDataScreen(
                first as MainNavigator,
                second as MainScreenBinder,
                third as MigrationDataStore,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
            else -> CoinHistoryScreenKt.CoinHistoryScreen(
                first as Modifier,
                second as CoinHistoryStore,
                third as MainScreenBinder,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1),
                defaultFlags
            )
        }
    }

}
