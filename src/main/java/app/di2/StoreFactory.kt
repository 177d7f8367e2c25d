/*
 * Holds one creation lambda per screen store, each typed as Scope.(ParametersHolder) -> T, the
 * shape Koin accepts as a definition, so a module can hand them straight to its registration
 * calls. Every lambda here ignores both the receiver scope and the parameters and calls the
 * store's no-argument constructor. Whether a store is shared or rebuilt therefore depends only on
 * how each lambda is registered, not on this object.
 */
package app.di2

import jp.co.galnorex.cwapp.account.AccountStore
import jp.co.galnorex.cwapp.accountleave.AccountLeaveStore
import jp.co.galnorex.cwapp.coinhistory.CoinHistoryStore
import jp.co.galnorex.cwapp.comicdetail.ComicDetailStore
import jp.co.galnorex.cwapp.comiclist.ComicListStore
import jp.co.galnorex.cwapp.episodes.EpisodesStore
import jp.co.galnorex.cwapp.episodes.list.EpisodeListStore
import jp.co.galnorex.cwapp.genrelist.GenreListStore
import jp.co.galnorex.cwapp.home.HomeStore
import jp.co.galnorex.cwapp.homerankinglist.HomeRankingListStore
import jp.co.galnorex.cwapp.migrationdata.MigrationDataStore
import jp.co.galnorex.cwapp.cyvoria.follow.FollowStore
import jp.co.galnorex.cwapp.cyvoria.rental.RentalStore
import jp.co.galnorex.cwapp.pushnotificationsetting.PushNotificationSettingStore
import jp.co.galnorex.cwapp.ranking.RankingStore
import jp.co.galnorex.cwapp.ranking.list.RankingListStore
import jp.co.galnorex.cwapp.recommendation.RecommendedComicListStore
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeStore
import jp.co.galnorex.cwapp.search.SearchStore
import jp.co.galnorex.cwapp.splash.SplashStore
import jp.co.galnorex.cwapp.tutorial.TutorialStore
import jp.co.galnorex.cwapp.viewer.ViewerStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Keeping the lambdas as properties of an object lets a module reference them without creating
 * anything, and each invocation of a lambda builds a fresh store instance.
 */
object StoreFactory {
    /**
     * The ParametersHolder argument is never read, so values passed with parametersOf at the
     * injection site do not reach the store; a store that needs arguments has to have its lambda
     * changed to pull them from the holder.
     */
    val genreListStore: Scope.(ParametersHolder) -> GenreListStore = {
        GenreListStore()
    }

    val coinHistoryStore: Scope.(ParametersHolder) -> CoinHistoryStore = {
        CoinHistoryStore()
    }

    val accountStore: Scope.(ParametersHolder) -> AccountStore = {
        AccountStore()
    }

    val accountLeaveStore: Scope.(ParametersHolder) -> AccountLeaveStore = {
        AccountLeaveStore()
    }

    val tutorialStore: Scope.(ParametersHolder) -> TutorialStore = {
        TutorialStore()
    }

    val splashStore: Scope.(ParametersHolder) -> SplashStore = {
        SplashStore()
    }

    val comicDetailStore: Scope.(ParametersHolder) -> ComicDetailStore = {
        ComicDetailStore()
    }

    val episodesStore: Scope.(ParametersHolder) -> EpisodesStore = {
        EpisodesStore()
    }

    val episodeListStore: Scope.(ParametersHolder) -> EpisodeListStore = {
        EpisodeListStore()
    }

    val homeRankingListStore: Scope.(ParametersHolder) -> HomeRankingListStore = {
        HomeRankingListStore()
    }

    val pushNotificationSettingStore: Scope.(ParametersHolder) -> PushNotificationSettingStore = {
        PushNotificationSettingStore()
    }

    val rentalEpisodeStore: Scope.(ParametersHolder) -> RentalEpisodeStore = {
        RentalEpisodeStore()
    }

    val recommendedComicListStore: Scope.(ParametersHolder) -> RecommendedComicListStore = {
        RecommendedComicListStore()
    }

    val migrationDataStore: Scope.(ParametersHolder) -> MigrationDataStore = {
        MigrationDataStore()
    }

    /**
     * The Scope receiver is not used to get() other definitions, so ViewerStore receives nothing
     * from the container at construction.
     */
    val viewerStore: Scope.(ParametersHolder) -> ViewerStore = {
        ViewerStore()
    }

    val comicListStore: Scope.(ParametersHolder) -> ComicListStore = {
        ComicListStore()
    }

    val homeStore: Scope.(ParametersHolder) -> HomeStore = {
        HomeStore()
    }

    val rankingStore: Scope.(ParametersHolder) -> RankingStore = {
        RankingStore()
    }

    val rankingListStore: Scope.(ParametersHolder) -> RankingListStore = {
        RankingListStore()
    }

    val searchStore: Scope.(ParametersHolder) -> SearchStore = {
        SearchStore()
    }

    val followStore: Scope.(ParametersHolder) -> FollowStore = {
        FollowStore()
    }

    /**
     * A new store added here should keep the same function type, or it will no longer be
     * assignable where Koin expects a definition.
     */
    val rentalStore: Scope.(ParametersHolder) -> RentalStore = {
        RentalStore()
    }
}
