package jp.co.galnorex.cwapp.android.ui.search

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.model.comic.ComicGridModel

class ComicGridClickLambda(
    private val navigator: MainNavigator,
    private val searchContentsHolder: Lazy<SearchContents>,
) : (ComicGridModel) -> Unit {
    override fun invoke(model: ComicGridModel) {
        // The SearchContents holder is resolved only on the first click. Labels are comma-joined,
        // so "A" and "B" give "A,B".
        searchContentsHolder.value.contentClick(
            contentId = model.code,
            contentName = model.title,
            contentTags = model.comicLabels.joinToString(separator = ",") { label -> label.name },
            contentType = model.readingDirectionModel.toFirebaseComicType(),
            visitorType = FirebaseEventEnums.VisitorType.USER,
            pageType = FirebaseEventEnums.PageType.SEARCH,
            label = FirebaseEventEnums.ContentClickLabel.SEARCH_ADVERTISED.value,
        )
        // Navigation runs only after the click event has been logged.
        navigator.navigateToComicDetail(model.comicId)
    }
}
