/*
 * Returns the view's parent when that parent is itself a View; a view with no parent, or a
 * non-View parent, yields null.
 */
package androidx.activity

import android.view.View

class ParentViewLookup(
    val kind: Int
) : (View) -> View? {
    override fun invoke(view: View): View? = findParentView(view)

    fun findParentView(view: View): View? {
        return view.parent as? View
    }

    companion object {
        val PARENT = ParentViewLookup(0)
        val PARENT_ALT = ParentViewLookup(1)
    }
}
