package jp.co.galnorex.cwapp.android.ui.comicdetail

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.comiclist.ComicListTypeScreen
import jp.co.galnorex.cwapp.model.GenreOrTagModel

/**
 * Opens the comic list filtered by the clicked tag.
 */
internal class TagClickHandler(private val navigator: MainNavigator) : Function1<GenreOrTagModel.TagModel, Unit> {
    override fun invoke(p1: GenreOrTagModel.TagModel) {
        // The tag name is both the list title and tagName. screenParam marks the comic
        // detail screen as where the list opens from.
        navigator.navigateToComicsList(
            p1.name, ComicListType.SearchByTag(
                tagId = p1.id,
                tagName = p1.name,
                screen = ComicListTypeScreen.COMIC_DETAIL,
            )
        )
    }
}
