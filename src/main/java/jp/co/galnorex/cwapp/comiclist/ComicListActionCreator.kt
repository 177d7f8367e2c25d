/*
 * Builds async actions that fetch comic pages through GetMoreComics and emit ComicListAction
 * results. Each ComicListType is first turned into a request by covertRequest. load starts a fresh
 * list from offset 0 with a Loading step, while loadMore fetches from a caller-given offset and
 * emits only the page. Nothing runs until the returned flow is collected.
 */
package jp.co.galnorex.cwapp.comiclist

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.GetMoreComics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ComicListActionCreator(
    internal val _getMoreComics: GetMoreComics
) {

    /**
     * The when has no else, so adding a ComicListType subtype will not compile until it gets a
     * branch here; label-based types wrap their id with ComicLabelModel.of.
     */
    internal fun ComicListType.covertRequest(
        offset: Int = 0,
    ): GetMoreComics.GetMoreComicsRequest {
        return when (this) {
            // ラベル
            is ComicListType.ComicLabelOneShot -> GetMoreComics.comicLabelOneShot(
                ComicLabelModel.of(this.comicLabelId),
                offset
            )

            is ComicListType.ComicLabelRanking -> GetMoreComics.comicLabelRanking(
                ComicLabelModel.of(this.comicLabelId),
                offset
            )

            is ComicListType.ComicLabelAll -> GetMoreComics.comicLabelAll(
                ComicLabelModel.of(this.comicLabelId),
                offset
            )

            // ピックアップ
            is ComicListType.Pickup -> GetMoreComics.pickup(this.categoryId, offset)

            // 検索結果画面
            is ComicListType.SearchResult -> GetMoreComics.searchResult(this.query, offset)

            // 新着一覧
            is ComicListType.SearchNewArrivals -> GetMoreComics.searchNewArrivals(offset)

            // タグ一覧
            is ComicListType.SearchByTag -> GetMoreComics.searchByTag(this.tagId, offset)

            // ジャンル一覧
            is ComicListType.SearchByGenre -> GetMoreComics.searchByGenre(
                this.genre2Id,
                this.genre3Id,
                offset
            )

            is ComicListType.ComicLabelDailyReward -> GetMoreComics.searchByDailyReward(
                offset,
                ComicLabelModel.of(this.comicLabelId)
            )

            is ComicListType.HomeDailyReward -> GetMoreComics.searchByDailyReward(offset)
        }
    }

    fun load(type: ComicListType): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            emit(ComicListAction.Loading)

            // No offset is passed, so the default of 0 requests the first page.
            val request = type.covertRequest()
            val list = _getMoreComics.execute(request)
            emit(ComicListAction.Refresh(list))
        }
    }

    fun loadMore(type: ComicListType, offset: Int): AsyncAction = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            val request = type.covertRequest(offset)
            // An exception from the use case propagates out of the flow with nothing emitted;
            // ComicListStore supplies the Error-building lambda for that case.
            val list = _getMoreComics.execute(request)
            emit(ComicListAction.LoadMore(list))
        }
    }


}
