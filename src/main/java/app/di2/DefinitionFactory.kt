/*
 * Holds one construction lambda for each screen's action creator and for each store, and every
 * lambda takes a Koin Scope and a ParametersHolder. When a lambda runs, an action creator gets
 * each constructor argument from the scope through get(). That call picks the definition by the
 * parameter's declared type. Stores are built with no arguments. Every lambda ignores the
 * ParametersHolder, so values passed at injection time never reach these objects, and each
 * requested type must be registered in the scope before the lambda runs.
 */
package app.di2

import jp.co.galnorex.cwapp.account.AccountActionCreator
import jp.co.galnorex.cwapp.accountleave.AccountLeaveActionCreator
import jp.co.galnorex.cwapp.coinhistory.CoinHistoryActionCreator
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseActionCreator
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseStore
import jp.co.galnorex.cwapp.comicdetail.ComicDetailActionCreator
import jp.co.galnorex.cwapp.comiclabel.ComicLabelActionCreator
import jp.co.galnorex.cwapp.comiclabel.ComicLabelStore
import jp.co.galnorex.cwapp.comiclabelannouncement.ComicLabelAnnouncementActionCreator
import jp.co.galnorex.cwapp.comiclabelannouncement.ComicLabelAnnouncementStore
import jp.co.galnorex.cwapp.comiclabellist.ComicLabelListActionCreator
import jp.co.galnorex.cwapp.comiclabellist.ComicLabelListStore
import jp.co.galnorex.cwapp.comiclist.ComicListActionCreator
import jp.co.galnorex.cwapp.episodes.EpisodesActionCreator
import jp.co.galnorex.cwapp.episodes.list.EpisodeListActionCreator
import jp.co.galnorex.cwapp.genrelist.GenreListActionCreator
import jp.co.galnorex.cwapp.home.HomeActionCreator
import jp.co.galnorex.cwapp.homerankinglist.HomeRankingListActionCreator
import jp.co.galnorex.cwapp.migrationdata.MigrationDataActionCreator
import jp.co.galnorex.cwapp.cyvoria.follow.FollowActionCreator
import jp.co.galnorex.cwapp.cyvoria.rental.RentalActionCreator
import jp.co.galnorex.cwapp.pushnotificationsetting.PushNotificationSettingActionCreator
import jp.co.galnorex.cwapp.ranking.RankingActionCreator
import jp.co.galnorex.cwapp.ranking.list.RankingListActionCreator
import jp.co.galnorex.cwapp.recommendation.RecommendedComicListActionCreator
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeActionCreator
import jp.co.galnorex.cwapp.search.SearchActionCreator
import jp.co.galnorex.cwapp.splash.SplashActionCreator
import jp.co.galnorex.cwapp.tutorial.TutorialActionCreator
import jp.co.galnorex.cwapp.viewer.ViewerActionCreator

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions: action creators are built from dependencies resolved in the scope,
 * stores are created without dependencies.
 */
