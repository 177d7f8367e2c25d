/*
 * Builds each interactor from repositories and local-data facades that Koin resolves out of the
 * current scope. Every value is a Koin Definition lambda, so nothing is constructed when this file
 * loads. Each lambda runs only after a module registers it and the container needs that
 * interactor. Each get() call infers the type it wants from the constructor parameter it fills.
 * The matching repository or facade must therefore be defined in a module loaded into the same
 * Koin application, or resolution throws when the interactor is built.
 */
package app.di3

import jp.co.galnorex.cwapp.interactor.DeleteUserCacheImpl
import jp.co.galnorex.cwapp.interactor.FollowComicImpl
import jp.co.galnorex.cwapp.interactor.FollowComicLabelImpl
import jp.co.galnorex.cwapp.interactor.GetCoinBalanceImpl
import jp.co.galnorex.cwapp.interactor.GetCoinHistoriesImpl
import jp.co.galnorex.cwapp.interactor.GetComicDetailScreenImpl
import jp.co.galnorex.cwapp.interactor.GetComicLabelAnnouncementsImpl
import jp.co.galnorex.cwapp.interactor.GetComicLabelScreenImpl
import jp.co.galnorex.cwapp.interactor.GetComicLabelsImpl
import jp.co.galnorex.cwapp.interactor.GetEpisodeSortOrderImpl
import jp.co.galnorex.cwapp.interactor.GetZalvaTiaImpl
import jp.co.galnorex.cwapp.interactor.GetGenreOrTagSectionsImpl
import jp.co.galnorex.cwapp.interactor.GetHomeScreenImpl
import jp.co.galnorex.cwapp.interactor.GetMoreComicsImpl
import jp.co.galnorex.cwapp.interactor.GetRankingCategoriesImpl
import jp.co.galnorex.cwapp.interactor.GetRankingComicsImpl
import jp.co.galnorex.cwapp.interactor.GetRentalEpisodeImpl
import jp.co.galnorex.cwapp.interactor.GetViewerScreenImpl
import jp.co.galnorex.cwapp.interactor.GetVouchersImpl
import jp.co.galnorex.cwapp.interactor.LikeEpisodeImpl
import jp.co.galnorex.cwapp.interactor.PurchaseCoinImpl
import jp.co.galnorex.cwapp.interactor.RefreshAccessTokenImpl
import jp.co.galnorex.cwapp.interactor.RegisterFcmTokenImpl
import jp.co.galnorex.cwapp.interactor.SampleUseCaseImpl
import jp.co.galnorex.cwapp.interactor.SaveEpisodeSortOrderImpl
import jp.co.galnorex.cwapp.interactor.SaveSaveSearchWordImpl
import jp.co.galnorex.cwapp.interactor.SignupUserImpl
import jp.co.galnorex.cwapp.interactor.UnFollowComicImpl
import jp.co.galnorex.cwapp.interactor.UnFollowComicLabelImpl
import jp.co.galnorex.cwapp.interactor.UnLikeEpisodeImpl

import org.koin.core.definition.Definition

// Koin `single` definitions for the interactors; dependencies are resolved from the scope.

val followComicFactory: Definition<FollowComicImpl> = {
    FollowComicImpl(_userRepository = get())
}

/**
 * The Definition type argument fixes the concrete class the container builds. Any consumer that
 * asks for a different type, such as an interface, needs its own binding to reach this instance.
 */
val unFollowComicFactory: Definition<UnFollowComicImpl> = {
    UnFollowComicImpl(_userRepository = get())
}

val getZalvaTiaFactory: Definition<GetZalvaTiaImpl> = {
    GetZalvaTiaImpl(_userRepository = get())
}

/**
 * The ranking definitions take the comic repository, while the follow, like and rental definitions
 * around them take the user repository. Keep each get() on the parameter name the constructor
 * declares.
 */
val getRankingCategoriesFactory: Definition<GetRankingCategoriesImpl> = {
    GetRankingCategoriesImpl(_comicRepository = get())
}

val getRentalEpisodeFactory: Definition<GetRentalEpisodeImpl> = {
    GetRentalEpisodeImpl(_userRepository = get())
}

val followComicLabelFactory: Definition<FollowComicLabelImpl> = {
    FollowComicLabelImpl(_userRepository = get())
}

val unFollowComicLabelFactory: Definition<UnFollowComicLabelImpl> = {
    UnFollowComicLabelImpl(_userRepository = get())
}

val getComicLabelsFactory: Definition<GetComicLabelsImpl> = {
    GetComicLabelsImpl(_labelRepository = get())
}

