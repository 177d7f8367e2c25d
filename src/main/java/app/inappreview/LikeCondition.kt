/*
 * Returns true once the like-tap count reaches 10 and then sets GOOD_ON as the review reason.
 * Below 10 it returns false and changes nothing.
 */
package app.inappreview

import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.AppReviewDialogLabel
import kotlin.jvm.internal.Ref

class LikeCondition(private val count: Int, private val label: Ref.ObjectRef<AppReviewDialogLabel?>) {

    operator fun invoke() = (count >= 10).also {
        if (it) {
            label.element = AppReviewDialogLabel.GOOD_ON
        }
    }
}
