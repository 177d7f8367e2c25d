/*
 * Exposes the given base URL and API key as Koin singletons that other definitions look up by
 * name.
 */
package jp.co.galnorex.cwapp.bff

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

// APIの接続先とキーを提供するモジュール
internal fun getApiModules(baseUrl: String, apiKey: String): Module {
    return module {

        single(named("baseUrl")) { baseUrl }

        single(named("apiKey")) { apiKey }

    }
}
