/*
 * Builds the account screen's lazy list in a fixed order: a header item for the account state,
 * then, for each map entry, a section title followed by one row per menu item, and last a bottom
 * spacer. Map keys are used as the section titles' string resource IDs. The callbacks, navigator,
 * lazy view model and scroll fraction are handed unchanged to every row.
 */
package jp.co.galnorex.cwapp.android.ui.account

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator

/**
 * [AccountListContent] LazyListScopeの拡張
 * [AccountListContent] アカウント画面のリスト構成
 */

internal fun LazyListScope.AccountListContent(
    entriesState: MutableState<Map<Int, List<MenuItemData>>>,
    accountState: State<AccountState>,
    navigator: MainNavigator,
    modifier: Modifier,
    onLogout: () -> Unit,
    context: Context,
    onCacheCleared: () -> Unit,
    viewModel: Lazy<AccountViewModel>,
    scrollFraction: MutableDoubleState
) {
    item {
        AccountScreenItemContent(
            accountState = accountState,
            navigator = navigator
        )
    }
    // An empty map leaves only the header and the spacer, and an entry with an empty list still
    // gets its title.
    entriesState.value.entries.forEach { entry ->
        item {
            SectionTitleItem(entry = entry, modifier = modifier)
        }
        itemsIndexed(
            items = entry.value,
            itemContent = { index, item ->
                ItemsIndexedContent(
                    index = index,
                    item = item,
                    onLogout = onLogout,
                    context = context,
                    navigator = navigator,
                    onCacheCleared = onCacheCleared,
                    viewModel = viewModel,
                    entry = entry,
                    scrollFraction = scrollFraction
                )
            }
        )
    }
    item {
        with(SpacerItem) { Content() }
    }
}
