/*
 * Shows a yes/no alert whose text is the coin_purchase_pending_payment_dialog string, passing both
 * button callbacks unchanged to StandardAlertDialog.
 */
package jp.co.galnorex.cwapp.android.components.dialog.coin

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.dialog.StandardAlertDialog

// 未処理のコイン（承認済みトランザクション）があるので購入不可
@Composable
fun PendingGrantCoinDialog(
    onDismissRequest : () -> Unit,
    onConfirmClicked : () -> Unit,
) {
    // There is no appear callback here, so showing this dialog triggers nothing beyond rendering
    // it.
    StandardAlertDialog(
        descriptionText =  stringResource(R.string.coin_purchase_pending_payment_dialog),
        dismissText = stringResource(R.string.no),
        confirmText = stringResource(R.string.yes),
        onDismissRequest = onDismissRequest,
        onConfirmClicked = onConfirmClicked,
    )
}
