/*
 * Application entry point that sets up process-wide services before any activity exists. The order
 * of steps in onCreate matters, because later steps resolve or use what earlier ones set up.
 */
package jp.co.galnorex.cwapp.android

import android.app.Application
import app.billing.di.BillingModule
import app.di.koin.EmptyKoinConfig
import app.di.koin.KoinStartupConfig
import app.lifecycle.ActivityLifecycleObserver
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier
import jp.co.galnorex.cwapp.android.di.provideViewModels
import jp.co.galnorex.cwapp.android.ext.AndroidSecureValueStore
import jp.co.galnorex.cwapp.android.ext.FirebaseAndroidImpl
import jp.co.galnorex.cwapp.android.ext.NewRelicAndroidImpl
import jp.co.galnorex.cwapp.android.services.notification.NotifierFactory
import jp.co.galnorex.cwapp.billing.BillingContract
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * Starts the app's services: logging, Firebase (from the google-services values in res), the Koin graph with the
 * backend of [BuildConfig], the Play Billing connection, the Adjust lifecycle
 * hook and the notification channels.
 */
class CwApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Napier logs only in debug builds; release builds install no antilog.
        if (BuildConfig.DEBUG) Napier.base(DebugAntilog())
        // Runs before startKoin, whose startup config builds the Firebase analytics bridge.
        FirebaseApp.initializeApp(this)
        startKoin {
            androidContext(this@CwApplication)
            // Takes the API URL and key from the build, with the version name as its userId. Its
            // registrations run before the billing and view-model modules are added.
            KoinStartupConfig(
                isDebug = BuildConfig.DEBUG,
                userId = BuildConfig.VERSION_NAME,
                apiUrl = BuildConfig.API_URL,
                apiKey = BuildConfig.API_KEY,
                firebaseBridge = FirebaseAndroidImpl(FirebaseAnalytics.getInstance(this@CwApplication)),
                secureValueStore = AndroidSecureValueStore(this@CwApplication),
                newRelicBridge = NewRelicAndroidImpl(),
                extraConfig = EmptyKoinConfig.EMPTY,
            ).invoke(this)
            modules(module(moduleDeclaration = BillingModule.instance), provideViewModels())
        }
        // Play Billing for the life of the app: connect once; when connected, unfinished purchases are fetched.
        get<BillingContract.Service>().start()
        // Only activities created after this call are observed, and the activity is always created
        // after Application.onCreate.
        registerActivityLifecycleCallbacks(ActivityLifecycleObserver())
        NotifierFactory.setupChannels(this)
    }
}
