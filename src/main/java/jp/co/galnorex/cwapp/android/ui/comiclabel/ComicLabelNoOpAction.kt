package jp.co.galnorex.cwapp.android.ui.comiclabel

// Callback that does nothing
internal data object ComicLabelNoOpAction : () -> Unit {
    /**
     * Does nothing on purpose. As a data object there is one shared instance with stable equality.
     */
    override fun invoke() {}
}
