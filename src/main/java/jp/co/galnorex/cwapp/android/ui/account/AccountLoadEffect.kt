/*
 * Loads account state through the lazily resolved action creator on each call, then dispatches
 * that state to the account store.
 */
package jp.co.galnorex.cwapp.android.ui.account

import jp.co.galnorex.cwapp.account.AccountActionCreator
import jp.co.galnorex.cwapp.account.AccountStore

class AccountLoadEffect(
    private val accountStore: AccountStore,
    private val loaderLazy: Lazy<AccountActionCreator>,
) {
    suspend operator fun invoke() {
        val newState = loaderLazy.value.load()
        accountStore.dispatch(newState)
    }
}
