/*
 * Stands in for Navigation builder DSL lambdas as a single Function1 type, with shared instances
 * in the companion. Each instance's index decides which builder invoke casts its argument to and
 * which settings it applies. Indexes 0 to 3 expect a NavArgumentBuilder, 5 expects a
 * NavOptionsBuilder, and 4 and 6 onward expect a PopUpToBuilder. Passing a different builder type
 * fails with a ClassCastException.
 */
package app.navigation.graph

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

/**
 * Navigation Compose のビルダー DSL 用の設定処理を index ごとにまとめたクラス。
 */
class NavOptionsHolder(private val index: Int) : Function1<Any?, Unit> {
    companion object {
        val STRING_ARG_0 = NavOptionsHolder(0)
        val STRING_ARG_1 = NavOptionsHolder(1)
        val STRING_ARG_2 = NavOptionsHolder(2)
        val STRING_ARG_3 = NavOptionsHolder(3)
        val POP_UP_TO_INCLUSIVE_4 = NavOptionsHolder(4)
        val LAUNCH_SINGLE_TOP_5 = NavOptionsHolder(5)
        val POP_UP_TO_INCLUSIVE_6 = NavOptionsHolder(6)
        val POP_UP_TO_INCLUSIVE_7 = NavOptionsHolder(7)
        val POP_UP_TO_INCLUSIVE_8 = NavOptionsHolder(8)
    }

    /**
     * Every branch sets the string type, so the index does not change the result.
     */
    fun configureArgument(arg: NavArgumentBuilder) {
        when (index) {
            2 -> arg.apply { type = NavType.StringType }
            1 -> arg.apply { type = NavType.StringType }
            0 -> arg.apply { type = NavType.StringType }
            else -> arg.apply { type = NavType.StringType }
        }
    }

    fun configurePopUpTo(popUpTo: PopUpToBuilder) {
        when (index) {
            // Only index 4 also sets saveState. Indexes 6, 7 and 8 pop inclusively without saving
            // state.
            4 -> popUpTo.apply { inclusive = true; saveState = true }
            else -> popUpTo.apply { inclusive = true }
        }
    }

    /** index に応じて、受け取ったビルダーの設定処理を呼び分ける */
    override fun invoke(value: Any?) {
        when (index) {
            0 -> configureArgument(value as NavArgumentBuilder)
            1 -> configureArgument(value as NavArgumentBuilder)
            2 -> configureArgument(value as NavArgumentBuilder)
            3 -> configureArgument(value as NavArgumentBuilder)
            4 -> configurePopUpTo(value as PopUpToBuilder)
            // Index 5 sets launchSingleTop directly on the options builder rather than through a
            // helper.
            5 -> (value as NavOptionsBuilder).apply { launchSingleTop = true }
            6 -> configurePopUpTo(value as PopUpToBuilder)
            7 -> configurePopUpTo(value as PopUpToBuilder)
            else -> configurePopUpTo(value as PopUpToBuilder)
        }
    }
}
