/*
 * Opens the comic list for a clicked Genre3Model. Its name serves as the list title and as
 * genre3Name, its id becomes genre3Id, and ComicListTypeScreen.COMIC_DETAIL marks where the list
 * opens from.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.comiclist.ComicListTypeScreen
import jp.co.galnorex.cwapp.model.GenreOrTagModel

/**
 * Each invoke makes exactly one navigateToComicsList call on the held navigator and returns Unit.
 */
internal class Genre3ClickHandler(private val navigator: MainNavigator) : Function1<GenreOrTagModel.Genre3Model, Unit> {
    override fun invoke(p1: GenreOrTagModel.Genre3Model) {
        // This sets genre3Id and genre3Name of SearchByGenre, whereas GenreClickHandler sets
        // genre2Id and genre2Name.
        navigator.navigateToComicsList(
            p1.name, ComicListType.SearchByGenre(
                genre3Id = p1.id,
                genre3Name = p1.name,
                screen = ComicListTypeScreen.COMIC_DETAIL,
            )
        )
    }
}
