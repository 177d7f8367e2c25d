/*
 * Emits Loading, fetches the given page for a list type through the creator's GetMoreComics use
 * case, then emits LoadMore carrying that result.
 */
package jp.co.galnorex.cwapp.comiclist

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED")
internal suspend fun ComicListLoadMoreFlow(
	collector: FlowCollector<ComicListAction>,
	creator: ComicListActionCreator,
	type: ComicListType,
	page: Int
) {
	collector.emit(ComicListAction.Loading)
	val result = creator._getMoreComics.execute(with(creator) { type.covertRequest(page) })
	collector.emit(ComicListAction.LoadMore(result))
}
