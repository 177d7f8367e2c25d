/*
 * Dispatches a comic-label list load action to the store on every call, with no status check; the
 * action creator is resolved on first use.
 */
package jp.co.galnorex.cwapp.android.ui.list

import jp.co.galnorex.cwapp.comiclabellist.ComicLabelListActionCreator
import jp.co.galnorex.cwapp.comiclabellist.ComicLabelListStore

class LabelListLoadEffect(
    private val store: ComicLabelListStore,
    private val actionCreatorLazy: Lazy<ComicLabelListActionCreator>,
) {
    suspend operator fun invoke() {
        store.dispatch(actionCreatorLazy.value.load())
    }
}
