/*
 * Wraps four coin endpoints for balance, history, vouchers and purchase, each as one suspend call.
 * Every method builds the same pieces in the same order: auth scheme names, body, query map and
 * header map. It packs these with the path and method into a RequestConfig and hands them to a
 * request helper inherited from ApiClient. It then wraps the raw reply in an HttpResponse typed to
 * the expected entity. The class keeps no state of its own, since connection settings come from
 * whichever ApiClient constructor built it.
 */
package jp.co.galnorex.cwapp.bff.openapi.api

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.utils.EmptyContent
import io.ktor.util.reflect.typeInfo

import jp.co.galnorex.cwapp.bff.openapi.infrastructure.ApiClient
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.HttpResponse
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.RequestConfig
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.RequestMethod
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.TypedBodyProvider
import jp.co.galnorex.cwapp.bff.openapi.models.CoinBalanceResponseEntity
import jp.co.galnorex.cwapp.bff.openapi.models.CoinHistoriesResponseEntity
import jp.co.galnorex.cwapp.bff.openapi.models.PostPurchaseRequestEntity
import jp.co.galnorex.cwapp.bff.openapi.models.VouchersResponseEntity

import kotlinx.serialization.json.Json

open class CoinApi : ApiClient {

    /**
     * Lets ApiClient build its own client from an optional engine and config. The default base URL
     * is localhost, so callers must pass a real one to reach any other server.
     */
    constructor(
        baseUrl: String = "http://localhost:8080",
        httpClientEngine: HttpClientEngine? = null,
        httpClientConfig: ((HttpClientConfig<*>) -> Unit)? = null,
        jsonSerializer: Json = ApiClient.JSON_DEFAULT
    ) : super(baseUrl, httpClientEngine, httpClientConfig, jsonSerializer)

    /**
     * Reuses an HttpClient built elsewhere instead of creating one from an engine and config.
     */
    constructor(baseUrl: String, httpClient: HttpClient) : super(baseUrl, httpClient)

    /**
     * コイン所有量取得
     */
    open suspend fun getCoinBalance(): HttpResponse<CoinBalanceResponseEntity> {
        // Auth scheme names handed to the request helper; all four endpoints here pass the same
        // two.
        val localVariableAuthNames = listOf("bearerAuth","environmentKey")
        // A GET carries no payload, so an empty body is sent.
        val localVariableBody = EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // Every endpoint in this class sets requiresAuthentication to true and sends no extra
        // headers.
        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.GET,
            "/v1/coin/balance",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true
        )

        val response = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames,
        )

        // Pairs the raw response with runtime type info for the entity, because the generic type
        // parameter is erased and the provider needs it to decode the body.
        return HttpResponse(response, TypedBodyProvider(typeInfo<CoinBalanceResponseEntity>()))
    }

    /**
     * コイン履歴取得
     * @param offset 取得開始位置 (optional, default to 0)
     * @param limit 取得件数 (optional, default to 20)
     */
    open suspend fun getCoinHistories(
            offset: Int? = 0,
            limit: Int? = 20
    ): HttpResponse<CoinHistoriesResponseEntity> {
        val localVariableAuthNames = listOf("bearerAuth","environmentKey")
        val localVariableBody = EmptyContent
        // A null offset or limit drops that key instead of sending it empty. With no arguments the
        // defaults apply, so the query becomes offset=0&limit=20.
        val localVariableQuery = mutableMapOf<String, List<String>>()
                .apply {
                // Each value is wrapped in a one-element list because the query map allows several
                // values per key.
                offset?.let { put("offset", listOf("$it")) }
                limit?.let { put("limit", listOf("$it")) }
        }

        val localVariableHeaders = mutableMapOf<String, String>()

        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.GET,
            "/v1/coin/histories",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true
        )

        val response = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames,
        )

        return HttpResponse(response, TypedBodyProvider(typeInfo<CoinHistoriesResponseEntity>()))
    }

    /**
     * 引換券一覧取得
     */
    open suspend fun getVouchers(): HttpResponse<VouchersResponseEntity> {
        val localVariableAuthNames = listOf("bearerAuth","environmentKey")
        val localVariableBody = EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.GET,
            "/v1/coin/vouchers",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true
        )

        val response = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames,
        )

        return HttpResponse(response, TypedBodyProvider(typeInfo<VouchersResponseEntity>()))
    }

    /**
     * コイン購入
     * @param postPurchaseRequestEntity  (optional)
     */
    open suspend fun postPurchase(postPurchaseRequestEntity: PostPurchaseRequestEntity? = null): HttpResponse<CoinBalanceResponseEntity> {
        val localVariableAuthNames = listOf("bearerAuth","environmentKey")
        // The parameter is optional, so a null entity is passed through as the body unchanged.
        val localVariableBody = postPurchaseRequestEntity
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.POST,
            "/v1/coin/purchase",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true
        )

        // Unlike the three GET methods, this one goes through jsonRequest, the helper given an
        // object body rather than EmptyContent.
        val response = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames,
        )

        // A purchase answers with the balance entity, the same type getCoinBalance decodes.
        return HttpResponse(response, TypedBodyProvider(typeInfo<CoinBalanceResponseEntity>()))
    }

}
