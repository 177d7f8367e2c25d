/*
 * Supplies a Koin scope for a ComponentCallbacks owner. Mode 0 reuses an existing scope and
 * creates one only when none exists; other modes call createScope directly.
 */
package koin.scope

import android.content.ComponentCallbacks
import org.koin.android.scope.createScope
import org.koin.android.scope.getScopeOrNull
import org.koin.core.scope.Scope

internal class ScopeOrCreateLambda(
    private val owner: ComponentCallbacks,
    private val mode: Int,
) : Function0<Scope> {
    override fun invoke(): Scope =
        when (mode) {
            0 -> owner.getScopeOrNull() ?: owner.createScope()
            else -> owner.createScope()
        }
}
