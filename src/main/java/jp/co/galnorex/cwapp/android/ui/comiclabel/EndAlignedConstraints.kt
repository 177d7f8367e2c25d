/*
 * Compose ConstraintLayout constraint block that centres an element vertically on the anchor's row
 * and pins its end edge to the parent's end.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndAlignedConstraints(
    private val anchorReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchorReference.top)
        scope.bottom.linkTo(anchorReference.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}
