/*
 * Reads the facade's flag for a finished paid-coin episode and returns it. When the flag is true,
 * it records COIN_SPEND as the review reason in the shared reference.
 */
package app.inappreview

import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.AppReviewDialogLabel
import jp.co.galnorex.cwapp.inappreview.InAppReviewFacadeImpl
import kotlin.jvm.internal.Ref

class CoinSpendCondition(
    private val facadeImpl: InAppReviewFacadeImpl,
    private val label: Ref.ObjectRef<AppReviewDialogLabel?>
) {

    operator fun invoke(): Boolean = facadeImpl._finishReadingPaidCoinEpisode.value.also {
        if (it) {
            label.element = AppReviewDialogLabel.COIN_SPEND
        }
    }
}
