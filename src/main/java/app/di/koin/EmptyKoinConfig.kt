/*
 * Provides a do-nothing Koin configuration, shared through one EMPTY instance.
 */
package app.di.koin

import org.koin.core.KoinApplication

internal class EmptyKoinConfig : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) = Unit

    internal companion object {
        val EMPTY = EmptyKoinConfig()
    }
}
