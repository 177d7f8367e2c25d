/*
 * Registers the app's 26 action creators and 26 stores with Koin by building each definition
 * directly through Koin's internal API rather than the single/factory DSL. That is why the file
 * opts into KoinInternalApi and suppresses visibility errors: it needs to reach internal Module
 * members such as _createdAtStart. CwAppKoinModule is a function over a Koin Module, and its
 * variant decides which half it writes. The companion holds two ready instances: singletonModule
 * declares every action creator as a root-scope singleton, and factoryModule declares every store
 * as a root-scope factory, so both must be applied to get the full set. Every type follows the
 * same path: a BeanDefinition, an instance factory built from it, an optional eager-start step for
 * singletons only, then a KoinDefinition wrapper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di2

import jp.co.galnorex.cwapp.account.AccountActionCreator
import jp.co.galnorex.cwapp.account.AccountStore
import jp.co.galnorex.cwapp.accountleave.AccountLeaveActionCreator
import jp.co.galnorex.cwapp.accountleave.AccountLeaveStore
import jp.co.galnorex.cwapp.coinhistory.CoinHistoryActionCreator
import jp.co.galnorex.cwapp.coinhistory.CoinHistoryStore
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseActionCreator
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseStore
import jp.co.galnorex.cwapp.comicdetail.ComicDetailActionCreator
import jp.co.galnorex.cwapp.comicdetail.ComicDetailStore
import jp.co.galnorex.cwapp.comiclabel.ComicLabelActionCreator
import jp.co.galnorex.cwapp.comiclabel.ComicLabelStore
import jp.co.galnorex.cwapp.comiclabelannouncement.ComicLabelAnnouncementActionCreator
import jp.co.galnorex.cwapp.comiclabelannouncement.ComicLabelAnnouncementStore
import jp.co.galnorex.cwapp.comiclabellist.ComicLabelListActionCreator
import jp.co.galnorex.cwapp.comiclabellist.ComicLabelListStore
import jp.co.galnorex.cwapp.comiclist.ComicListActionCreator
import jp.co.galnorex.cwapp.comiclist.ComicListStore
import jp.co.galnorex.cwapp.episodes.EpisodesActionCreator
import jp.co.galnorex.cwapp.episodes.EpisodesStore
import jp.co.galnorex.cwapp.episodes.list.EpisodeListActionCreator
import jp.co.galnorex.cwapp.episodes.list.EpisodeListStore
import jp.co.galnorex.cwapp.genrelist.GenreListActionCreator
import jp.co.galnorex.cwapp.genrelist.GenreListStore
import jp.co.galnorex.cwapp.home.HomeActionCreator
import jp.co.galnorex.cwapp.home.HomeStore
import jp.co.galnorex.cwapp.homerankinglist.HomeRankingListActionCreator
import jp.co.galnorex.cwapp.homerankinglist.HomeRankingListStore
import jp.co.galnorex.cwapp.migrationdata.MigrationDataActionCreator
import jp.co.galnorex.cwapp.migrationdata.MigrationDataStore
import jp.co.galnorex.cwapp.cyvoria.follow.FollowActionCreator
import jp.co.galnorex.cwapp.cyvoria.follow.FollowStore
import jp.co.galnorex.cwapp.cyvoria.rental.RentalActionCreator
import jp.co.galnorex.cwapp.cyvoria.rental.RentalStore
import jp.co.galnorex.cwapp.pushnotificationsetting.PushNotificationSettingActionCreator
import jp.co.galnorex.cwapp.pushnotificationsetting.PushNotificationSettingStore
import jp.co.galnorex.cwapp.ranking.RankingActionCreator
import jp.co.galnorex.cwapp.ranking.RankingStore
import jp.co.galnorex.cwapp.ranking.list.RankingListActionCreator
import jp.co.galnorex.cwapp.ranking.list.RankingListStore
import jp.co.galnorex.cwapp.recommendation.RecommendedComicListActionCreator
import jp.co.galnorex.cwapp.recommendation.RecommendedComicListStore
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeActionCreator
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeStore
import jp.co.galnorex.cwapp.search.SearchActionCreator
import jp.co.galnorex.cwapp.search.SearchStore
import jp.co.galnorex.cwapp.splash.SplashActionCreator
import jp.co.galnorex.cwapp.splash.SplashStore
import jp.co.galnorex.cwapp.tutorial.TutorialActionCreator
import jp.co.galnorex.cwapp.tutorial.TutorialStore
import jp.co.galnorex.cwapp.viewer.ViewerActionCreator
import jp.co.galnorex.cwapp.viewer.ViewerStore
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Implementing (Module) -> Unit lets an instance be passed wherever Koin expects a Module.() ->
 * Unit declaration block, because Kotlin treats the receiver form and the plain-parameter form as
 * the same function type. Only defineModule reads variant. A value of 0 selects the singleton
 * branch, and every other value, not just 1, selects the factory branch.
 */
