@file:JvmName("NetworkModuleKt")

package jp.co.galnorex.cwapp.network.di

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
) = module(moduleDeclaration = networkModuleDeclaration(withLog, appVersion, newRelicEventBridge))
