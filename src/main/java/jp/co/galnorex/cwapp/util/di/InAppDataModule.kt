/*
 * Koin module that binds one shared InAppDataImpl to InAppData, with its storage injected.
 */
package jp.co.galnorex.cwapp.util.di

import jp.co.galnorex.cwapp.util.inapp.InAppData
import jp.co.galnorex.cwapp.util.inapp.InAppDataImpl
import org.koin.dsl.module

fun getInAppData() = module { single<InAppData> { InAppDataImpl(get()) } }
