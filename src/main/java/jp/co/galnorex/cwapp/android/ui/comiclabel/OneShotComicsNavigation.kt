/*
 * Opens the list of a label's one-shot comics, with a title taken from a string resource, using
 * the label state it was given.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import android.content.Context

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclabel.ComicLabelState
import jp.co.galnorex.cwapp.comiclist.ComicListType

class OneShotComicsNavigation(
    private val comicLabelState: ComicLabelState,
    private val mainNavigator: MainNavigator,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        // The state is a fixed snapshot, not a Compose State. A null detail or label id makes the
        // call do nothing, and a null label name becomes empty.
        comicLabelState.detail?.labelId?.let { labelId: String ->
            mainNavigator.navigateToComicsList(
                context.getString(R.string.label_one_shot_comics_title),
                ComicListType.ComicLabelOneShot(
                    comicLabelId = labelId,
                    comicLabelName = comicLabelState.detail?.labelName.orEmpty(),
                )
            )
        }
    }
}
