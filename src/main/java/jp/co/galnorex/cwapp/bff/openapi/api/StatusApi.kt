package jp.co.galnorex.cwapp.bff.openapi.api

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.utils.EmptyContent
import io.ktor.util.reflect.typeInfoImpl
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.ApiClient
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.HttpResponse
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.RequestConfig
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.RequestMethod
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.TypedBodyProvider
import jp.co.galnorex.cwapp.bff.openapi.models.AppVersionResponseEntity
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json

/**
 * @param baseUrl The base URL to use for requests made by the resulting client, defaults to http://localhost:8080.
 * @param httpClientEngine The HttpClientEngine to be used for requests made by the resulting client.
 * @param httpClientConfig The config block to use to customize the HttpClient.
 */
open class StatusApi : ApiClient {

    constructor(
        baseUrl: String = "http://localhost:8080",
        httpClientEngine: HttpClientEngine? = null,
        httpClientConfig: ((HttpClientConfig<*>) -> Unit)? = null,
        jsonSerializer: Json = ApiClient.JSON_DEFAULT,
    ) : super(baseUrl, httpClientEngine, httpClientConfig, jsonSerializer)

    /**
     * Takes an already built HttpClient, so no engine, config block or JSON serializer is passed
     * to ApiClient from this constructor.
     */
    constructor(
        baseUrl: String,
        httpClient: HttpClient,
    ) : super(baseUrl, httpClient)

    /**
     * 最新アプリバージョン取得API 
     * システムの最新アプリバージョンを取得します。 
     * @return [AppVersionResponseEntity]
     */
    @OptIn(ExperimentalStdlibApi::class)
    open suspend fun getAppVersion(): HttpResponse<AppVersionResponseEntity> {

        // Both scheme names go with every call, paired with requiresAuthentication = true below.
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableConfig = RequestConfig<Any?>(
            method = RequestMethod.GET,
            path = "/v1/status/app_version",
            headers = mutableMapOf<String, String>(),
            query = mutableMapOf<String, List<String>>(),
            requiresAuthentication = true,
        )

        // A GET sends no body, so EmptyContent is passed.
        val response = request(
            localVariableConfig,
            EmptyContent,
            localVariableAuthNames
        )

        // javaType is experimental stdlib API, hence the OptIn on this method; typeOf keeps the
        // full Kotlin type for decoding AppVersionResponseEntity, which the KClass alone does not
        // carry.
        val type = typeOf<AppVersionResponseEntity>()
        return HttpResponse(
            response,
            TypedBodyProvider(typeInfoImpl(type.javaType, AppVersionResponseEntity::class, type))
        )

    }


}
