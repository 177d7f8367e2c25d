@file:JvmName("NetworkModuleKt")

package jp.co.galnorex.cwapp.network.di

import androidx.compose.foundation.pager.m_2
import jp.co.galnorex.cwapp.newrelic.NewRelicEventBridge
import org.koin.dsl.module

/**
 * @param withLog ログ出力を設定するか
 * @param appVersion アプリバージョン
 * @param [newRelicEventBridge] NewRelicのログの為のBridgeクラス
 */
fun getNetworkModules(
    withLog: Boolean,
    appVersion: String,
    newRelicEventBridge: NewRelicEventBridge,
) = module(moduleDeclaration = m_2(withLog, appVersion, newRelicEventBridge, 4))
