/*
 * Bundles many small one-argument actions into a single function object that holds a string
 * (value) and a branch number (variant) and is called with one untyped argument. invoke(Any?)
 * reads variant, casts the argument to the type that branch expects and passes it on: semantics
 * receivers for 0 to 17, a string comparison for 18, a WebView page load for 19, Koin module setup
 * for 20, SQL parameter binding for 21 to 24, and line prefixing for 25 and every other number.
 * The typed helpers below switch on variant a second time, so the branch chosen in invoke and the
 * branch run in the helper always agree. Neither constructor value can change after construction,
 * and the class keeps no other state between calls. The file-level Suppress turns off the
 * compiler's visibility errors for this file, which lets it reach module members such as
 * _createdAtStart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation

import android.webkit.WebView

import androidx.collection.f_2
import androidx.compose.material3.q7_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.testTag

import app.cash.sqldelight.db.SqlPreparedStatement

import app.di3.InteractorDefinitions
import app.di3.UseCaseFactory

import jp.co.galnorex.cwapp.usecase.CheckIfNeedForceVersionUp
import jp.co.galnorex.cwapp.usecase.DeleteEpisodeDogEar
import jp.co.galnorex.cwapp.usecase.DeleteEpisodeHistory
import jp.co.galnorex.cwapp.usecase.DeleteSearchHistory
import jp.co.galnorex.cwapp.usecase.DeleteUserCache
import jp.co.galnorex.cwapp.usecase.FollowComic
import jp.co.galnorex.cwapp.usecase.FollowComicLabel
import jp.co.galnorex.cwapp.usecase.GetCoinBalance
import jp.co.galnorex.cwapp.usecase.GetCoinHistories
import jp.co.galnorex.cwapp.usecase.GetComicCategories
import jp.co.galnorex.cwapp.usecase.GetComicDetailScreen
import jp.co.galnorex.cwapp.usecase.GetComicLabelAnnouncements
import jp.co.galnorex.cwapp.usecase.GetComicLabelScreen
import jp.co.galnorex.cwapp.usecase.GetComicLabels
import jp.co.galnorex.cwapp.usecase.GetEpisode
import jp.co.galnorex.cwapp.usecase.GetEpisodeDogEar
import jp.co.galnorex.cwapp.usecase.GetEpisodeHistory
import jp.co.galnorex.cwapp.usecase.GetEpisodeSortOrder
import jp.co.galnorex.cwapp.usecase.GetEpisodes
import jp.co.galnorex.cwapp.usecase.GetEpisodesScreen
import jp.co.galnorex.cwapp.usecase.GetZalvaTia
import jp.co.galnorex.cwapp.usecase.GetGenreOrTagSections
import jp.co.galnorex.cwapp.usecase.GetHomeScreen
import jp.co.galnorex.cwapp.usecase.GetMoreComics
import jp.co.galnorex.cwapp.usecase.GetPreferredComicCategories
import jp.co.galnorex.cwapp.usecase.GetPushNotificationSetting
import jp.co.galnorex.cwapp.usecase.GetRankingCategories
import jp.co.galnorex.cwapp.usecase.GetRankingComics
import jp.co.galnorex.cwapp.usecase.GetRecommendedComics
import jp.co.galnorex.cwapp.usecase.GetRentalEpisodes
import jp.co.galnorex.cwapp.usecase.GetSearchHistory
import jp.co.galnorex.cwapp.usecase.GetSearchScreen
import jp.co.galnorex.cwapp.usecase.GetSearchSuggestion
import jp.co.galnorex.cwapp.usecase.GetVideoRewardAdUnit
import jp.co.galnorex.cwapp.usecase.GetViewerScreen
import jp.co.galnorex.cwapp.usecase.GetVouchers
import jp.co.galnorex.cwapp.usecase.LikeEpisode
import jp.co.galnorex.cwapp.usecase.PreferComicCategories
import jp.co.galnorex.cwapp.usecase.PurchaseCoin
import jp.co.galnorex.cwapp.usecase.RefreshAccessToken
import jp.co.galnorex.cwapp.usecase.RegisterFcmToken
import jp.co.galnorex.cwapp.usecase.RentalEpisode
import jp.co.galnorex.cwapp.usecase.SampleUseCase
import jp.co.galnorex.cwapp.usecase.SaveEpisodeDogEar
import jp.co.galnorex.cwapp.usecase.SaveEpisodeHistory
import jp.co.galnorex.cwapp.usecase.SaveEpisodeSortOrder
import jp.co.galnorex.cwapp.usecase.SaveSearchWord
import jp.co.galnorex.cwapp.usecase.SignupUser
import jp.co.galnorex.cwapp.usecase.UnFollowComic
import jp.co.galnorex.cwapp.usecase.UnFollowComicLabel
import jp.co.galnorex.cwapp.usecase.UnLikeEpisode
import jp.co.galnorex.cwapp.usecase.UpdatePushNotificationSetting
import jp.co.galnorex.cwapp.usecase.Withdrawal

import kotlin.jvm.internal.Lambda

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

// Several one-argument functions sharing one class; [variant] selects the behaviour, [value] is the captured string.
class c1_2(val value: String, val variant: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Entry point used through Function1. The when picks a branch by variant, and each branch
     * casts p1 to the one type it accepts, so a wrong type or a null argument throws at the cast
     * rather than being ignored. Branches that only cause side effects return Unit explicitly, so
     * every call still yields an Any? result. Variant 18 returns a Boolean instead, and variant 25
     * and every unmatched number return the String built by prefixLine.
     */
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            // Variants 0 to 17 all take the same route. The cast selects the
            // SemanticsPropertyReceiver overload of invoke below, which switches on variant again
            // to decide which semantics property receives value.
            0 -> {
                invoke(p1 as SemanticsPropertyReceiver)
                Unit
            }
            1 -> {
                invoke(p1 as SemanticsPropertyReceiver)
                Unit
            }
            2 -> {
                invoke(p1 as SemanticsPropertyReceiver)
                Unit
            }
            3 -> {
                invoke(p1 as SemanticsPropertyReceiver)
                Unit
            }
            4 -> {
                invoke(p1 as SemanticsPropertyReceiver)
                Unit
            }
            5 -> {
                invoke(p1 as SemanticsPropertyReceiver)
                Unit
            }
            6 -> {
                invoke(p1 as SemanticsPropertyReceiver)
                Unit
            }
            7 -> {
                invoke(p1 as SemanticsPropertyReceiver)
                Unit
            }
            8 -> {
                invoke(p1 as SemanticsPropertyReceiver)
                Unit
            }
            9 -> {
                invoke(p1 as SemanticsPropertyReceiver)
                Unit
            }
            10 -> {
                invoke(p1 as SemanticsPropertyReceiver)
                Unit
            }
            11 -> {
                invoke(p1 as SemanticsPropertyReceiver)
                Unit
            }
            12 -> {
                invoke(p1 as SemanticsPropertyReceiver)
                Unit
            }
            13 -> {
                invoke(p1 as SemanticsPropertyReceiver)
                Unit
            }
            14 -> {
                invoke(p1 as SemanticsPropertyReceiver)
                Unit
            }
            15 -> {
                invoke(p1 as SemanticsPropertyReceiver)
                Unit
            }
            16 -> {
                invoke(p1 as SemanticsPropertyReceiver)
                Unit
            }
            // Variant 17 has no branch of its own in the typed invoke, so it reaches that method's
            // else and sets contentDescription.
            17 -> {
                invoke(p1 as SemanticsPropertyReceiver)
                Unit
            }
            // Returns true only when the argument is a String equal to value character for
            // character. String equality is case-sensitive, so "Abc" compared with "abc" gives
            // false. A null or non-String argument throws at the cast instead of returning false.
            18 -> (p1 as String) == value
            // Passes value to WebView.loadUrl as the address to load. The call runs on whatever
            // thread invokes this function, and WebView methods are expected to run on the thread
            // that created the view.
            19 -> {
                (p1 as WebView).loadUrl(value)
                Unit
            }
            20 -> {
                // Registers every use case as a singleton in the root scope of the Koin module.
                val module = p1 as Module
                // Every registration below follows one pattern. It builds a BeanDefinition with
                // the root scope qualifier, no named qualifier (the null), the use case class as
                // key and that class's factory. Kind.Singleton means one instance is shared per
                // Koin container, and the empty list adds no secondary types, so the instance is
                // found only under its own class. The definition and the module are passed to
                // f_2.x, and its result is what the next steps use.
                val x = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, SampleUseCase::class, null, InteractorDefinitions.sampleUseCaseFactory, Kind.Singleton, emptyList()), module)
                // If the module was declared with createdAtStart, the result is queued for eager
                // creation when Koin starts; otherwise the singleton is built on first request.
                // This check must follow f_2.x because prepareForCreationAtStart takes what that
                // call returned.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x)
                }
                // Pairs the module with the registered result, the same KoinDefinition shape that
                // Koin's single { } builder hands back to callers.
                KoinDefinition(module, x)
                // Every one of the 53 entries uses a different class with the same null qualifier
                // and root scope, so no two definitions here share a key.
                val x2 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, SaveSearchWord::class, null, InteractorDefinitions.saveSaveSearchWordFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x2)
                }
                KoinDefinition(module, x2)
                // Factories in this list come from either UseCaseFactory or InteractorDefinitions.
                // Which holder a class uses only decides where its factory is read from; every
                // other field of the definition is the same.
                val x3 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetSearchHistory::class, null, UseCaseFactory.getSearchHistoryFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x3)
                }
                KoinDefinition(module, x3)
                val x4 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeleteSearchHistory::class, null, UseCaseFactory.deleteSearchHistoryFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x4)
                }
                KoinDefinition(module, x4)
                val x5 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetSearchSuggestion::class, null, UseCaseFactory.getSearchSuggestionFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x5)
                }
                KoinDefinition(module, x5)
                val x6 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetSearchScreen::class, null, UseCaseFactory.getSearchScreenFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x6)
                }
                KoinDefinition(module, x6)
                val x7 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetEpisodes::class, null, UseCaseFactory.getEpisodesFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x7)
                }
                KoinDefinition(module, x7)
                val x8 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetEpisodesScreen::class, null, UseCaseFactory.getEpisodesScreenFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x8)
                }
                KoinDefinition(module, x8)
                val x9 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetEpisode::class, null, UseCaseFactory.getEpisodeFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x9)
                }
                KoinDefinition(module, x9)
                // From here InteractorDefinitions supplies the factories again, up to
                // UpdatePushNotificationSetting, where UseCaseFactory takes over once more.
                val x10 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, FollowComic::class, null, InteractorDefinitions.followComicFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x10)
                }
                KoinDefinition(module, x10)
                val x11 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, UnFollowComic::class, null, InteractorDefinitions.unFollowComicFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x11)
                }
                KoinDefinition(module, x11)
                val x12 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetZalvaTia::class, null, InteractorDefinitions.getZalvaTiaFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x12)
                }
                KoinDefinition(module, x12)
                val x13 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetRankingCategories::class, null, InteractorDefinitions.getRankingCategoriesFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x13)
                }
                KoinDefinition(module, x13)
                val x14 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetRentalEpisodes::class, null, InteractorDefinitions.getRentalEpisodeFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x14)
                }
                KoinDefinition(module, x14)
                val x15 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, FollowComicLabel::class, null, InteractorDefinitions.followComicLabelFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x15)
                }
                KoinDefinition(module, x15)
                val x16 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, UnFollowComicLabel::class, null, InteractorDefinitions.unFollowComicLabelFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x16)
                }
                KoinDefinition(module, x16)
                val x17 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetComicLabels::class, null, InteractorDefinitions.getComicLabelsFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x17)
                }
                KoinDefinition(module, x17)
                val x18 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetGenreOrTagSections::class, null, InteractorDefinitions.getGenreOrTagSectionsFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x18)
                }
                KoinDefinition(module, x18)
                val x19 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, LikeEpisode::class, null, InteractorDefinitions.likeEpisodeFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x19)
                }
                KoinDefinition(module, x19)
                val x20 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, UnLikeEpisode::class, null, InteractorDefinitions.unLikeEpisodeFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x20)
                }
                KoinDefinition(module, x20)
                val x21 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetCoinBalance::class, null, InteractorDefinitions.getCoinBalanceFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x21)
                }
                KoinDefinition(module, x21)
                val x22 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetCoinHistories::class, null, InteractorDefinitions.getCoinHistoriesFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x22)
                }
                KoinDefinition(module, x22)
                val x23 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, PurchaseCoin::class, null, InteractorDefinitions.purchaseCoinFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x23)
                }
                KoinDefinition(module, x23)
                val x24 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetVouchers::class, null, InteractorDefinitions.getVouchersFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x24)
                }
                KoinDefinition(module, x24)
                val x25 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, RegisterFcmToken::class, null, InteractorDefinitions.registerFcmTokenFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x25)
                }
                KoinDefinition(module, x25)
                val x26 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetComicLabelAnnouncements::class, null, InteractorDefinitions.getComicLabelAnnouncementsFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x26)
                }
                KoinDefinition(module, x26)
                val x27 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeleteUserCache::class, null, InteractorDefinitions.deleteUserCacheFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x27)
                }
                KoinDefinition(module, x27)
                val x28 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetMoreComics::class, null, InteractorDefinitions.getMoreComicsFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x28)
                }
                KoinDefinition(module, x28)
                val x29 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetHomeScreen::class, null, InteractorDefinitions.getHomeScreenFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x29)
                }
                KoinDefinition(module, x29)
                val x30 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetComicDetailScreen::class, null, InteractorDefinitions.getComicDetailScreenFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x30)
                }
                KoinDefinition(module, x30)
                val x31 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetComicLabelScreen::class, null, InteractorDefinitions.getComicLabelScreenFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x31)
                }
                KoinDefinition(module, x31)
                val x32 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetRankingComics::class, null, InteractorDefinitions.getRankingComicsFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x32)
                }
                KoinDefinition(module, x32)
                val x33 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, SignupUser::class, null, InteractorDefinitions.signupUserFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x33)
                }
                KoinDefinition(module, x33)
                val x34 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, RefreshAccessToken::class, null, InteractorDefinitions.refreshAccessTokenFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x34)
                }
                KoinDefinition(module, x34)
                val x35 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetViewerScreen::class, null, InteractorDefinitions.getViewerScreenFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x35)
                }
                KoinDefinition(module, x35)
                val x36 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetEpisodeSortOrder::class, null, InteractorDefinitions.getEpisodeSortOrderFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x36)
                }
                KoinDefinition(module, x36)
                val x37 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, SaveEpisodeSortOrder::class, null, InteractorDefinitions.saveEpisodeSortOrderFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x37)
                }
                KoinDefinition(module, x37)
                val x38 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, UpdatePushNotificationSetting::class, null, UseCaseFactory.updatePushNotificationSettingFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x38)
                }
                KoinDefinition(module, x38)
                val x39 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetPushNotificationSetting::class, null, UseCaseFactory.getPushNotificationSettingFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x39)
                }
                KoinDefinition(module, x39)
                val x40 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, RentalEpisode::class, null, UseCaseFactory.rentalEpisodeFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x40)
                }
                KoinDefinition(module, x40)
                val x41 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetRecommendedComics::class, null, UseCaseFactory.getRecommendedComicsFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x41)
                }
                KoinDefinition(module, x41)
                val x42 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, PreferComicCategories::class, null, UseCaseFactory.preferComicCategoriesFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x42)
                }
                KoinDefinition(module, x42)
                val x43 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetPreferredComicCategories::class, null, UseCaseFactory.getPreferredComicCategoriesFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x43)
                }
                KoinDefinition(module, x43)
                val x44 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetComicCategories::class, null, UseCaseFactory.getComicCategoriesFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x44)
                }
                KoinDefinition(module, x44)
                val x45 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetEpisodeHistory::class, null, UseCaseFactory.getEpisodeHistoryFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x45)
                }
                KoinDefinition(module, x45)
                val x46 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, SaveEpisodeHistory::class, null, UseCaseFactory.saveEpisodeHistoryFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x46)
                }
                KoinDefinition(module, x46)
                val x47 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeleteEpisodeHistory::class, null, UseCaseFactory.deleteEpisodeHistoryFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x47)
                }
                KoinDefinition(module, x47)
                // This is the only definition whose factory is not read from a shared holder. It
                // is constructed here through q7_2 from the captured value and the number 7, so it
                // is the single registration whose setup depends on the string this instance
                // holds.
                val x48 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, CheckIfNeedForceVersionUp::class, null, q7_2(value, 7), Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x48)
                }
                KoinDefinition(module, x48)
                val x49 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, Withdrawal::class, null, UseCaseFactory.withdrawalFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x49)
                }
                KoinDefinition(module, x49)
                val x50 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetEpisodeDogEar::class, null, UseCaseFactory.getEpisodeDogEarFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x50)
                }
                KoinDefinition(module, x50)
                val x51 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, SaveEpisodeDogEar::class, null, UseCaseFactory.saveEpisodeDogEarFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x51)
                }
                KoinDefinition(module, x51)
                val x52 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeleteEpisodeDogEar::class, null, UseCaseFactory.deleteEpisodeDogEarFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x52)
                }
                KoinDefinition(module, x52)
                val x53 = f_2.x(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetVideoRewardAdUnit::class, null, UseCaseFactory.getVideoRewardAdUnitFactory, Kind.Singleton, emptyList()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(x53)
                }
                KoinDefinition(module, x53)
                // Returns Unit after the last of the 53 registrations. If any step before this
                // throws, the steps already run are not undone and the later ones never run.
                Unit
            }
            // Variants 21 to 24 all bind value to the statement. See bindFirstParameter, whose
            // branches make the same call for each of these numbers.
            21 -> {
                bindFirstParameter(p1 as SqlPreparedStatement)
                Unit
            }
            22 -> {
                bindFirstParameter(p1 as SqlPreparedStatement)
                Unit
            }
            23 -> {
                bindFirstParameter(p1 as SqlPreparedStatement)
                Unit
            }
            24 -> {
                bindFirstParameter(p1 as SqlPreparedStatement)
                Unit
            }
            // Variant 25 and every unmatched variant, including negative numbers, go to
            // prefixLine, which branches again: 25 concatenates, and anything else takes the
            // blank-line path.
            25 -> prefixLine(p1 as String)
            else -> prefixLine(p1 as String)
        }
    }

    /**
     * Typed overload reached from variants 0 to 17; it writes value into the receiver's semantics.
     * contentDescription is set for 0, 1, 2, 5, 9, 10, 12, 14, 15 and, through else, 17. error is
     * used for 3 and 11, paneTitle for 4, 6, 7 and 8, and testTag for 16. Called directly with any
     * other variant, it also lands in else and sets contentDescription.
     */
    fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        when (variant) {
            0 -> semanticsPropertyReceiver.contentDescription = value
            1 -> semanticsPropertyReceiver.contentDescription = value
            2 -> semanticsPropertyReceiver.contentDescription = value
            // error(value) marks the node as holding invalid input, with value as the text that
            // accessibility services report as the error.
            3 -> semanticsPropertyReceiver.error(value)
            // paneTitle names a pane so that accessibility services can announce it when it
            // appears or changes.
            4 -> semanticsPropertyReceiver.paneTitle = value
            5 -> semanticsPropertyReceiver.contentDescription = value
            6 -> semanticsPropertyReceiver.paneTitle = value
            7 -> semanticsPropertyReceiver.paneTitle = value
            8 -> semanticsPropertyReceiver.paneTitle = value
            9 -> semanticsPropertyReceiver.contentDescription = value
            10 -> semanticsPropertyReceiver.contentDescription = value
            11 -> semanticsPropertyReceiver.error(value)
            12 -> semanticsPropertyReceiver.contentDescription = value
            // Variant 13 is the only branch that sets two properties. isTraversalGroup = true
            // makes accessibility traversal finish this node's children before moving on, and
            // contentDescription is then set as in the other branches. The two assignments are
            // independent, so their order does not change the result.
            13 -> {
                semanticsPropertyReceiver.isTraversalGroup = true
                semanticsPropertyReceiver.contentDescription = value
            }
            14 -> semanticsPropertyReceiver.contentDescription = value
            15 -> semanticsPropertyReceiver.contentDescription = value
            // testTag adds no accessibility text; it gives UI tests a string by which to find this
            // node.
            16 -> semanticsPropertyReceiver.testTag = value
            else -> semanticsPropertyReceiver.contentDescription = value
        }
    }

    // Prefixes a line with the captured string; in the default variant blank lines are kept or padded to the prefix.
    fun prefixLine(line: String): String {
        // Variant 25 puts value in front of the line with no separator, for any line, blank or
        // not. For example, value "> " and line "text" give "> text".
        when (variant) {
            25 -> return value + line
            else -> {
                var result = line
                // isBlank is true for an empty line or one made only of whitespace. Such a line is
                // replaced by value only when it is shorter. With value of four spaces, a
                // two-space line becomes those four spaces, while a six-space line comes back
                // unchanged, so a blank line is never shortened.
                if (result.isBlank()) {
                    if (result.length < value.length) {
                        result = value
                    }
                } else {
                    // Non-blank lines go to f_2.q with value first and the line second, and
                    // whatever it returns is the result.
                    result = f_2.q(value, result)
                }
                return result
            }
        }
    }

    /**
     * Binds value as the statement's first parameter, since SQLDelight parameter indexes start at
     * 0. Every branch, including else, makes the same call, so here variant only decides whether
     * invoke reaches this method. The bound string is value itself, which is never null.
     */
    fun bindFirstParameter(statement: SqlPreparedStatement) {
        when (variant) {
            21 -> statement.bindString(0, value)
            22 -> statement.bindString(0, value)
            23 -> statement.bindString(0, value)
            else -> statement.bindString(0, value)
        }
    }
}