val getGenreOrTagSectionsFactory: Definition<GetGenreOrTagSectionsImpl> = {
    GetGenreOrTagSectionsImpl(_searchRepository = get())
}

val likeEpisodeFactory: Definition<LikeEpisodeImpl> = {
    LikeEpisodeImpl(_userRepository = get())
}

val sampleUseCaseFactory: Definition<SampleUseCaseImpl> = {
    SampleUseCaseImpl(_weatherRepository = get())
}

val unLikeEpisodeFactory: Definition<UnLikeEpisodeImpl> = {
    UnLikeEpisodeImpl(_userRepository = get())
}

val getCoinBalanceFactory: Definition<GetCoinBalanceImpl> = {
    GetCoinBalanceImpl(_coinRepository = get())
}

val getCoinHistoriesFactory: Definition<GetCoinHistoriesImpl> = {
    GetCoinHistoriesImpl(_coinRepository = get())
}

val purchaseCoinFactory: Definition<PurchaseCoinImpl> = {
    PurchaseCoinImpl(_coinRepository = get())
}

val getVouchersFactory: Definition<GetVouchersImpl> = {
    GetVouchersImpl(_coinRepository = get())
}

/**
 * The arguments are named, so the order of parameters in the constructor does not matter here.
 * Renaming a constructor parameter breaks this call at compile time rather than at runtime.
 */
val registerFcmTokenFactory: Definition<RegisterFcmTokenImpl> = {
    RegisterFcmTokenImpl(
        _userLocalDataFacade = get(),
        _userRepository = get()
    )
}

val getComicLabelAnnouncementsFactory: Definition<GetComicLabelAnnouncementsImpl> = {
    GetComicLabelAnnouncementsImpl(_labelRepository = get())
}

/**
 * Five dependencies are resolved here, each by its own parameter type. If any one of them has no
 * definition, this whole interactor cannot be built, even when the other four would resolve.
 */
val deleteUserCacheFactory: Definition<DeleteUserCacheImpl> = {
    DeleteUserCacheImpl(
        _userLocalDataFacade = get(),
        _searchRepository = get(),
        _episodeRepository = get(),
        _comicRepository = get(),
        _inAppData = get()
    )
}

/**
 * _comicLabelRepository has a different parameter name from _labelRepository in the label
 * definitions above. get() ignores names and picks by the declared type, so this shares their
 * instance only if both parameters have the same type.
 */
val getMoreComicsFactory: Definition<GetMoreComicsImpl> = {
    GetMoreComicsImpl(
        _comicRepository = get(),
        _comicLabelRepository = get(),
        _searchRepository = get()
    )
}

val getHomeScreenFactory: Definition<GetHomeScreenImpl> = {
    GetHomeScreenImpl(_repository = get())
}

val saveSaveSearchWordFactory: Definition<SaveSaveSearchWordImpl> = {
    SaveSaveSearchWordImpl(_searchRepository = get())
}

val getComicDetailScreenFactory: Definition<GetComicDetailScreenImpl> = {
    GetComicDetailScreenImpl(_repository = get())
}

val getComicLabelScreenFactory: Definition<GetComicLabelScreenImpl> = {
    GetComicLabelScreenImpl(_screenRepository = get())
}

val getRankingComicsFactory: Definition<GetRankingComicsImpl> = {
    GetRankingComicsImpl(_comicRepository = get())
}

/**
 * The signup and refresh-token interactors take the same two dependencies. A change to how either
 * dependency is bound therefore affects both interactors.
 */
val signupUserFactory: Definition<SignupUserImpl> = {
    SignupUserImpl(
        _userRepository = get(),
        _userLocalDataFacade = get()
    )
}

val refreshAccessTokenFactory: Definition<RefreshAccessTokenImpl> = {
    RefreshAccessTokenImpl(
        _userRepository = get(),
        _userLocalDataFacade = get()
    )
}

/**
 * The viewer and label screens resolve _screenRepository, while the home and detail screens use a
 * parameter named _repository. Each get() is still matched by type alone.
 */
val getViewerScreenFactory: Definition<GetViewerScreenImpl> = {
    GetViewerScreenImpl(_screenRepository = get())
}

val getEpisodeSortOrderFactory: Definition<GetEpisodeSortOrderImpl> = {
    GetEpisodeSortOrderImpl(_episodeRepository = get())
}

/**
 * Getting and saving the sort order both resolve the episode repository type. Whether they see the
 * same instance depends on how that repository itself is defined.
 */
val saveEpisodeSortOrderFactory: Definition<SaveEpisodeSortOrderImpl> = {
    SaveEpisodeSortOrderImpl(_episodeRepository = get())
}
