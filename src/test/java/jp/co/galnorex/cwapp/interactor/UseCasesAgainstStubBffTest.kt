/*
 * Starts the stub backend, then starts Koin with the app's network, API, repository, use-case,
 * database, storage and analytics modules pointed at it, and stops both after each test. One test
 * runs sign-up, home screen, search history and follows through use cases fetched from Koin,
 * checking results against the stub's own records. The other walks Koin's registry and resolves
 * every use case. Koin's context is global, so each startKoin must be paired with stopKoin, or the
 * next test's start throws.
 */
package jp.co.galnorex.cwapp.interactor

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import jp.co.galnorex.cwapp.android.ext.AndroidSecureValueStore
import jp.co.galnorex.cwapp.android.ext.NewRelicAndroidImpl
import jp.co.galnorex.cwapp.bff.getApiModules
import jp.co.galnorex.cwapp.di.getUseCaseModule
import jp.co.galnorex.cwapp.firebase.FirebaseNativeBridge
import jp.co.galnorex.cwapp.firebase.di.getFirebaseModule
import jp.co.galnorex.cwapp.inappreview.di.getInAppReviewFacadeModule
import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.network.di.getNetworkModules
import jp.co.galnorex.cwapp.newrelic.NewRelicEventBridge
import jp.co.galnorex.cwapp.repositoryimpl.di.getDatabaseModule
import jp.co.galnorex.cwapp.repositoryimpl.di.getRepositoryModules
import jp.co.galnorex.cwapp.repositoryimpl.di.getSqlDriverModule
import jp.co.galnorex.cwapp.sideeffect.di.getEffectModule
import jp.co.galnorex.cwapp.storage.di.getKeyValueStoreModule
import jp.co.galnorex.cwapp.storage.secure.NativeSecureValueStore
import jp.co.galnorex.cwapp.stub.bff.BffStubServer
import jp.co.galnorex.cwapp.usecase.FollowComic
import jp.co.galnorex.cwapp.usecase.GetHomeScreen
import jp.co.galnorex.cwapp.usecase.GetSearchHistory
import jp.co.galnorex.cwapp.usecase.GetZalvaTia
import jp.co.galnorex.cwapp.usecase.None
import jp.co.galnorex.cwapp.usecase.SampleUseCase
import jp.co.galnorex.cwapp.usecase.SaveSearchWord
import jp.co.galnorex.cwapp.usecase.SignupUser
import jp.co.galnorex.cwapp.util.di.getInAppData
import jp.co.galnorex.cwapp.util.di.getUserDataFacadeModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * Use cases through the repositories, the app's Ktor client (API key, bearer token, JSON) and the
 * stand-in backend of stubs/bff, with the data modules as KoinStartupConfig joins them.
 */
@RunWith(RobolectricTestRunner::class)
class UseCasesAgainstStubBffTest {

    /**
     * The same key string is passed to getApiModules below, so the client and the stub share one
     * API key.
     */
    private val bff = BffStubServer(0, apiKey = "test-key")

    /**
     * Every call does nothing, so getFirebaseModule can be satisfied without Firebase.
     */
    private object NoAnalytics : FirebaseNativeBridge {
        override fun setUserId(userId: String?) {}
        override fun setUserProperties(key: String, value: String) {}
        override fun sendEvent(key: String, value: Map<String, Any>?) {}
        override fun sendScreen(screenName: String, value: Map<String, Any>?) {}
    }

    @Before
    fun start() {
        // The server is started before Koin, and its baseUrl is read while the modules are built.
        bff.start()
        val context = ApplicationProvider.getApplicationContext<Application>()
        startKoin {
            androidContext(context)
            modules(
                getNetworkModules(false, "1.0.0", NewRelicAndroidImpl()) + getApiModules(bff.baseUrl, "test-key") +
                    getRepositoryModules() + getUseCaseModule("1.0.0") + getSqlDriverModule() + getDatabaseModule() +
                    getFirebaseModule(NoAnalytics) + getKeyValueStoreModule() + getUserDataFacadeModule() + getInAppData() +
                    getInAppReviewFacadeModule() + getEffectModule() +
                    module {
                        // Binds the Android secure store over the test context and a NewRelic
                        // bridge under their interface types.
                        single<NativeSecureValueStore> { AndroidSecureValueStore(context) }
                        single<NewRelicEventBridge> { NewRelicAndroidImpl() }
                    }
            )
        }
    }

    @After
    fun stop() {
        // Clears the global Koin context so the next test's startKoin can run.
        stopKoin()
        bff.stop()
    }

    @Test
    fun signUpThenHomeScreenSearchHistoryAndFollows() = runBlocking {
        // After sign-up, the stub holds exactly one user id, the returned one, so the account was
        // created on the backend once.
        val user = get<SignupUser>(SignupUser::class.java).execute(None)
        assertEquals(listOf(user.id), bff.userIds())

        val home = get<GetHomeScreen>(GetHomeScreen::class.java).execute(emptyList())
        // The follow step below relies on at least one recommended comic.
        assertTrue(home.banners.isNotEmpty() && home.recommendedComics.isNotEmpty())

        get<SaveSearchWord>(SaveSearchWord::class.java).execute(SaveSearchWord.request("ninja"))
        // The saved word comes back from the history, mapped to its word field.
        assertEquals(listOf("ninja"), get<GetSearchHistory>(GetSearchHistory::class.java).execute(None).map { it.word })

        // The first recommended comic is followed and then read back with request 0; exactly that
        // id must come back.
        val comicId = home.recommendedComics.first().comicId
        get<FollowComic>(FollowComic::class.java).execute(ComicModel.of(comicId))
        val follows = get<GetZalvaTia>(GetZalvaTia::class.java).execute(GetZalvaTia.request(0))
        assertEquals(listOf(comicId), follows.map { it.comicId })
    }

    /** Every use case of getUseCaseModule resolves; SampleUseCase is the template's, with no repository in the app. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyRegisteredUseCaseResolves() {
        // Reads the registry's definitions, which is an internal API and needs the opt-in. It
        // keeps primary types in the use-case package except SampleUseCase and expects 52 distinct
        // ones.
        val koin = GlobalContext.get()
        val useCases = koin.instanceRegistry.instances.values.map { it.beanDefinition.primaryType }
            .filter { it.java.`package`?.name == "jp.co.galnorex.cwapp.usecase" && it != SampleUseCase::class }
        assertEquals(52, useCases.distinct().size)
        // Resolving by class builds each use case, so a definition with a dependency that cannot
        // be built throws and fails the test.
        useCases.forEach { koin.get<Any>(it) }
    }
}
