package androidx.activity

import android.view.View

/**
 * Returns the [FullyDrawnReporterOwner] stored in the view's report-drawn tag, if any.
 */
object FullyDrawnReporterLookup : (View) -> FullyDrawnReporterOwner? {
    /**
     * Gives null when the tag is missing or holds another type.
     */
    override fun invoke(view: View): FullyDrawnReporterOwner? =
        view.getTag(R.id.report_drawn) as? FullyDrawnReporterOwner
}
