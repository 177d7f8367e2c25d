package jp.co.galnorex.cwapp.comiclist

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED")
internal suspend fun ComicListLoadMoreFlow(
	collector: FlowCollector<ComicListAction>,
	creator: ComicListActionCreator,
	type: ComicListType,
	page: Int
) {
	// Loading is always emitted first; LoadMore follows only once execute returns.
	collector.emit(ComicListAction.Loading)
	val result = creator._getMoreComics.execute(creator.covertRequest(type, page))
	collector.emit(ComicListAction.LoadMore(result))
}
