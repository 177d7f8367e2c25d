/*
 * Click handler for a menu row that navigates by the row's label with the current user data.
 */
package jp.co.galnorex.cwapp.android.ui.account

import android.content.Context
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.util.user.UserData

private class NavigateOnClickAction(
    private val context: Context,
    private val labelResId: Int,
    private val navigator: MainNavigator,
    private val onCacheSelected: () -> Unit,
    private val viewModel: Lazy<AccountViewModel>
) : () -> Unit {
    override fun invoke() {
        // Reading value here initializes the lazy view model on the first click, not when the
        // handler is created.
        val userData: UserData = viewModel.value.userData
        navigateTo(context, labelResId, navigator, userData)

        if (labelResId == R.string.account_app_settings_cache) {
            onCacheSelected()
        }
    }
}
