/*
 * Starts loading a comic label screen by dispatching the load action that matches how the screen
 * was identified, either by label id or by label code.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import jp.co.galnorex.cwapp.comiclabel.ComicLabelActionCreator
import jp.co.galnorex.cwapp.comiclabel.ComicLabelStore

class LoadComicLabelLambda(
    private val identifier: ComicLabelScreenIdentifier,
    private val labelStore: ComicLabelStore,
    private val viewModelLazy: Lazy<ComicLabelActionCreator>,
) : () -> Unit {

    /**
     * The action creator is taken from the Lazy only here, so building it is deferred until a load
     * is requested.
     */
    override fun invoke() {
        when (identifier) {
            is ComicLabelScreenIdentifier.ComicLabelId -> {
                labelStore.dispatch(
                    viewModelLazy.value.loadWithComicLabelId(identifier.comicLabelId)
                )
            }

            is ComicLabelScreenIdentifier.ComicLabelCode -> {
                labelStore.dispatch(
                    viewModelLazy.value.loadWithComicLabelCode(identifier.comicLabelCode)
                )
            }
        }
    }
}
