/*
 * Maps integer indexes to use case constructors so the injector can register every use case
 * through one shared function type. A companion field holds one factory per index. When the
 * injector calls a factory with a scope, invoke picks the branch for that index, resolves the
 * repositories and helpers that branch needs from the scope, and returns the new use case typed as
 * Any.
 */
package app.di3

import jp.co.galnorex.cwapp.interactor.DeleteEpisodeDogEarImpl
import jp.co.galnorex.cwapp.interactor.DeleteEpisodeHistoryImpl
import jp.co.galnorex.cwapp.interactor.DeleteSearchHistoryImpl
import jp.co.galnorex.cwapp.interactor.GetComicCategoriesImpl
import jp.co.galnorex.cwapp.interactor.GetEpisodeDogEarImpl
import jp.co.galnorex.cwapp.interactor.GetEpisodeHistoryImpl
import jp.co.galnorex.cwapp.interactor.GetEpisodeImpl
import jp.co.galnorex.cwapp.interactor.GetEpisodesImpl
import jp.co.galnorex.cwapp.interactor.GetEpisodesScreenImpl
import jp.co.galnorex.cwapp.interactor.GetPreferredComicCategoriesImpl
import jp.co.galnorex.cwapp.interactor.GetPushNotificationSettingImpl
import jp.co.galnorex.cwapp.interactor.GetRecommendedComicsImpl
import jp.co.galnorex.cwapp.interactor.GetSearchHistoryImpl
import jp.co.galnorex.cwapp.interactor.GetSearchScreenImpl
import jp.co.galnorex.cwapp.interactor.GetSearchSuggestionImpl
import jp.co.galnorex.cwapp.interactor.GetVideoRewardAdUnitImpl
import jp.co.galnorex.cwapp.interactor.PreferComicCategoriesImpl
import jp.co.galnorex.cwapp.interactor.RentalEpisodeImpl
import jp.co.galnorex.cwapp.interactor.SaveEpisodeDogEarImpl
import jp.co.galnorex.cwapp.interactor.SaveEpisodeHistoryImpl
import jp.co.galnorex.cwapp.interactor.UpdatePushNotificationSettingImpl
import jp.co.galnorex.cwapp.interactor.WithdrawalImpl
import jp.co.galnorex.cwapp.repository.ComicRepository
import jp.co.galnorex.cwapp.repository.EpisodeRepository
import jp.co.galnorex.cwapp.repository.ScreenRepository
import jp.co.galnorex.cwapp.repository.SearchRepository
import jp.co.galnorex.cwapp.repository.UserRepository
import jp.co.galnorex.cwapp.util.inapp.InAppData
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin single definition that builds the use case selected by [caseIndex]. */
class UseCaseFactory(private val caseIndex: Int) : (Scope, ParametersHolder) -> Any {

  /**
   * Builds a new object on every call. Dependencies are looked up with scope.get at that moment,
   * so each type named in a branch must already be resolvable from the scope, or Koin throws
   * instead of returning. Any index not listed from 0 to 20, including 21 and negative numbers,
   * falls to the else branch.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder): Any = when (caseIndex) {
    0 -> UpdatePushNotificationSettingImpl(
      scope.get<UserRepository>()
    )
    1 -> GetPushNotificationSettingImpl(scope.get<UserRepository>())
    2 -> GetSearchHistoryImpl(scope.get<SearchRepository>())
    3 -> RentalEpisodeImpl(scope.get<UserRepository>())
    4 -> GetRecommendedComicsImpl(scope.get<ComicRepository>())
    5 -> PreferComicCategoriesImpl(scope.get<ComicRepository>())
    // Needs both the comic and episode repositories, passed in this order to match the
    // constructor's parameter order.
    6 -> GetPreferredComicCategoriesImpl(scope.get<ComicRepository>(), scope.get<EpisodeRepository>())
    7 -> GetComicCategoriesImpl(scope.get<ComicRepository>())
    8 -> GetEpisodeHistoryImpl(scope.get<EpisodeRepository>())
    9 -> SaveEpisodeHistoryImpl(scope.get<EpisodeRepository>())
    10 -> DeleteEpisodeHistoryImpl(scope.get<EpisodeRepository>())
    // The widest branch takes six dependencies: user, search, episode and comic repositories, plus
    // local user data and in-app data. All six are resolved before the constructor runs, so if any
    // one is missing, no instance is built.
    11 -> WithdrawalImpl(
      scope.get<UserRepository>(),
      scope.get<UserLocalDataFacade>(),
      scope.get<SearchRepository>(),
      scope.get<EpisodeRepository>(),
      scope.get<ComicRepository>(),
      scope.get<InAppData>()
    )
    12 -> DeleteSearchHistoryImpl(scope.get<SearchRepository>())
    13 -> GetEpisodeDogEarImpl(scope.get<EpisodeRepository>())
    14 -> SaveEpisodeDogEarImpl(scope.get<EpisodeRepository>())
    15 -> DeleteEpisodeDogEarImpl(scope.get<EpisodeRepository>())
    // Takes no constructor arguments, so this branch does not read the scope at all.
    16 -> GetVideoRewardAdUnitImpl()
    17 -> GetSearchSuggestionImpl(scope.get<SearchRepository>())
    18 -> GetSearchScreenImpl(scope.get<ScreenRepository>())
    19 -> GetEpisodesImpl(scope.get<EpisodeRepository>())
    20 -> GetEpisodesScreenImpl(scope.get<ScreenRepository>())
    else -> GetEpisodeImpl(scope.get<EpisodeRepository>())
  }

  /**
   * Holds one shared factory per index, 0 through 21. The number passed alone decides which use
   * case a field builds, so two fields with the same number would build the same type. For
   * example, getEpisodeFactory passes 21, which has no explicit branch and reaches else, producing
   * GetEpisodeImpl. Adding a use case needs an unused index here plus a matching branch in invoke,
   * placed before else.
   */
  companion object {
    val updatePushNotificationSettingFactory = UseCaseFactory(0)
    val getPushNotificationSettingFactory = UseCaseFactory(1)
    val getSearchHistoryFactory = UseCaseFactory(2)
    val rentalEpisodeFactory = UseCaseFactory(3)
    val getRecommendedComicsFactory = UseCaseFactory(4)
    val preferComicCategoriesFactory = UseCaseFactory(5)
    val getPreferredComicCategoriesFactory = UseCaseFactory(6)
    val getComicCategoriesFactory = UseCaseFactory(7)
    val getEpisodeHistoryFactory = UseCaseFactory(8)
    val saveEpisodeHistoryFactory = UseCaseFactory(9)
    val deleteEpisodeHistoryFactory = UseCaseFactory(10)
    val withdrawalFactory = UseCaseFactory(11)
    val deleteSearchHistoryFactory = UseCaseFactory(12)
    val getEpisodeDogEarFactory = UseCaseFactory(13)
    val saveEpisodeDogEarFactory = UseCaseFactory(14)
    val deleteEpisodeDogEarFactory = UseCaseFactory(15)
    val getVideoRewardAdUnitFactory = UseCaseFactory(16)
    val getSearchSuggestionFactory = UseCaseFactory(17)
    val getSearchScreenFactory = UseCaseFactory(18)
    val getEpisodesFactory = UseCaseFactory(19)
    val getEpisodesScreenFactory = UseCaseFactory(20)
    val getEpisodeFactory = UseCaseFactory(21)
  }
}
