/*
 * An effect that, when launched in a coroutine scope, builds a load action from the lazily held
 * state and dispatches it to the migration data store.
 */
package app.account.migration

import jp.co.galnorex.cwapp.android.ui.account.migrationdata.migrationDataScreenLambda0
import jp.co.galnorex.cwapp.migrationdata.MigrationDataStore
import kotlinx.coroutines.CoroutineScope

internal class MigrationDataLoadEffect(
    private val store: MigrationDataStore,
    private val lazyState: Lazy<Any>,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        store.dispatch(migrationDataScreenLambda0(lazyState).load())
    }
}
