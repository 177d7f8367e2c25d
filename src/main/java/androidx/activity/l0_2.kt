package androidx.activity

import android.view.View

object l0_2 :
    Function1<View, @JvmSuppressWildcards OnBackPressedDispatcherOwner?> {

    /**
     * Returns the [OnBackPressedDispatcherOwner] kept in the view tree owner tag of this
     * [View], or null if the tag holds none.
     */
    override fun invoke(view: View): OnBackPressedDispatcherOwner? {
        val vtOwner = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
        // Any other tag type, or no tag at all, gives null rather than a cast failure.
        if (vtOwner is OnBackPressedDispatcherOwner) {
            return vtOwner
        }
        return null
    }
}
