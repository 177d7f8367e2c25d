/*
 * Wraps the comic catalogue endpoints of a remote HTTP API as suspend calls built on the shared
 * ApiClient base. Every method follows the same path: it gathers the non-null arguments into a
 * query map, fills a GET RequestConfig with a fixed or templated path, passes it with an empty
 * body and the names "bearerAuth" and "environmentKey" to the inherited request, and wraps the
 * result in an HttpResponse typed to the expected model. Methods hold no state between calls, so
 * they can be called in any order once the client is built.
 */
package jp.co.galnorex.cwapp.bff.openapi.api

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.util.reflect.typeInfo

import jp.co.galnorex.cwapp.bff.openapi.infrastructure.ApiClient
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.HttpResponse
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.RequestConfig
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.RequestMethod
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.TypedBodyProvider
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.toMultiValue
import jp.co.galnorex.cwapp.bff.openapi.models.CategoriesResponseEntity
import jp.co.galnorex.cwapp.bff.openapi.models.ComicsResponseEntity
import jp.co.galnorex.cwapp.bff.openapi.models.RankingTypesResponseEntity
import jp.co.galnorex.cwapp.bff.openapi.models.RecommendationCategoryEntity

import kotlinx.serialization.json.Json

/**
 * Kept open, as are all its calls, so a subclass can override any single endpoint while inheriting
 * the request plumbing from ApiClient.
 */
open class ComicsApi : ApiClient {

    constructor(
        baseUrl: String = "http://localhost:8080",
        httpClientEngine: HttpClientEngine? = null,
        httpClientConfig: ((HttpClientConfig<*>) -> Unit)? = null,
        jsonSerializer: Json = ApiClient.JSON_DEFAULT
    ) : super(
        baseUrl = baseUrl,
        httpClientEngine = httpClientEngine,
        httpClientConfig = httpClientConfig,
        jsonSerializer = jsonSerializer
    )

    /**
     * Reuses a client the caller already built instead of creating one; no JSON serializer is
     * passed here, so decoding follows whatever that client and ApiClient set up.
     */
    constructor(
        baseUrl: String,
        httpClient: HttpClient
    ) : super(
        baseUrl = baseUrl,
        httpClient = httpClient
    )

