/*
 * Registers one shared AppEffect in Koin, resolving its constructor dependency from the container.
 */
package jp.co.galnorex.cwapp.sideeffect.di

import jp.co.galnorex.cwapp.sideeffect.AppEffect
import org.koin.core.module.Module
import org.koin.dsl.module

fun getEffectModule(): Module = module {
    single { AppEffect(get()) }
}
