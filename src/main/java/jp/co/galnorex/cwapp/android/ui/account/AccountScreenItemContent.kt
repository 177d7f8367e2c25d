/*
 * Renders one lazy list item from an untyped Compose state, choosing a composable by an integer
 * kind and wiring its taps to MainNavigator through MainNavigatorAction and MainNavigationHandler.
 * The state value is cast during composition to the type the chosen branch expects, so the caller
 * must pair each state with the matching kind.
 */
package jp.co.galnorex.cwapp.android.ui.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.MainNavigationHandler
import jp.co.galnorex.cwapp.account.AccountState
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.list.LimitedLabelListWithHeader
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.home.genreranking.HomeGenreRanking
import kotlinx.collections.immutable.ImmutableList

/**
 * Lazy list item content; [kind] 0 draws the account overview, 1 the home label list,
 * anything else the home genre ranking.
 */
class AccountScreenItemContent(
    private val kind: Int,
    private val state: State<*>,
    private val navigator: MainNavigator,
) {
    /**
     * This constructor fixes kind at 2, which falls to the else branch, so items built this way
     * draw the genre ranking.
     */
    constructor(state: State<*>, navigator: MainNavigator) : this(2, state, navigator)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> {
                // Tapping the coin balance runs MainNavigatorAction kind 0, which opens coin
                // purchase.
                AccountOverview(
                    (state.value as AccountState).coinBalance,
                    MainNavigatorAction(navigator, 0),
                )
            }
            1 -> {
                val labels = state.value as ImmutableList<Nothing>
                // An empty list emits no composable, so the item renders nothing.
                if (labels.isNotEmpty()) {
                    LimitedLabelListWithHeader(
                        labels,
                        R.string.home_label_header,
                        MainNavigatorAction(navigator, 1),
                        MainNavigationHandler(navigator, 4),
                    )
                }
            }
            else -> {
                val rankings = state.value as ImmutableList<Nothing>
                if (rankings.isNotEmpty()) {
                    HomeGenreRanking(rankings, Modifier, navigator)
                    // The 3dp divider is drawn only after a non-empty ranking, never on its own.
                    HorizontalDivider(
                        thickness = 3.dp,
                        color = CWTheme.colorScheme.borderField,
                    )
                }
            }
        }
    }
}
