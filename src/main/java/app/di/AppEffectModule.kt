/*
 * Registers a single shared AppEffect in Koin, built with the container's UserLocalDataFacade.
 */
package app.di

import jp.co.galnorex.cwapp.sideeffect.AppEffect
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade
import org.koin.core.module.Module

val AppEffectModule: Module.() -> Unit = {
    single { AppEffect(get<UserLocalDataFacade>()) }
}