class CwAppKoinModule(val variant: Int) : (Module) -> Unit {
    /**
     * The two shared instances cover the two branches. They declare disjoint sets of types (action
     * creators versus stores), so applying both never declares the same type twice.
     */
    companion object {
        @JvmField
        val singletonModule = CwAppKoinModule(variant = 0)

        /**
         * Variant 1 falls into the else branch of defineModule, so this instance registers the
         * stores. Any other nonzero variant would behave the same way.
         */
        @JvmField
        val factoryModule = CwAppKoinModule(variant = 1)
    }

    /**
     * Koin calls invoke when this object is used as a module declaration. It forwards to
     * defineModule unchanged, so the same registration can also be run directly against an
     * existing Module.
     */
    override fun invoke(module: Module) {
        // The branch is chosen from variant on every call, so applying the same instance to two
        // modules declares the same set of types in each of them.
        defineModule(module)
    }

    /**
     * Registers the action creators as singletons (variant 0) or the stores as factories (any other variant).
     */
    fun defineModule(module: Module): Unit = when (variant) {
        // with(module) makes the Module the receiver, which the private Module extension functions
        // below require. Example: invoking singletonModule on a module m reaches this branch
        // because variant is 0, and it leaves m with 26 singleton definitions.
        0 -> with(module) {
            defineSingletonDeclarations()
        }

        else -> with(module) {
            // Reached by factoryModule (variant 1) and by any other nonzero value. It builds 26
            // factory definitions and never touches the module's eager-start list.
            defineFactoryDeclarations()
        }
    }

    /**
     * Each of the 26 blocks follows one fixed order: build the BeanDefinition, turn it into a
     * SingleInstanceFactory for this module, queue that factory for eager creation only if the
     * module was built with createdAtStart, then wrap it in a KoinDefinition. A root-scope
     * singleton means that, once created, every lookup of the type in the running Koin application
     * returns the same instance.
     */
    private fun Module.defineSingletonDeclarations(): Unit {
        // rootScopeQualifier places the definition in Koin's root scope, and qualifier = null
        // means it is found by type alone. The empty secondaryTypes list means only
        // ComicDetailActionCreator itself resolves to it, not a supertype or interface. The lambda
        // that actually constructs the object is DefinitionFactory.COMIC_DETAIL_ACTION_CREATOR.
        val definition_0: BeanDefinition<ComicDetailActionCreator> = BeanDefinition<ComicDetailActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = ComicDetailActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.COMIC_DETAIL_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        // The SingleInstanceFactory holds the one cached instance for this definition.
        // prepareForCreationAtStart takes this factory, not the BeanDefinition, so the factory has
        // to exist before the eager check.
        val factory_0: SingleInstanceFactory<ComicDetailActionCreator> = singleInstanceFactory(definition_0, this)
        // _createdAtStart is the Module's internal flag, fixed when the module was constructed and
        // readable here only because of the visibility suppression at the top. It has the same
        // value for every block in this function, so all 26 singletons are either eager together
        // or lazy together.
        if (_createdAtStart) {
            // Queues the factory on the module's eager list, so Koin builds the instance while it
            // starts instead of on the first lookup. When the flag is false, the instance is built
            // lazily on first resolution.
            prepareForCreationAtStart(factory_0)
        }
        // Pairs this module with the factory, using the same wrapper type that Koin's single DSL
        // returns.
        KoinDefinition<ComicDetailActionCreator>(module = this, factory = factory_0)

        // A lookup reaches this definition only by matching ViewerActionCreator as primary type, a
        // null qualifier and the root scope. A request that names any qualifier would not find it.
        val definition_1: BeanDefinition<ViewerActionCreator> = BeanDefinition<ViewerActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = ViewerActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.VIEWER_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        // One SingleInstanceFactory per type means there is at most one live ViewerActionCreator
        // in the running Koin application.
        val factory_1: SingleInstanceFactory<ViewerActionCreator> = singleInstanceFactory(definition_1, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_1)
        }
        KoinDefinition<ViewerActionCreator>(module = this, factory = factory_1)

