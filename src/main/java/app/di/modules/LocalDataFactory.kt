/*
 * Builds local-data implementations for Koin. Each instance holds an integer kind fixed by its
 * companion object. invoke resolves one storage dependency from the given Scope and wraps it: kind
 * 0 yields InAppDataImpl over KeyValueStorage, and any other kind yields UserLocalDataFacadeImpl
 * over NativeSecureValueStore.
 */
package app.di.modules

import jp.co.galnorex.cwapp.storage.keyvalue.KeyValueStorage
import jp.co.galnorex.cwapp.storage.secure.NativeSecureValueStore
import jp.co.galnorex.cwapp.util.inapp.InAppDataImpl
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacadeImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * 端末ローカルデータDIのファクトリ。
 */
class LocalDataFactory private constructor(
    private val kind: Int
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(s: Scope, p: ParametersHolder): Any = when (kind) {
        0 -> InAppDataImpl(
            s.get<KeyValueStorage>(qualifier = null, parameters = null)
        )
        else -> UserLocalDataFacadeImpl(
            s.get<NativeSecureValueStore>(qualifier = null, parameters = null)
        )
    }

    companion object {
        /**
         * Kind 0 selects the InAppDataImpl branch, and kind 1 falls through to the else branch.
         */
        val inAppDataFactory: LocalDataFactory = LocalDataFactory(0)
        val userLocalDataFactory: LocalDataFactory = LocalDataFactory(1)
    }
}
