/*
 * Koin module that provides one shared UserLocalDataFacadeImpl as UserLocalDataFacade, with its
 * store resolved by get().
 */
package jp.co.galnorex.cwapp.util.di

import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacadeImpl
import org.koin.dsl.module

fun getUserDataFacadeModule() = module { single<UserLocalDataFacade> { UserLocalDataFacadeImpl(get()) } }