    /**
     * 作品一覧を返す
     *
     * @param genre2Id Genre 2 ID (optional)
     * @param genre3Id Genre 3 ID (optional)
     * @param tagId Tag ID (optional)
     * @param dailyRewardOnly Daily Reward Only (optional)
     * @param offset Pagination offset (optional, default to 0)
     * @param limit Pagination limit (optional, default to 20)
     * @param sort Sort field (optional, default to "latest_episode_published_at")
     * @param order Sort order (optional, default to "desc")
     * @return [ComicsResponseEntity]
     */
    open suspend fun getComics(genre2Id: kotlin.String? = null, genre3Id: kotlin.String? = null, tagId: kotlin.String? = null, dailyRewardOnly: kotlin.Boolean? = null, offset: kotlin.Int? = 0, limit: kotlin.Int? = 20, sort: kotlin.String? = "latest_episode_published_at", order: kotlin.String? = "desc") : HttpResponse<ComicsResponseEntity> {
        // These scheme names go to request unchanged, and the same pair is used by every endpoint
        // in the class.
        val localVariableAuthNames = listOf("bearerAuth", "environmentKey")

        // GET requests carry no payload, so an empty body is sent.
        val localVariableBody = io.ktor.client.utils.EmptyContent
        // Only non-null arguments become query entries, each as a one-element list of its toString
        // form. Calling getComics() with no arguments therefore sends offset=0, limit=20,
        // sort=latest_episode_published_at and order=desc, while the genre, tag and reward filters
        // are left out entirely.
        val localVariableQuery = mutableMapOf<String, List<String>>()
            .apply {
                genre2Id?.apply { put("genre2_id", listOf(this.toString())) }
                genre3Id?.apply { put("genre3_id", listOf(this.toString())) }
                tagId?.apply { put("tag_id", listOf(this.toString())) }
                // A Boolean is sent as the text "true" or "false".
                dailyRewardOnly?.apply { put("daily_reward_only", listOf(this.toString())) }
                // Because the defaults are non-null, dropping offset or limit from the query takes
                // an explicit null argument.
                offset?.apply { put("offset", listOf(this.toString())) }
                limit?.apply { put("limit", listOf(this.toString())) }
                sort?.apply { put("sort", listOf(this.toString())) }
                order?.apply { put("order", listOf(this.toString())) }
            }
        // No endpoint here adds custom headers; the map is still passed so RequestConfig has a
        // value.
        val localVariableHeaders = mutableMapOf<String, String>()

        // The request is marked as needing authentication, matching the scheme names passed
        // alongside it.
        val localVariableConfig = RequestConfig<Any?>(
            method = RequestMethod.GET,
            path = "/v1/comics",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // The typeInfo captured here tells TypedBodyProvider which model to decode the body into,
        // so changing the generic type on one side alone would mismatch the declared return type.
        return HttpResponse<ComicsResponseEntity>(
            request(
                requestConfig = localVariableConfig,
                body = localVariableBody,
                authNames = localVariableAuthNames,
            ),
            TypedBodyProvider<ComicsResponseEntity>(typeInfo<ComicsResponseEntity>())
        )
    }

    /**
     * ピックアップ作品一覧を取得する
     *
     * @param pickupId ピックアップ ID
     * @param offset Pagination offset (optional, default to 0)
     * @param limit Pagination limit (optional, default to 20)
     * @return [ComicsResponseEntity]
     */
    open suspend fun getComicsByPickup(pickupId: kotlin.String, offset: kotlin.Int? = 0, limit: kotlin.Int? = 20) : HttpResponse<ComicsResponseEntity> {
        // Only paging goes into the query; the pickup id travels in the path instead.
        val localVariableAuthNames = listOf("bearerAuth", "environmentKey")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
            .apply {
                offset?.apply { put("offset", listOf(this.toString())) }
                limit?.apply { put("limit", listOf(this.toString())) }
            }
        val localVariableHeaders = mutableMapOf<String, String>()

        // The id is spliced into the template as its plain text. For example, pickupId "42" gives
        // /v1/comics/pickup_comics/42, with offset and limit still added as query entries.
        val localVariableConfig = RequestConfig<Any?>(
            method = RequestMethod.GET,
            path = "/v1/comics/pickup_comics/{pickup_id}".replace("{"+"pickup_id"+"}", "$pickupId"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        return HttpResponse<ComicsResponseEntity>(
            request(
                requestConfig = localVariableConfig,
                body = localVariableBody,
                authNames = localVariableAuthNames,
            ),
            TypedBodyProvider<ComicsResponseEntity>(typeInfo<ComicsResponseEntity>())
        )
    }

    /**
     * 指定したランキングタイプのランキング作品一覧を取得する
     *
     * @param rankingType ランキングタイプ
     * @param offset Pagination offset (optional, default to 0)
     * @param limit Pagination limit (optional, default to 20)
     * @return [ComicsResponseEntity]
     */
    open suspend fun getDailyRankingByType(rankingType: kotlin.String, offset: kotlin.Int? = 0, limit: kotlin.Int? = 20) : HttpResponse<ComicsResponseEntity> {
        // Same auth names as the other endpoints; only the path template and its placeholder
        // differ from getComicsByPickup.
        val localVariableAuthNames = listOf("bearerAuth", "environmentKey")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
            .apply {
                offset?.apply { put("offset", listOf(this.toString())) }
                limit?.apply { put("limit", listOf(this.toString())) }
            }
        val localVariableHeaders = mutableMapOf<String, String>()

        // The ranking type replaces {ranking_type} verbatim. For example, "total" yields
        // /v1/comics/rankings/daily/total.
        val localVariableConfig = RequestConfig<Any?>(
            method = RequestMethod.GET,
            path = "/v1/comics/rankings/daily/{ranking_type}".replace("{"+"ranking_type"+"}", "$rankingType"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        return HttpResponse<ComicsResponseEntity>(
            request(
                requestConfig = localVariableConfig,
                body = localVariableBody,
                authNames = localVariableAuthNames,
            ),
            TypedBodyProvider<ComicsResponseEntity>(typeInfo<ComicsResponseEntity>())
        )
    }

    /**
     * 利用可能なランキングタイプを取得する
     *
     * @return [RankingTypesResponseEntity]
     */
    open suspend fun getDailyRankingTypes() : HttpResponse<RankingTypesResponseEntity> {
        // Lists the ranking types, which could be offered as input to getDailyRankingByType.
        val localVariableAuthNames = listOf("bearerAuth", "environmentKey")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        // This endpoint takes no parameters, so the query map stays empty and nothing is appended
        // to the URL.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        val localVariableConfig = RequestConfig<Any?>(
            method = RequestMethod.GET,
            path = "/v1/comics/rankings/daily/ranking_types",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        return HttpResponse<RankingTypesResponseEntity>(
            request(
                requestConfig = localVariableConfig,
                body = localVariableBody,
                authNames = localVariableAuthNames,
            ),
            TypedBodyProvider<RankingTypesResponseEntity>(typeInfo<RankingTypesResponseEntity>())
        )
    }

    /**
     * 新着作品一覧を返す
     *
     * @param offset Pagination offset (optional, default to 0)
     * @param limit Pagination limit (optional, default to 20)
     * @return [ComicsResponseEntity]
     */
    open suspend fun getNewArrivalComics(offset: kotlin.Int? = 0, limit: kotlin.Int? = 20) : HttpResponse<ComicsResponseEntity> {
        // New arrivals use the same paging defaults of offset 0 and limit 20 as the other list
        // endpoints.
        val localVariableAuthNames = listOf("bearerAuth", "environmentKey")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
            .apply {
                offset?.apply { put("offset", listOf(this.toString())) }
                limit?.apply { put("limit", listOf(this.toString())) }
            }
        val localVariableHeaders = mutableMapOf<String, String>()

        val localVariableConfig = RequestConfig<Any?>(
            method = RequestMethod.GET,
            path = "/v1/comics/new",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        return HttpResponse<ComicsResponseEntity>(
            request(
                requestConfig = localVariableConfig,
                body = localVariableBody,
                authNames = localVariableAuthNames,
            ),
            TypedBodyProvider<ComicsResponseEntity>(typeInfo<ComicsResponseEntity>())
        )
    }

    /**
     * おすすめカテゴリ一覧を返す
     *
     * @return [CategoriesResponseEntity]
     */
    open suspend fun getRecommendationCategories() : HttpResponse<CategoriesResponseEntity> {
        // Fetches the category list; it has no query parameters, just like getDailyRankingTypes.
        val localVariableAuthNames = listOf("bearerAuth", "environmentKey")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        val localVariableConfig = RequestConfig<Any?>(
            method = RequestMethod.GET,
            path = "/v1/comics/recommendation/categories",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        return HttpResponse<CategoriesResponseEntity>(
            request(
                requestConfig = localVariableConfig,
                body = localVariableBody,
                authNames = localVariableAuthNames,
            ),
            TypedBodyProvider<CategoriesResponseEntity>(typeInfo<CategoriesResponseEntity>())
        )
    }

    /**
     * おすすめ作品一覧を取得する
     *
     * @param categories おすすめカテゴリのリスト (optional)
     * @return [ComicsResponseEntity]
     */
    open suspend fun getRecommendationComics(categories: kotlin.collections.List<RecommendationCategoryEntity>? = null) : HttpResponse<ComicsResponseEntity> {
        val localVariableAuthNames = listOf("bearerAuth", "environmentKey")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
            .apply {
                // The whole list is turned into strings by toMultiValue with the "multi" format
                // and stored under one "categories" key. A null list omits the key, while an empty
                // list still goes through the conversion.
                categories?.apply { put("categories", toMultiValue(this, "multi")) }
            }
        val localVariableHeaders = mutableMapOf<String, String>()

        // Even though a list is sent, this stays a GET, so the categories travel in the query
        // rather than in a body.
        val localVariableConfig = RequestConfig<Any?>(
            method = RequestMethod.GET,
            path = "/v1/comics/recommendation",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // Recommendations decode into the same ComicsResponseEntity as the other list endpoints,
        // so callers can handle every list the same way.
        return HttpResponse<ComicsResponseEntity>(
            request(
                requestConfig = localVariableConfig,
                body = localVariableBody,
                authNames = localVariableAuthNames,
            ),
            TypedBodyProvider<ComicsResponseEntity>(typeInfo<ComicsResponseEntity>())
        )
    }

}
