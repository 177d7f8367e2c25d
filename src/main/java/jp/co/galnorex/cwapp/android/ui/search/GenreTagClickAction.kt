/*
 * Turns a tapped genre or tag into navigation to a comic list titled with its name. The class is
 * itself a one-argument function, so it can be passed straight in as a click callback; each call
 * picks the list type from the model's subtype and hands it to the navigator.
 */
package jp.co.galnorex.cwapp.android.ui.search

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.comiclist.ComicListTypeScreen
import jp.co.galnorex.cwapp.model.GenreOrTagModel

/**
 * Holds only the navigator, so one instance can serve every genre and tag item without per-item
 * state.
 */
class GenreTagClickAction(private val navigator: MainNavigator) : (GenreOrTagModel) -> Unit {
    override fun invoke(model: GenreOrTagModel) {
        // Second-level genres fill the genre2 fields, and third-level genres fill the genre3
        // fields. Tags use SearchByTag. Every branch marks the source screen as
        // SEARCH.
        when (model) {
            is GenreOrTagModel.Genre2Model -> navigator.navigateToComicsList(
                model.name,
                ComicListType.SearchByGenre(
                    genre2Id = model.id,
                    genre2Name = model.name,
                    screen = ComicListTypeScreen.SEARCH
                )
            )

            is GenreOrTagModel.Genre3Model -> navigator.navigateToComicsList(
                model.name,
                ComicListType.SearchByGenre(
                    genre3Id = model.id,
                    genre3Name = model.name,
                    screen = ComicListTypeScreen.SEARCH
                )
            )

            is GenreOrTagModel.TagModel -> navigator.navigateToComicsList(
                model.name,
                ComicListType.SearchByTag(
                    tagId = model.id,
                    tagName = model.name,
                    screen = ComicListTypeScreen.SEARCH
                )
            )
        }
    }
}
