/*
 * Hands the account_migrating_data_copy string to onCopied; nothing in the body suspends.
 */
package app.account.migration

import android.content.Context
import jp.co.galnorex.cwapp.android.R

suspend fun CopyTextCoroutine(
    onCopied: (String) -> Unit,context: Context) {
    onCopied(context.getString(R.string.account_migrating_data_copy))
}
