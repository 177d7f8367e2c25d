/*
 * Returns true once the finished-episode count reaches 20 and then writes EPISODE_READ into the
 * shared reason. At 19 it returns false and leaves the reason alone.
 */
package app.inappreview

import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.AppReviewDialogLabel
import kotlin.jvm.internal.Ref

class EpisodeReadCondition(private val count: Int, private val label: Ref.ObjectRef<AppReviewDialogLabel?>) {

    operator fun invoke() = (count >= 20).also {
        if (it) {
            label.element = AppReviewDialogLabel.EPISODE_READ
        }
    }
}
