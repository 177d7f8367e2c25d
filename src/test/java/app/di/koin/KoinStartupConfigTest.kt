/*
 * Robolectric tests that start Koin as the app does, against a local BFF server. Each test gets a
 * fresh Koin and server from the Before and After methods. The first test checks the scope of
 * every ActionCreator and Store, and the second drives splash and tutorial Stores through real
 * HTTP calls. awaitState pumps the main looper, where the Stores' coroutines run, until a wanted
 * state appears.
 */
package app.di.koin

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.billing.di.BillingModule
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.galnorex.cwapp.android.ext.AndroidSecureValueStore
import jp.co.galnorex.cwapp.android.ext.FirebaseAndroidImpl
import jp.co.galnorex.cwapp.android.ext.NewRelicAndroidImpl
import jp.co.galnorex.cwapp.billing.BillingContract
import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.redux.Store
import jp.co.galnorex.cwapp.splash.InitialScreen
import jp.co.galnorex.cwapp.splash.SplashActionCreator
import jp.co.galnorex.cwapp.splash.SplashStore
import jp.co.galnorex.cwapp.tutorial.TutorialActionCreator
import jp.co.galnorex.cwapp.tutorial.TutorialStore
import jp.co.galnorex.cwapp.stub.bff.BffStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.definition.Kind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Koin started as the Application will start it: KoinStartupConfig plus the billing module, against
 * the stand-in backend of stubs/bff.
 */
@RunWith(RobolectricTestRunner::class)
class KoinStartupConfigTest {

    /**
     * The server and KoinStartupConfig get the same apiKey, so the app's requests carry the key
     * the server was built with.
     */
    private val bff = BffStubServer(0, apiKey = "test-key")

    @Before
    fun start() {
        bff.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Firebase must be initialized before Koin, because FirebaseAnalytics.getInstance(app)
        // inside the config needs a default FirebaseApp.
        FirebaseApp.initializeApp(
            app,
            FirebaseOptions.Builder()
                .setApplicationId("1:000000000000:android:0000000000000000")
                .setProjectId("cwapp-local")
                .setApiKey("A" + "x".repeat(38))
                .setGcmSenderId("000000000000")
                .build()
        )
        startKoin {
            androidContext(app)
            KoinStartupConfig(
                isDebug = true,
                userId = "1.2.1",
                apiUrl = bff.baseUrl,
                apiKey = "test-key",
                firebaseBridge = FirebaseAndroidImpl(FirebaseAnalytics.getInstance(app)),
                secureValueStore = AndroidSecureValueStore(app),
                newRelicBridge = NewRelicAndroidImpl(),
                extraConfig = EmptyKoinConfig.EMPTY,
            ).invoke(this)
            // The billing module is added after KoinStartupConfig, as the app adds it.
            modules(module(moduleDeclaration = BillingModule.instance))
        }
    }

    @After
    fun stop() {
        // Koin stops before the server, so no resolved client still points at it. Clearing
        // Firebase instances lets the next test initialize the default app again.
        stopKoin()
        bff.stop()
        FirebaseApp.clearInstancesForTest()
    }

    /** Every ActionCreator (a single) and every Store (a ViewModel, a factory) registered resolves. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyActionCreatorAndStoreResolves() {
        val koin = GlobalContext.get()
        // Keys can point at the same definition when it is bound to several types, so distinct
        // keeps one per definition.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        val creators = definitions.filter { it.primaryType.simpleName!!.endsWith("ActionCreator") }
        val stores = definitions.filter { Store::class.java.isAssignableFrom(it.primaryType.java) }
        assertEquals(setOf(Kind.Singleton), creators.map { it.kind }.toSet())
        assertEquals(setOf(Kind.Factory), stores.map { it.kind }.toSet())
        // Both counts are fixed, so adding or removing a feature's ActionCreator or Store means
        // updating them.
        assertEquals(26, creators.size)
        assertEquals(26, stores.size)
        // Two gets returning one object prove a single; two different objects below prove a
        // factory.
        creators.forEach { assertSame(koin.get<Any>(it.primaryType), koin.get<Any>(it.primaryType)) }
        stores.forEach { assertNotSame(koin.get<Any>(it.primaryType), koin.get<Any>(it.primaryType)) }
        // Resolving each billing contract type fails the test if any binding is missing.
        listOf(
            BillingContract.Service::class, BillingContract.Presenter::class,
            BillingContract.StatusNotifier::class, BillingContract.PendingItemNotifier::class,
        ).forEach { koin.get<Any>(it) }
    }

    /**
     * Splash against the stand-in backend: with no user it ends in the tutorial; after the
     * tutorial's signup, a new splash ends in home.
     */
    @Test
    fun splashEndsInTutorialThenHomeAfterSignup() {
        val koin = GlobalContext.get()
        val splash = koin.get<SplashStore>()
        splash.dispatch(koin.get<SplashActionCreator>().load())
        // With an empty server and no stored user, splash must pick the tutorial.
        assertEquals(InitialScreen.Tutorial, splash.awaitState { it.status == Status.Success }.initialScreen)

        val tutorial = koin.get<TutorialStore>()
        tutorial.dispatch(koin.get<TutorialActionCreator>().startApp(emptyList()))
        tutorial.awaitState { it.signupUserStatus == Status.Success }
        // Exactly one user exists on the server, so signup ran once.
        assertEquals(1, bff.userIds().size)

        // Stores are factories, so this is a new SplashStore starting from its initial state, not
        // the first one's Success.
        val splashAgain = koin.get<SplashStore>()
        splashAgain.dispatch(koin.get<SplashActionCreator>().load())
        assertEquals(InitialScreen.Home, splashAgain.awaitState { it.status == Status.Success }.initialScreen)
    }

    /** Runs the main looper (viewModelScope) until the state matches; fails on a Failure status or after 10 s. */
    private fun <S : State> Store<S>.awaitState(done: (S) -> Boolean): S {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Idling the main looper runs the tasks the Stores posted. The sleep gives work on
            // other threads time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            val state = observeState().value
            // A Failure status fails at once, with the state in the message, instead of waiting
            // out the 10 s.
            assertFalse("$state", state.status is Status.Failure)
            if (done(state)) return state
            Thread.sleep(20)
        }
        throw AssertionError("timed out: ${observeState().value}")
    }
}
