/*
 * Click callback for one genre or tag item that opens the comic list screen titled with the item's
 * name. It implements () -> Unit, so an instance can be passed directly wherever a click lambda is
 * expected, as GenreTagsItem does for each tag.
 */
package jp.co.galnorex.cwapp.android.ui.list

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.comiclist.ComicListTypeScreen
import jp.co.galnorex.cwapp.model.GenreOrTagModel

class GenreOrTagClickAction(
    private val model: GenreOrTagModel,
    private val navigator: MainNavigator
) : () -> Unit {
    override fun invoke() {
        // Tags map to SearchByTag; both genre levels map to SearchByGenre and differ only in
        // whether the id and name go into the genre2 or genre3 parameters; every branch uses the
        // SEARCH screen.
        when (model) {
            is GenreOrTagModel.TagModel -> {
                navigator.navigateToComicsList.invoke(
                    model.name,
                    ComicListType.SearchByTag(
                        tagId = model.id,
                        tagName = model.name,
                        screen = ComicListTypeScreen.SEARCH
                    )
                )
            }
            is GenreOrTagModel.Genre2Model -> {
                navigator.navigateToComicsList.invoke(
                    model.name,
                    ComicListType.SearchByGenre(
                        genre2Id = model.id,
                        genre2Name = model.name,
                        screen = ComicListTypeScreen.SEARCH
                    )
                )
            }
            is GenreOrTagModel.Genre3Model -> {
                // Only the genre3 parameters are passed, so the genre2 ones take SearchByGenre's
                // defaults.
                navigator.navigateToComicsList.invoke(
                    model.name,
                    ComicListType.SearchByGenre(
                        genre3Id = model.id,
                        genre3Name = model.name,
                        screen = ComicListTypeScreen.SEARCH
                    )
                )
            }
        }
    }
}
