/*
 * Compose ConstraintLayout constraint block that fits an element into the gap between the parent's
 * top and the reference's top, with its start pinned to the parent's start.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopBottomStartConstraints(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(reference.top)
        scope.start.linkTo(scope.parent.start)
    }
}
