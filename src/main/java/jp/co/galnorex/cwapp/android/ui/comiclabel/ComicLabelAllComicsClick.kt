/*
 * Zero-argument click callback that opens the full comic list for one label, using the label id
 * and name of the model captured at construction.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import android.content.Context

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel

internal class ComicLabelAllComicsClick(
    private val navigator: MainNavigator,
    private val context: Context,
    private val model: ComicLabelDetailModel,
) : () -> Unit {
    override fun invoke() {
        // The title string is resolved through the stored Context at tap time, not when the
        // callback is built.
        navigator.navigateToComicsList(
            context.getString(R.string.comic_list_title_label_all_comics),
            ComicListType.ComicLabelAll(
                model.labelId,
                model.labelName,
            ),
        )
    }
}
