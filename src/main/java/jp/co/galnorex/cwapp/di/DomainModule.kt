/*
 * Builds the Koin module that binds each domain use-case interface to a single instance. Most
 * bindings take a ready-made definition from app.di3, either passed directly as the definition of
 * single<T> or called from a lambda through UseCaseFactory with the current scope and parameters
 * and then cast to the interface. CheckIfNeedForceVersionUp is instead constructed here from a
 * graph dependency and the app version given to getUseCaseModule. Bindings are keyed by interface
 * type with no qualifiers, so other modules resolve them with get<Interface>().
 */
package jp.co.galnorex.cwapp.di

import app.di3.deleteUserCacheFactory
import app.di3.followComicFactory
import app.di3.followComicLabelFactory
import app.di3.getCoinBalanceFactory
import app.di3.getCoinHistoriesFactory
import app.di3.getComicDetailScreenFactory
import app.di3.getComicLabelAnnouncementsFactory
import app.di3.getComicLabelScreenFactory
import app.di3.getComicLabelsFactory
import app.di3.getEpisodeSortOrderFactory
import app.di3.getGenreOrTagSectionsFactory
import app.di3.getHomeScreenFactory
import app.di3.getMoreComicsFactory
import app.di3.getRankingCategoriesFactory
import app.di3.getRankingComicsFactory
import app.di3.getRentalEpisodeFactory
import app.di3.getViewerScreenFactory
import app.di3.getVouchersFactory
import app.di3.getZalvaTiaFactory
import app.di3.likeEpisodeFactory
import app.di3.purchaseCoinFactory
import app.di3.refreshAccessTokenFactory
import app.di3.registerFcmTokenFactory
import app.di3.sampleUseCaseFactory
import app.di3.saveEpisodeSortOrderFactory
import app.di3.saveSaveSearchWordFactory
import app.di3.signupUserFactory
import app.di3.unFollowComicFactory
import app.di3.unFollowComicLabelFactory
import app.di3.unLikeEpisodeFactory
import app.di3.UseCaseFactory
import jp.co.galnorex.cwapp.interactor.CheckIfNeedForceVersionUpImpl
import jp.co.galnorex.cwapp.usecase.*
import org.koin.core.module.Module
import org.koin.dsl.module

@Suppress("UNUSED")
fun getUseCaseModule(appVersion: String): Module = module {
	// Typed form: the imported factory must already have Koin's definition shape, a scope receiver
	// plus a parameters argument, returning something assignable to the declared type, which the
	// compiler checks.
	single<SampleUseCase>(definition = sampleUseCaseFactory)
	single<SaveSearchWord>(definition = saveSaveSearchWordFactory)
	// Lambda form: this is the Koin Scope and it is the ParametersHolder, both forwarded to the
	// factory; the as cast is checked only at runtime, so a factory returning another type throws
	// ClassCastException when the binding is first resolved, not at startup.
	single { UseCaseFactory.getSearchHistoryFactory(this, it) as GetSearchHistory }
	single { UseCaseFactory.deleteSearchHistoryFactory(this, it) as DeleteSearchHistory }
	single { UseCaseFactory.getSearchSuggestionFactory(this, it) as GetSearchSuggestion }
	single { UseCaseFactory.getSearchScreenFactory(this, it) as GetSearchScreen }
	single { UseCaseFactory.getEpisodesFactory(this, it) as GetEpisodes }
	single { UseCaseFactory.getEpisodesScreenFactory(this, it) as GetEpisodesScreen }
	single { UseCaseFactory.getEpisodeFactory(this, it) as GetEpisode }
	single<FollowComic>(definition = followComicFactory)
	single<UnFollowComic>(definition = unFollowComicFactory)
	single<GetZalvaTia>(definition = getZalvaTiaFactory)
	single<GetRankingCategories>(definition = getRankingCategoriesFactory)
	single<GetRentalEpisodes>(definition = getRentalEpisodeFactory)
	single<FollowComicLabel>(definition = followComicLabelFactory)
	single<UnFollowComicLabel>(definition = unFollowComicLabelFactory)
	single<GetComicLabels>(definition = getComicLabelsFactory)
	single<GetGenreOrTagSections>(definition = getGenreOrTagSectionsFactory)
	single<LikeEpisode>(definition = likeEpisodeFactory)
	single<UnLikeEpisode>(definition = unLikeEpisodeFactory)
	single<GetCoinBalance>(definition = getCoinBalanceFactory)
	single<GetCoinHistories>(definition = getCoinHistoriesFactory)
	single<PurchaseCoin>(definition = purchaseCoinFactory)
	single<GetVouchers>(definition = getVouchersFactory)
	single<RegisterFcmToken>(definition = registerFcmTokenFactory)
	single<GetComicLabelAnnouncements>(definition = getComicLabelAnnouncementsFactory)
	single<DeleteUserCache>(definition = deleteUserCacheFactory)
	single<GetMoreComics>(definition = getMoreComicsFactory)
	single<GetHomeScreen>(definition = getHomeScreenFactory)
	single<GetComicDetailScreen>(definition = getComicDetailScreenFactory)
	single<GetComicLabelScreen>(definition = getComicLabelScreenFactory)
	single<GetRankingComics>(definition = getRankingComicsFactory)
	single<SignupUser>(definition = signupUserFactory)
	single<RefreshAccessToken>(definition = refreshAccessTokenFactory)
	single<GetViewerScreen>(definition = getViewerScreenFactory)
	single<GetEpisodeSortOrder>(definition = getEpisodeSortOrderFactory)
	single<SaveEpisodeSortOrder>(definition = saveEpisodeSortOrderFactory)
	single { UseCaseFactory.updatePushNotificationSettingFactory(this, it) as UpdatePushNotificationSetting }
	single { UseCaseFactory.getPushNotificationSettingFactory(this, it) as GetPushNotificationSetting }
	single { UseCaseFactory.rentalEpisodeFactory(this, it) as RentalEpisode }
	single { UseCaseFactory.getRecommendedComicsFactory(this, it) as GetRecommendedComics }
	single { UseCaseFactory.preferComicCategoriesFactory(this, it) as PreferComicCategories }
	single { UseCaseFactory.getPreferredComicCategoriesFactory(this, it) as GetPreferredComicCategories }
	single { UseCaseFactory.getComicCategoriesFactory(this, it) as GetComicCategories }
	single { UseCaseFactory.getEpisodeHistoryFactory(this, it) as GetEpisodeHistory }
	single { UseCaseFactory.saveEpisodeHistoryFactory(this, it) as SaveEpisodeHistory }
	single { UseCaseFactory.deleteEpisodeHistoryFactory(this, it) as DeleteEpisodeHistory }
	// get() resolves the implementation's first constructor argument from the graph by its
	// inferred type; the version string comes from getUseCaseModule's argument, not from Koin.
	single<CheckIfNeedForceVersionUp> { CheckIfNeedForceVersionUpImpl(get(), appVersion) }
	single { UseCaseFactory.withdrawalFactory(this, it) as Withdrawal }
	single { UseCaseFactory.getEpisodeDogEarFactory(this, it) as GetEpisodeDogEar }
	single { UseCaseFactory.saveEpisodeDogEarFactory(this, it) as SaveEpisodeDogEar }
	single { UseCaseFactory.deleteEpisodeDogEarFactory(this, it) as DeleteEpisodeDogEar }
	single { UseCaseFactory.getVideoRewardAdUnitFactory(this, it) as GetVideoRewardAdUnit }
}
