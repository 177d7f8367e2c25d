/*
 * Renders one of four top-bar contents, chosen by an id fixed when each companion instance is
 * built. Ids 0 and 2 draw SearchResultTopBarTitleContent with a fixed title string. Id 1 and every
 * other id build a CenterAlignedTopAppBar from lambdas held by the search-result top bar's
 * composable singletons. Because the constructor is private, only the four companion instances
 * exist, so ids 0 to 3 are the only values reached.
 */
package ui.topbar

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.`ComposableSingletons$SearchResultTopBarContentKt`
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.SearchResultTopBarTitleContent

class TopBarContentLambda private constructor(
    private val instanceId: Int = 0
) {
    /**
     * The opt-in is needed because CenterAlignedTopAppBar is marked experimental in Material3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun invoke() {
        // Example: searchActionsInstance has id 3, matches no explicit branch and falls to else,
        // which uses lambdas 6, 7 and 8.
        when (instanceId) {
            0 -> {
                SearchResultTopBarTitleContent("タイトルタイトルタイトルタイトルタイトルタイトル")
            }
            1 -> {
                val singletons = `ComposableSingletons$SearchResultTopBarContentKt`
                CenterAlignedTopAppBar(
                    title = singletons.`lambda-1`,
                    navigationIcon = singletons.`lambda-2`,
                    actions = singletons.`lambda-3`
                )
            }
            2 -> {
                SearchResultTopBarTitleContent("タイトル")
            }
            else -> {
                val singletons = `ComposableSingletons$SearchResultTopBarContentKt`
                CenterAlignedTopAppBar(
                    title = singletons.`lambda-6`,
                    navigationIcon = singletons.`lambda-7`,
                    actions = singletons.`lambda-8`
                )
            }
        }
    }

    /**
     * The title instances map to ids 0 and 2. The action instances map to ids 1 and 3, which each
     * draw a whole app bar rather than actions alone.
     */
    companion object {
        @JvmStatic
        val titleInstance = TopBarContentLambda(0)
        @JvmStatic
        val actionsInstance = TopBarContentLambda(1)
        @JvmStatic
        val searchTitleInstance = TopBarContentLambda(2)
        @JvmStatic
        val searchActionsInstance = TopBarContentLambda(3)
    }
}
