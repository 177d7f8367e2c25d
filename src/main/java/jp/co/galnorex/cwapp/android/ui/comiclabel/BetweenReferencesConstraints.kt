/*
 * Compose ConstraintLayout constraint block that links top and bottom to topReference's own top
 * and bottom, centring the element on that row, and puts its end against endReference's start.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BetweenReferencesConstraints(
    private val topReference: ConstrainedLayoutReference,
    private val endReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(topReference.top)
        scope.bottom.linkTo(topReference.bottom)
        scope.end.linkTo(endReference.start)
    }
}
