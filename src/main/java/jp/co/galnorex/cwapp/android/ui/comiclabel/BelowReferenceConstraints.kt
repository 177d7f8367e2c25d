/*
 * Compose ConstraintLayout constraint block that places an element right under the given
 * reference, with its start pinned to the parent's start.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowReferenceConstraints(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom)
        scope.start.linkTo(scope.parent.start)
    }
}
