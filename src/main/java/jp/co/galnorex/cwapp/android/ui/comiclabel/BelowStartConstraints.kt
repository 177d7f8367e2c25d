/*
 * Compose ConstraintLayout constraint block that places an element directly under the anchor and
 * lines up its start edge with the anchor's start.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowStartConstraints(
    private val anchorReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchorReference.bottom)
        scope.start.linkTo(anchorReference.start)
    }
}
