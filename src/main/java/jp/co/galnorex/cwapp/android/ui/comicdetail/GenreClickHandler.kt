package jp.co.galnorex.cwapp.android.ui.comicdetail

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.comiclist.ComicListTypeScreen
import jp.co.galnorex.cwapp.model.GenreOrTagModel

/**
 * Opens the comic list filtered by the clicked genre.
 */
internal class GenreClickHandler(private val navigator: MainNavigator) : Function1<GenreOrTagModel.Genre2Model, Unit> {
    override fun invoke(p1: GenreOrTagModel.Genre2Model) {
        // The genre name is both the list title and genre2Name. screenParam marks the comic
        // detail screen as where the list opens from.
        navigator.navigateToComicsList(
            p1.name, ComicListType.SearchByGenre(
                genre2Id = p1.id,
                genre2Name = p1.name,
                screen = ComicListTypeScreen.COMIC_DETAIL,
            )
        )
    }
}
