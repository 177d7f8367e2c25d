/*
 * Declares the Koin definitions for networking. One HttpClient singleton is shared by eight API
 * singletons. Each API is built on that ready-made client, so the client must already handle JSON,
 * and each gets the key before it is first handed out. The "baseUrl" and "apiKey" qualifiers must
 * be defined in the same Koin graph, or resolving any API fails.
 */
package jp.co.galnorex.cwapp.network.di

import io.ktor.client.HttpClient
import jp.co.galnorex.cwapp.bff.openapi.api.CoinApi
import jp.co.galnorex.cwapp.bff.openapi.api.ComicsApi
import jp.co.galnorex.cwapp.bff.openapi.api.EpisodesApi
import jp.co.galnorex.cwapp.bff.openapi.api.LabelsApi
import jp.co.galnorex.cwapp.bff.openapi.api.ScreensApi
import jp.co.galnorex.cwapp.bff.openapi.api.SearchApi
import jp.co.galnorex.cwapp.bff.openapi.api.StatusApi
import jp.co.galnorex.cwapp.bff.openapi.api.UsersApi
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.ApiClient
import jp.co.galnorex.cwapp.network.createAppHttpClient
import jp.co.galnorex.cwapp.newrelic.NewRelicEventBridge
import org.koin.dsl.ModuleDeclaration
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Body of the network module: one HttpClient (createAppHttpClient) and the eight BFF APIs on it,
 * each with the base URL and the API key (X-API-Environment-Key) registered by getApiModules.
 */
fun networkModuleDeclaration(
    withLog: Boolean,
    appVersion: String,
    newRelicEventBridge: NewRelicEventBridge,
): ModuleDeclaration = {
    single<HttpClient> { createAppHttpClient(withLog, appVersion, get(), newRelicEventBridge) }
    single { CoinApi(baseUrl(), get<HttpClient>()).withApiKey(this) }
    single { ComicsApi(baseUrl(), get<HttpClient>()).withApiKey(this) }
    single { EpisodesApi(baseUrl(), get<HttpClient>()).withApiKey(this) }
    single { LabelsApi(baseUrl(), get<HttpClient>()).withApiKey(this) }
    single { ScreensApi(baseUrl(), get<HttpClient>()).withApiKey(this) }
    single { SearchApi(baseUrl(), get<HttpClient>()).withApiKey(this) }
    single { StatusApi(baseUrl(), get<HttpClient>()).withApiKey(this) }
    single { UsersApi(baseUrl(), get<HttpClient>()).withApiKey(this) }
}

/**
 * Resolved on every API creation. A missing "baseUrl" definition fails there, not at module load.
 */
private fun Scope.baseUrl(): String = get(named("baseUrl"))

/**
 * setApiKey without paramName sets the first API key scheme. It throws if the client has none
 * configured.
 */
private fun <T : ApiClient> T.withApiKey(scope: Scope): T = apply { setApiKey(scope.get(named("apiKey"))) }
