/*
 * Configures a Koin application at startup by first running a caller-supplied configuration, then
 * registering one combined list of modules built from the constructor values. The debug flag, user
 * id and New Relic bridge feed the network modules, and the API URL and key feed the API modules.
 * The native bridges and stores are either handed to specific module factories or registered
 * directly as singletons.
 */
package app.di.koin

import jp.co.galnorex.cwapp.bff.getApiModules
import jp.co.galnorex.cwapp.di.getUseCaseModule
import jp.co.galnorex.cwapp.firebase.FirebaseNativeBridge
import jp.co.galnorex.cwapp.firebase.di.getFirebaseModule
import jp.co.galnorex.cwapp.inappreview.di.getInAppReviewFacadeModule
import jp.co.galnorex.cwapp.network.di.getNetworkModules
import jp.co.galnorex.cwapp.newrelic.NewRelicEventBridge
import jp.co.galnorex.cwapp.repositoryimpl.di.getDatabaseModule
import jp.co.galnorex.cwapp.repositoryimpl.di.getRepositoryModules
import jp.co.galnorex.cwapp.repositoryimpl.di.getSqlDriverModule
import jp.co.galnorex.cwapp.sideeffect.di.getEffectModule
import jp.co.galnorex.cwapp.storage.di.getKeyValueStoreModule
import jp.co.galnorex.cwapp.storage.secure.NativeSecureValueStore
import jp.co.galnorex.cwapp.util.di.getInAppData
import jp.co.galnorex.cwapp.util.di.getUserDataFacadeModule
import jp.co.galnorex.di.feature.getActionModules
import jp.co.galnorex.di.feature.getStoreModule
import org.koin.core.KoinApplication
import org.koin.dsl.module

internal class KoinStartupConfig(
    private val isDebug: Boolean,
    private val userId: String,
    private val apiUrl: String,
    private val apiKey: String,
    private val firebaseBridge: FirebaseNativeBridge,
    private val secureValueStore: NativeSecureValueStore,
    private val newRelicBridge: NewRelicEventBridge,
    private val extraConfig: (KoinApplication) -> Unit,
) : (KoinApplication) -> Unit {
    /**
     * Called with the application being started; nothing is registered until extraConfig returns,
     * and an exception thrown from extraConfig stops all module registration.
     */
    override fun invoke(koinApplication: KoinApplication) {
        extraConfig.invoke(koinApplication)
        // Every module list is joined with + into one list and passed in a single modules call, so
        // the order written here is the order Koin receives them.
        koinApplication.modules(
            modules = getNetworkModules(
                isDebug,
                userId,
                newRelicBridge,
            ) + getApiModules(
                apiUrl,
                apiKey,
            ) +
                getRepositoryModules() +
                getUseCaseModule(userId) +
                getActionModules() +
                getStoreModule() +
                getSqlDriverModule() +
                getDatabaseModule() +
                getFirebaseModule(firebaseBridge) +
                getKeyValueStoreModule() +
                getUserDataFacadeModule() +
                getInAppData() +
                getInAppReviewFacadeModule() +
                getEffectModule() +
                module {
                    // Wrapping these already-built instances in single makes the same objects
                    // injectable by type; Koin hands out these instances rather than creating new
                    // ones.
                    single { secureValueStore }
                    single { newRelicBridge }
                }
        )
    }
}
