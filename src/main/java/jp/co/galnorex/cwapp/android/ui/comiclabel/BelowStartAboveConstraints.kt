/*
 * Compose ConstraintLayout constraint block that sits an element below the header, aligned to the
 * header's start, with its bottom held against the top of the second reference.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowStartAboveConstraints(
    private val headerReference: ConstrainedLayoutReference,
    private val bottomReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(headerReference.bottom)
        scope.start.linkTo(headerReference.start)
        scope.bottom.linkTo(bottomReference.top)
    }
}