        // Singletons are keyed by primary type. ComicListActionCreator and
        // ComicDetailActionCreator therefore each get their own single instance, even though both
        // blocks use the same null qualifier and root scope.
        val definition_2: BeanDefinition<ComicListActionCreator> = BeanDefinition<ComicListActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = ComicListActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.COMIC_LIST_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val factory_2: SingleInstanceFactory<ComicListActionCreator> = singleInstanceFactory(definition_2, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_2)
        }
        KoinDefinition<ComicListActionCreator>(module = this, factory = factory_2)

        // HomeActionCreator and HomeStore are declared in different functions. Applying only
        // singletonModule leaves HomeStore unresolvable, and applying only factoryModule leaves
        // HomeActionCreator unresolvable.
        val definition_3: BeanDefinition<HomeActionCreator> = BeanDefinition<HomeActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = HomeActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.HOME_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val factory_3: SingleInstanceFactory<HomeActionCreator> = singleInstanceFactory(definition_3, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_3)
        }
        KoinDefinition<HomeActionCreator>(module = this, factory = factory_3)

        // RankingActionCreator and RankingListActionCreator (next block) are separate primary
        // types, each with its own definition lambda and its own cached instance.
        val definition_4: BeanDefinition<RankingActionCreator> = BeanDefinition<RankingActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = RankingActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.RANKING_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val factory_4: SingleInstanceFactory<RankingActionCreator> = singleInstanceFactory(definition_4, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_4)
        }
        KoinDefinition<RankingActionCreator>(module = this, factory = factory_4)

        val definition_5: BeanDefinition<RankingListActionCreator> = BeanDefinition<RankingListActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = RankingListActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.RANKING_LIST_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        // With createdAtStart false, factory_5 stays empty until RankingListActionCreator is first
        // resolved. Any failure inside its definition lambda then surfaces at that first lookup
        // rather than at startup.
        val factory_5: SingleInstanceFactory<RankingListActionCreator> = singleInstanceFactory(definition_5, this)
        if (_createdAtStart) {
            // When the flag is true, that same failure surfaces while Koin is starting, because
            // eager instances are created then.
            prepareForCreationAtStart(factory_5)
        }
        KoinDefinition<RankingListActionCreator>(module = this, factory = factory_5)

        // SearchActionCreator is found only by its exact class. With secondaryTypes empty, asking
        // Koin for an interface it implements does not match this definition.
        val definition_6: BeanDefinition<SearchActionCreator> = BeanDefinition<SearchActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = SearchActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.SEARCH_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val factory_6: SingleInstanceFactory<SearchActionCreator> = singleInstanceFactory(definition_6, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_6)
        }
        KoinDefinition<SearchActionCreator>(module = this, factory = factory_6)

        // FollowActionCreator and RentalActionCreator (next) come from the cyvoria packages but
        // are registered the same way as the rest: root scope, no qualifier, singleton kind.
        val definition_7: BeanDefinition<FollowActionCreator> = BeanDefinition<FollowActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = FollowActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.FOLLOW_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val factory_7: SingleInstanceFactory<FollowActionCreator> = singleInstanceFactory(definition_7, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_7)
        }
        KoinDefinition<FollowActionCreator>(module = this, factory = factory_7)

        val definition_8: BeanDefinition<RentalActionCreator> = BeanDefinition<RentalActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = RentalActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.RENTAL_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val factory_8: SingleInstanceFactory<RentalActionCreator> = singleInstanceFactory(definition_8, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_8)
        }
        KoinDefinition<RentalActionCreator>(module = this, factory = factory_8)

        // ComicLabelActionCreator is one of three label singletons, alongside the list and
        // announcement creators below. Each is its own type with its own definition and instance.
        val definition_9: BeanDefinition<ComicLabelActionCreator> = BeanDefinition<ComicLabelActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = ComicLabelActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.COMIC_LABEL_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val factory_9: SingleInstanceFactory<ComicLabelActionCreator> = singleInstanceFactory(definition_9, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_9)
        }
        KoinDefinition<ComicLabelActionCreator>(module = this, factory = factory_9)

        val definition_10: BeanDefinition<ComicLabelListActionCreator> = BeanDefinition<ComicLabelListActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = ComicLabelListActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.COMIC_LABEL_LIST_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val factory_10: SingleInstanceFactory<ComicLabelListActionCreator> = singleInstanceFactory(definition_10, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_10)
        }
        KoinDefinition<ComicLabelListActionCreator>(module = this, factory = factory_10)

        // Declared with the same root scope and null qualifier as the others. Any other
        // unqualified definition of ComicLabelAnnouncementActionCreator would compete for the same
        // lookup key.
        val definition_11: BeanDefinition<ComicLabelAnnouncementActionCreator> =
            BeanDefinition<ComicLabelAnnouncementActionCreator>(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = ComicLabelAnnouncementActionCreator::class,
                qualifier = null,
                definition = DefinitionFactory.COMIC_LABEL_ANNOUNCEMENT_ACTION_CREATOR,
                kind = Kind.Singleton,
                secondaryTypes = emptyList(),
            )
        val factory_11: SingleInstanceFactory<ComicLabelAnnouncementActionCreator> = singleInstanceFactory(definition_11, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_11)
        }
        KoinDefinition<ComicLabelAnnouncementActionCreator>(module = this, factory = factory_11)

        // Every singleton in this function takes its lambda from DefinitionFactory. The partner
        // GenreListStore, by contrast, takes its lambda from StoreFactory in the factory function.
        val definition_12: BeanDefinition<GenreListActionCreator> = BeanDefinition<GenreListActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = GenreListActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.GENRE_LIST_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val factory_12: SingleInstanceFactory<GenreListActionCreator> = singleInstanceFactory(definition_12, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_12)
        }
        KoinDefinition<GenreListActionCreator>(module = this, factory = factory_12)

        // CoinHistoryActionCreator is at suffix 13 here, while CoinHistoryStore is at suffix 14 in
        // the factory function. The numeric suffixes are local names only and do not have to line
        // up between the two functions.
        val definition_13: BeanDefinition<CoinHistoryActionCreator> = BeanDefinition<CoinHistoryActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = CoinHistoryActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.COIN_HISTORY_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val factory_13: SingleInstanceFactory<CoinHistoryActionCreator> = singleInstanceFactory(definition_13, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_13)
        }
        KoinDefinition<CoinHistoryActionCreator>(module = this, factory = factory_13)

        // AccountActionCreator and AccountLeaveActionCreator are distinct singletons, so resolving
        // one never creates the other.
        val definition_14: BeanDefinition<AccountActionCreator> = BeanDefinition<AccountActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = AccountActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.ACCOUNT_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val factory_14: SingleInstanceFactory<AccountActionCreator> = singleInstanceFactory(definition_14, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_14)
        }
        KoinDefinition<AccountActionCreator>(module = this, factory = factory_14)

        val definition_15: BeanDefinition<AccountLeaveActionCreator> = BeanDefinition<AccountLeaveActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = AccountLeaveActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.ACCOUNT_LEAVE_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val factory_15: SingleInstanceFactory<AccountLeaveActionCreator> = singleInstanceFactory(definition_15, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_15)
        }
        KoinDefinition<AccountLeaveActionCreator>(module = this, factory = factory_15)

        // Like the rest, TutorialActionCreator is lazy unless the module was created with
        // createdAtStart. In that case it is built at startup even if nothing ever resolves it.
        val definition_16: BeanDefinition<TutorialActionCreator> = BeanDefinition<TutorialActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = TutorialActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.TUTORIAL_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val factory_16: SingleInstanceFactory<TutorialActionCreator> = singleInstanceFactory(definition_16, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_16)
        }
        KoinDefinition<TutorialActionCreator>(module = this, factory = factory_16)

        // Each type has exactly one definition in this function, so the position of
        // SplashActionCreator in the sequence does not change which instance a lookup returns.
        val definition_17: BeanDefinition<SplashActionCreator> = BeanDefinition<SplashActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = SplashActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.SPLASH_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val factory_17: SingleInstanceFactory<SplashActionCreator> = singleInstanceFactory(definition_17, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_17)
        }
        KoinDefinition<SplashActionCreator>(module = this, factory = factory_17)

        // EpisodesActionCreator (package episodes) and EpisodeListActionCreator (package
        // episodes.list, next block) are different classes despite the similar names, so each
        // needs its own definition.
        val definition_18: BeanDefinition<EpisodesActionCreator> = BeanDefinition<EpisodesActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = EpisodesActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.EPISODES_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val factory_18: SingleInstanceFactory<EpisodesActionCreator> = singleInstanceFactory(definition_18, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_18)
        }
        KoinDefinition<EpisodesActionCreator>(module = this, factory = factory_18)

        val definition_19: BeanDefinition<EpisodeListActionCreator> = BeanDefinition<EpisodeListActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = EpisodeListActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.EPISODE_LIST_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val factory_19: SingleInstanceFactory<EpisodeListActionCreator> = singleInstanceFactory(definition_19, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_19)
        }
        KoinDefinition<EpisodeListActionCreator>(module = this, factory = factory_19)

        // HomeRankingListActionCreator is separate from HomeActionCreator and
        // RankingListActionCreator. No definition here lists another as a secondary type, so none
        // can stand in for another.
        val definition_20: BeanDefinition<HomeRankingListActionCreator> = BeanDefinition<HomeRankingListActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = HomeRankingListActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.HOME_RANKING_LIST_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val factory_20: SingleInstanceFactory<HomeRankingListActionCreator> = singleInstanceFactory(definition_20, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_20)
        }
        KoinDefinition<HomeRankingListActionCreator>(module = this, factory = factory_20)

        val definition_21: BeanDefinition<PushNotificationSettingActionCreator> =
            BeanDefinition<PushNotificationSettingActionCreator>(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = PushNotificationSettingActionCreator::class,
                qualifier = null,
                definition = DefinitionFactory.PUSH_NOTIFICATION_SETTING_ACTION_CREATOR,
                kind = Kind.Singleton,
                secondaryTypes = emptyList(),
            )
        val factory_21: SingleInstanceFactory<PushNotificationSettingActionCreator> = singleInstanceFactory(definition_21, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_21)
        }
        KoinDefinition<PushNotificationSettingActionCreator>(module = this, factory = factory_21)

        // RentalEpisodeActionCreator is distinct from RentalActionCreator above, and the two are
        // looked up by different primary types.
        val definition_22: BeanDefinition<RentalEpisodeActionCreator> = BeanDefinition<RentalEpisodeActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = RentalEpisodeActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.RENTAL_EPISODE_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val factory_22: SingleInstanceFactory<RentalEpisodeActionCreator> = singleInstanceFactory(definition_22, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_22)
        }
        KoinDefinition<RentalEpisodeActionCreator>(module = this, factory = factory_22)

        // CoinPurchaseActionCreator's partner store sits at suffix 11 in the factory function.
        // This again shows that the suffixes in the two functions are independent.
        val definition_23: BeanDefinition<CoinPurchaseActionCreator> = BeanDefinition<CoinPurchaseActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = CoinPurchaseActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.COIN_PURCHASE_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val factory_23: SingleInstanceFactory<CoinPurchaseActionCreator> = singleInstanceFactory(definition_23, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_23)
        }
        KoinDefinition<CoinPurchaseActionCreator>(module = this, factory = factory_23)

        val definition_24: BeanDefinition<RecommendedComicListActionCreator> =
            BeanDefinition<RecommendedComicListActionCreator>(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = RecommendedComicListActionCreator::class,
                qualifier = null,
                definition = DefinitionFactory.RECOMMENDED_COMIC_LIST_ACTION_CREATOR,
                kind = Kind.Singleton,
                secondaryTypes = emptyList(),
            )
        val factory_24: SingleInstanceFactory<RecommendedComicListActionCreator> = singleInstanceFactory(definition_24, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_24)
        }
        KoinDefinition<RecommendedComicListActionCreator>(module = this, factory = factory_24)

        // MigrationDataActionCreator is the last of the 26 singleton definitions. A new action
        // creator needs a full block like this one: a fresh local-name suffix, its own
        // DefinitionFactory entry and the same eager check.
        val definition_25: BeanDefinition<MigrationDataActionCreator> = BeanDefinition<MigrationDataActionCreator>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = MigrationDataActionCreator::class,
            qualifier = null,
            definition = DefinitionFactory.MIGRATION_DATA_ACTION_CREATOR,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        // Leaving out the _createdAtStart check in a new block would make that one singleton lazy
        // even inside an eager module.
        val factory_25: SingleInstanceFactory<MigrationDataActionCreator> = singleInstanceFactory(definition_25, this)
        if (_createdAtStart) {
            prepareForCreationAtStart(factory_25)
        }
        KoinDefinition<MigrationDataActionCreator>(module = this, factory = factory_25)
    }

    /**
     * Each of the 26 blocks builds a Kind.Factory BeanDefinition and a FactoryInstanceFactory,
     * then wraps it. There is no eager step, because a factory keeps no instance: every lookup of
     * a store type runs its definition lambda again and returns a new object. Example: two lookups
     * of HomeStore yield two distinct HomeStore objects, while HomeActionCreator from the
     * singleton variant stays one shared instance.
     */
    private fun Module.defineFactoryDeclarations(): Unit {
        // Kind.Factory makes this a new-instance-per-lookup definition. The scope, qualifier and
        // secondary-type settings match the singleton blocks, so lookup is still by exact class in
        // the root scope.
        val definition_0: BeanDefinition<ComicDetailStore> = BeanDefinition<ComicDetailStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = ComicDetailStore::class,
            qualifier = null,
            definition = StoreFactory.comicDetailStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        // FactoryInstanceFactory caches nothing and calls the definition lambda on each
        // resolution. That is why these blocks skip the _createdAtStart check that the singleton
        // blocks perform.
        val factory_0: FactoryInstanceFactory<ComicDetailStore> = factoryInstanceFactory(definition_0, this)
        // Links the factory to this module, using the same wrapper type that Koin's factory DSL
        // returns.
        KoinDefinition<ComicDetailStore>(module = this, factory = factory_0)

        // Every lookup of ViewerStore yields a fresh object. If singletonModule is also applied,
        // ViewerActionCreator stays a single instance across all of them.
        val definition_1: BeanDefinition<ViewerStore> = BeanDefinition<ViewerStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = ViewerStore::class,
            qualifier = null,
            definition = StoreFactory.viewerStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_1: FactoryInstanceFactory<ViewerStore> = factoryInstanceFactory(definition_1, this)
        KoinDefinition<ViewerStore>(module = this, factory = factory_1)

        // ComicListStore's lambda comes from a StoreFactory property, not a DefinitionFactory
        // constant. Both kinds of value fill the same definition parameter.
        val definition_2: BeanDefinition<ComicListStore> = BeanDefinition<ComicListStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = ComicListStore::class,
            qualifier = null,
            definition = StoreFactory.comicListStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_2: FactoryInstanceFactory<ComicListStore> = factoryInstanceFactory(definition_2, this)
        KoinDefinition<ComicListStore>(module = this, factory = factory_2)

        // Example: resolving HomeStore three times runs StoreFactory.homeStore three times and
        // yields three objects. Koin keeps none of them.
        val definition_3: BeanDefinition<HomeStore> = BeanDefinition<HomeStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = HomeStore::class,
            qualifier = null,
            definition = StoreFactory.homeStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_3: FactoryInstanceFactory<HomeStore> = factoryInstanceFactory(definition_3, this)
        KoinDefinition<HomeStore>(module = this, factory = factory_3)

        // RankingStore and RankingListStore are separate factories, so creating one never creates
        // the other.
        val definition_4: BeanDefinition<RankingStore> = BeanDefinition<RankingStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = RankingStore::class,
            qualifier = null,
            definition = StoreFactory.rankingStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_4: FactoryInstanceFactory<RankingStore> = factoryInstanceFactory(definition_4, this)
        KoinDefinition<RankingStore>(module = this, factory = factory_4)

        val definition_5: BeanDefinition<RankingListStore> = BeanDefinition<RankingListStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = RankingListStore::class,
            qualifier = null,
            definition = StoreFactory.rankingListStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_5: FactoryInstanceFactory<RankingListStore> = factoryInstanceFactory(definition_5, this)
        KoinDefinition<RankingListStore>(module = this, factory = factory_5)

        // SearchStore is matched only by its own class, because secondaryTypes is empty.
        val definition_6: BeanDefinition<SearchStore> = BeanDefinition<SearchStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = SearchStore::class,
            qualifier = null,
            definition = StoreFactory.searchStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_6: FactoryInstanceFactory<SearchStore> = factoryInstanceFactory(definition_6, this)
        KoinDefinition<SearchStore>(module = this, factory = factory_6)

        // FollowStore and RentalStore (next), from the cyvoria packages, follow the same factory
        // shape as every other store.
        val definition_7: BeanDefinition<FollowStore> = BeanDefinition<FollowStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = FollowStore::class,
            qualifier = null,
            definition = StoreFactory.followStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_7: FactoryInstanceFactory<FollowStore> = factoryInstanceFactory(definition_7, this)
        KoinDefinition<FollowStore>(module = this, factory = factory_7)

        val definition_8: BeanDefinition<RentalStore> = BeanDefinition<RentalStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = RentalStore::class,
            qualifier = null,
            definition = StoreFactory.rentalStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_8: FactoryInstanceFactory<RentalStore> = factoryInstanceFactory(definition_8, this)
        KoinDefinition<RentalStore>(module = this, factory = factory_8)

        // ComicLabelStore and the three stores after it take their creation lambda from
        // DefinitionFactory constants rather than StoreFactory properties. Their kind is still
        // Factory, so their lifetime is the same as the other stores'.
        val definition_9: BeanDefinition<ComicLabelStore> = BeanDefinition<ComicLabelStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = ComicLabelStore::class,
            qualifier = null,
            definition = DefinitionFactory.COMIC_LABEL_STORE,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_9: FactoryInstanceFactory<ComicLabelStore> = factoryInstanceFactory(definition_9, this)
        KoinDefinition<ComicLabelStore>(module = this, factory = factory_9)

        // ComicLabelAnnouncementStore comes before ComicLabelListStore here, the reverse of the
        // singleton order. Since each type has one definition, that order does not affect lookups.
        val definition_10: BeanDefinition<ComicLabelAnnouncementStore> = BeanDefinition<ComicLabelAnnouncementStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = ComicLabelAnnouncementStore::class,
            qualifier = null,
            definition = DefinitionFactory.COMIC_LABEL_ANNOUNCEMENT_STORE,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_10: FactoryInstanceFactory<ComicLabelAnnouncementStore> = factoryInstanceFactory(definition_10, this)
        KoinDefinition<ComicLabelAnnouncementStore>(module = this, factory = factory_10)

        // CoinPurchaseStore also uses a DefinitionFactory constant, unlike CoinHistoryStore below,
        // which uses StoreFactory.
        val definition_11: BeanDefinition<CoinPurchaseStore> = BeanDefinition<CoinPurchaseStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = CoinPurchaseStore::class,
            qualifier = null,
            definition = DefinitionFactory.COIN_PURCHASE_STORE,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_11: FactoryInstanceFactory<CoinPurchaseStore> = factoryInstanceFactory(definition_11, this)
        KoinDefinition<CoinPurchaseStore>(module = this, factory = factory_11)

        // This is the last of the four DefinitionFactory-backed stores. From GenreListStore on,
        // every remaining store uses StoreFactory again.
        val definition_12: BeanDefinition<ComicLabelListStore> = BeanDefinition<ComicLabelListStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = ComicLabelListStore::class,
            qualifier = null,
            definition = DefinitionFactory.COMIC_LABEL_LIST_STORE,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_12: FactoryInstanceFactory<ComicLabelListStore> = factoryInstanceFactory(definition_12, this)
        KoinDefinition<ComicLabelListStore>(module = this, factory = factory_12)

        val definition_13: BeanDefinition<GenreListStore> = BeanDefinition<GenreListStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = GenreListStore::class,
            qualifier = null,
            definition = StoreFactory.genreListStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_13: FactoryInstanceFactory<GenreListStore> = factoryInstanceFactory(definition_13, this)
        KoinDefinition<GenreListStore>(module = this, factory = factory_13)

        val definition_14: BeanDefinition<CoinHistoryStore> = BeanDefinition<CoinHistoryStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = CoinHistoryStore::class,
            qualifier = null,
            definition = StoreFactory.coinHistoryStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_14: FactoryInstanceFactory<CoinHistoryStore> = factoryInstanceFactory(definition_14, this)
        KoinDefinition<CoinHistoryStore>(module = this, factory = factory_14)

        // AccountStore and AccountLeaveStore are independent factories, so each lookup builds only
        // the type requested.
        val definition_15: BeanDefinition<AccountStore> = BeanDefinition<AccountStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = AccountStore::class,
            qualifier = null,
            definition = StoreFactory.accountStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_15: FactoryInstanceFactory<AccountStore> = factoryInstanceFactory(definition_15, this)
        KoinDefinition<AccountStore>(module = this, factory = factory_15)

        val definition_16: BeanDefinition<AccountLeaveStore> = BeanDefinition<AccountLeaveStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = AccountLeaveStore::class,
            qualifier = null,
            definition = StoreFactory.accountLeaveStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_16: FactoryInstanceFactory<AccountLeaveStore> = factoryInstanceFactory(definition_16, this)
        KoinDefinition<AccountLeaveStore>(module = this, factory = factory_16)

        val definition_17: BeanDefinition<TutorialStore> = BeanDefinition<TutorialStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = TutorialStore::class,
            qualifier = null,
            definition = StoreFactory.tutorialStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_17: FactoryInstanceFactory<TutorialStore> = factoryInstanceFactory(definition_17, this)
        KoinDefinition<TutorialStore>(module = this, factory = factory_17)

        // SplashStore is a factory like the rest. Code that needs to share one SplashStore must
        // keep the first instance it receives, because a second lookup returns a new one.
        val definition_18: BeanDefinition<SplashStore> = BeanDefinition<SplashStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = SplashStore::class,
            qualifier = null,
            definition = StoreFactory.splashStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_18: FactoryInstanceFactory<SplashStore> = factoryInstanceFactory(definition_18, this)
        KoinDefinition<SplashStore>(module = this, factory = factory_18)

        // EpisodesStore and EpisodeListStore (next) are separate classes in separate packages,
        // each registered on its own.
        val definition_19: BeanDefinition<EpisodesStore> = BeanDefinition<EpisodesStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = EpisodesStore::class,
            qualifier = null,
            definition = StoreFactory.episodesStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_19: FactoryInstanceFactory<EpisodesStore> = factoryInstanceFactory(definition_19, this)
        KoinDefinition<EpisodesStore>(module = this, factory = factory_19)

        val definition_20: BeanDefinition<EpisodeListStore> = BeanDefinition<EpisodeListStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = EpisodeListStore::class,
            qualifier = null,
            definition = StoreFactory.episodeListStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_20: FactoryInstanceFactory<EpisodeListStore> = factoryInstanceFactory(definition_20, this)
        KoinDefinition<EpisodeListStore>(module = this, factory = factory_20)

        val definition_21: BeanDefinition<HomeRankingListStore> = BeanDefinition<HomeRankingListStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = HomeRankingListStore::class,
            qualifier = null,
            definition = StoreFactory.homeRankingListStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_21: FactoryInstanceFactory<HomeRankingListStore> = factoryInstanceFactory(definition_21, this)
        KoinDefinition<HomeRankingListStore>(module = this, factory = factory_21)

        val definition_22: BeanDefinition<PushNotificationSettingStore> = BeanDefinition<PushNotificationSettingStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = PushNotificationSettingStore::class,
            qualifier = null,
            definition = StoreFactory.pushNotificationSettingStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_22: FactoryInstanceFactory<PushNotificationSettingStore> = factoryInstanceFactory(definition_22, this)
        KoinDefinition<PushNotificationSettingStore>(module = this, factory = factory_22)

        // RentalEpisodeStore is independent of RentalStore, and each has its own StoreFactory
        // property.
        val definition_23: BeanDefinition<RentalEpisodeStore> = BeanDefinition<RentalEpisodeStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = RentalEpisodeStore::class,
            qualifier = null,
            definition = StoreFactory.rentalEpisodeStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_23: FactoryInstanceFactory<RentalEpisodeStore> = factoryInstanceFactory(definition_23, this)
        KoinDefinition<RentalEpisodeStore>(module = this, factory = factory_23)

        val definition_24: BeanDefinition<RecommendedComicListStore> = BeanDefinition<RecommendedComicListStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = RecommendedComicListStore::class,
            qualifier = null,
            definition = StoreFactory.recommendedComicListStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val factory_24: FactoryInstanceFactory<RecommendedComicListStore> = factoryInstanceFactory(definition_24, this)
        KoinDefinition<RecommendedComicListStore>(module = this, factory = factory_24)

        // MigrationDataStore closes the 26 factory definitions, one for each action creator
        // registered by the singleton variant. A new feature therefore needs a block in both
        // functions.
        val definition_25: BeanDefinition<MigrationDataStore> = BeanDefinition<MigrationDataStore>(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = MigrationDataStore::class,
            qualifier = null,
            definition = StoreFactory.migrationDataStore,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        // Without this block, Koin would have no definition for MigrationDataStore, and a lookup
        // of it would fail at runtime rather than at compile time.
        val factory_25: FactoryInstanceFactory<MigrationDataStore> = factoryInstanceFactory(definition_25, this)
        KoinDefinition<MigrationDataStore>(module = this, factory = factory_25)
    }
}