object DefinitionFactory {
    /**
     * The function type can stand where Koin expects a definition with a Scope receiver, because
     * Kotlin treats (Scope, ParametersHolder) -> T and Scope.(ParametersHolder) -> T as
     * interchangeable. Dependencies are resolved only when the lambda is called, not when this
     * object is initialized. So a missing registration, for example for the follow dependency,
     * shows up then as a Koin resolution failure.
     */
    val COMIC_LABEL_ACTION_CREATOR: (Scope, ParametersHolder) -> ComicLabelActionCreator = { scope, _ ->
        ComicLabelActionCreator(
            _getComicLabelScreen = scope.get(),
            _follow = scope.get(),
            _unFollow = scope.get(),
            _firebaseEventTracker = scope.get()
        )
    }
    val COMIC_LABEL_LIST_ACTION_CREATOR: (Scope, ParametersHolder) -> ComicLabelListActionCreator = { scope, _ ->
        ComicLabelListActionCreator(
            _getComicLabels = scope.get(),
        )
    }
    val COMIC_LABEL_ANNOUNCEMENT_ACTION_CREATOR: (Scope, ParametersHolder) -> ComicLabelAnnouncementActionCreator = { scope, _ ->
        ComicLabelAnnouncementActionCreator(
            _getComicLabelAnnouncements = scope.get(),
        )
    }
    val GENRE_LIST_ACTION_CREATOR: (Scope, ParametersHolder) -> GenreListActionCreator = { scope, _ ->
        GenreListActionCreator(
            _getGenre = scope.get(),
        )
    }
    /**
     * Both arguments are looked up on their own. The account, rental episode and coin purchase
     * creators also ask for _getCoinBalance. Whether they all share one instance depends on how
     * that type is registered, not on this code.
     */
    val COIN_HISTORY_ACTION_CREATOR: (Scope, ParametersHolder) -> CoinHistoryActionCreator = { scope, _ ->
        CoinHistoryActionCreator(
            _getCoinBalance = scope.get(),
            _getCoinHistories = scope.get(),
        )
    }
    val ACCOUNT_ACTION_CREATOR: (Scope, ParametersHolder) -> AccountActionCreator = { scope, _ ->
        AccountActionCreator(
            _getCoinBalance = scope.get(),
        )
    }
    val ACCOUNT_LEAVE_ACTION_CREATOR: (Scope, ParametersHolder) -> AccountLeaveActionCreator = { scope, _ ->
        AccountLeaveActionCreator(
            _withdrawal = scope.get(),
            _firebaseEventTracker = scope.get()
        )
    }
    val TUTORIAL_ACTION_CREATOR: (Scope, ParametersHolder) -> TutorialActionCreator = { scope, _ ->
        TutorialActionCreator(
            _signupUser = scope.get(),
            _registerFcmToken = scope.get(),
            _getComicCategories = scope.get(),
            _preferComicCategories = scope.get(),
            _firebaseEventTracker = scope.get(),
            _inAppData = scope.get(),
        )
    }
    /**
     * Named arguments are evaluated in the order they are written. If one get() throws, the
     * dependencies after it, such as _firebaseEventTracker, are never resolved and no
     * SplashActionCreator is built.
     */
    val SPLASH_ACTION_CREATOR: (Scope, ParametersHolder) -> SplashActionCreator = { scope, _ ->
        SplashActionCreator(
            _userLocalDataFacade = scope.get(),
            _inAppData = scope.get(),
            _refreshToken = scope.get(),
            _checkIfNeedForceVersionUp = scope.get(),
            _firebaseEventTracker = scope.get(),
        )
    }
    val EPISODES_ACTION_CREATOR: (Scope, ParametersHolder) -> EpisodesActionCreator = { scope, _ ->
        EpisodesActionCreator(
            _getEpisodesScreen = scope.get(),
            _getEpisodeSortOrder = scope.get(),
            _saveEpisodeSortOrder = scope.get(),
        )
    }
    val COMIC_DETAIL_ACTION_CREATOR: (Scope, ParametersHolder) -> ComicDetailActionCreator = { scope, _ ->
        ComicDetailActionCreator(
            _getComicDetailScreen = scope.get(),
            _followComic = scope.get(),
            _unFollowComic = scope.get(),
            _firebaseEventTracker = scope.get(),
        )
    }
    /**
     * This creator and EPISODES_ACTION_CREATOR both resolve _getEpisodeSortOrder. Only
     * EPISODES_ACTION_CREATOR also gets _saveEpisodeSortOrder, so the list side can read the sort
     * order but is given no dependency to store it.
     */
    val EPISODE_LIST_ACTION_CREATOR: (Scope, ParametersHolder) -> EpisodeListActionCreator = { scope, _ ->
        EpisodeListActionCreator(
            _getEpisodes = scope.get(),
            _getEpisodeSortOrder = scope.get(),
        )
    }
    /**
     * RANKING_LIST_ACTION_CREATOR asks for the same _getRankingComics type. Both creators
     * therefore get whatever the scope registers for it, shared or fresh as that registration
     * decides.
     */
    val HOME_RANKING_LIST_ACTION_CREATOR: (Scope, ParametersHolder) -> HomeRankingListActionCreator = { scope, _ ->
        HomeRankingListActionCreator(
            _getRankingComics = scope.get(),
        )
    }
    val PUSH_NOTIFICATION_SETTING_ACTION_CREATOR: (Scope, ParametersHolder) -> PushNotificationSettingActionCreator = { scope, _ ->
        PushNotificationSettingActionCreator(
            _getPushNotificationSetting = scope.get(),
            _updatePushNotificationSetting = scope.get(),
        )
    }
    val RENTAL_EPISODE_ACTION_CREATOR: (Scope, ParametersHolder) -> RentalEpisodeActionCreator = { scope, _ ->
        RentalEpisodeActionCreator(
            _getEpisode = scope.get(),
            _getCoinBalance = scope.get(),
            _getVideoRewardAdUnit = scope.get(),
            _rent = scope.get(),
            _firebaseEventTracker = scope.get(),
        )
    }
    val COIN_PURCHASE_ACTION_CREATOR: (Scope, ParametersHolder) -> CoinPurchaseActionCreator = { scope, _ ->
        CoinPurchaseActionCreator(
            _getCoinBalance = scope.get(),
            _getVouchers = scope.get(),
        )
    }
    /**
     * HOME_ACTION_CREATOR also requests _getPreferredComicCategories, so a change to that
     * registration affects both screens.
     */
    val RECOMMENDED_COMIC_LIST_ACTION_CREATOR: (Scope, ParametersHolder) -> RecommendedComicListActionCreator = { scope, _ ->
        RecommendedComicListActionCreator(
            _getRecommendedComics = scope.get(),
            _getPreferredComicCategories = scope.get(),
        )
    }
    val MIGRATION_DATA_ACTION_CREATOR: (Scope, ParametersHolder) -> MigrationDataActionCreator = { scope, _ ->
        MigrationDataActionCreator(
            _userLocalDataFacade = scope.get(),
        )
    }
    /**
     * This is the widest definition, with fourteen dependencies resolved one after another by
     * parameter type. If a parameter is added to ViewerActionCreator, a matching registration must
     * exist in the scope, or this lambda fails each time it is called.
     */
    val VIEWER_ACTION_CREATOR: (Scope, ParametersHolder) -> ViewerActionCreator = { scope, _ ->
        ViewerActionCreator(
            _getViewerScreen = scope.get(),
            _followComic = scope.get(),
            _unFollowComic = scope.get(),
            _likeEpisode = scope.get(),
            _unLikeEpisode = scope.get(),
            _saveEpisodeHistory = scope.get(),
            _firebaseEventTracker = scope.get(),
            _inAppData = scope.get(),
            _getEpisodeDogEar = scope.get(),
            _saveEpisodeDogEar = scope.get(),
            _deleteEpisodeDogEar = scope.get(),
            _followLabel = scope.get(),
            _unFollowLabel = scope.get(),
            _inAppReviewFacade = scope.get(),
        )
    }
    val COMIC_LIST_ACTION_CREATOR: (Scope, ParametersHolder) -> ComicListActionCreator = { scope, _ ->
        ComicListActionCreator(
            _getMoreComics = scope.get()
        )
    }
    val HOME_ACTION_CREATOR: (Scope, ParametersHolder) -> HomeActionCreator = { scope, _ ->
        HomeActionCreator(
            _getHomeScreen = scope.get(),
            _getPreferredComicCategories = scope.get(),
        )
    }
    val RANKING_ACTION_CREATOR: (Scope, ParametersHolder) -> RankingActionCreator = { scope, _ ->
        RankingActionCreator(
            _getRankingCategories = scope.get(),
        )
    }
    val RANKING_LIST_ACTION_CREATOR: (Scope, ParametersHolder) -> RankingListActionCreator = { scope, _ ->
        RankingListActionCreator(
            _getRankingComics = scope.get(),
        )
    }
    val SEARCH_ACTION_CREATOR: (Scope, ParametersHolder) -> SearchActionCreator = { scope, _ ->
        SearchActionCreator(
            _getSearchHistory = scope.get(),
            _saveSearchWord = scope.get(),
            _getSuggestions = scope.get(),
            _deleteSearchHistory = scope.get(),
            _getSearchScreen = scope.get(),
        )
    }
    /**
     * One dependency is resolved by its declared type, as in the other one-argument creators. The
     * lambda returns a new FollowActionCreator on each call.
     */
    val FOLLOW_ACTION_CREATOR: (Scope, ParametersHolder) -> FollowActionCreator = { scope, _ ->
        FollowActionCreator(
            _getZalvaTia = scope.get(),
        )
    }
    val RENTAL_ACTION_CREATOR: (Scope, ParametersHolder) -> RentalActionCreator = { scope, _ ->
        RentalActionCreator(
            _getRentalEpisodes = scope.get(),
        )
    }
    /**
     * Stores ignore both the scope and the parameters, so each call returns a newly built store.
     * Whether an action creator and its screen share one store instance depends on the
     * registration that wraps this lambda.
     */
    val COMIC_LABEL_STORE: (Scope, ParametersHolder) -> ComicLabelStore = { _, _ ->
        ComicLabelStore()
    }
    val COMIC_LABEL_ANNOUNCEMENT_STORE: (Scope, ParametersHolder) -> ComicLabelAnnouncementStore = { _, _ ->
        ComicLabelAnnouncementStore()
    }

    /**
     * This store definition is marked internal, so only code in the same Kotlin module can reach
     * it. The other store definitions here are public.
     */
    internal val COIN_PURCHASE_STORE: (Scope, ParametersHolder) -> CoinPurchaseStore = { _, _ ->
        CoinPurchaseStore()
    }

    /**
     * This follows the same no-argument pattern as the other stores. Giving ComicLabelListStore
     * constructor parameters would require this lambda to resolve them from the scope, like the
     * action creators do.
     */
    val COMIC_LABEL_LIST_STORE: (Scope, ParametersHolder) -> ComicLabelListStore = { _, _ ->
        ComicLabelListStore()
    }
}
