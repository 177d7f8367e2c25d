/*
 * Sends authenticated GET requests for label-related endpoints and wraps each reply in a typed
 * HttpResponse. Each method gathers its non-null parameters into a query map and substitutes the
 * label ID into a path template. It then packs the method, path, query and an empty header map
 * into a RequestConfig. That config goes to the inherited request call, together with an empty
 * body and two security scheme names. A TypedBodyProvider carrying the expected entity type is
 * paired with the raw reply, so callers get a response bound to the matching model.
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
import jp.co.galnorex.cwapp.bff.openapi.models.AnnouncementsResponseEntity
import jp.co.galnorex.cwapp.bff.openapi.models.ComicLabelsEntity
import jp.co.galnorex.cwapp.bff.openapi.models.ComicsResponseEntity
import jp.co.galnorex.cwapp.bff.openapi.models.PublicFormatEntity
import kotlinx.serialization.json.Json

/**
 * Open, along with every method, so subclasses can override individual endpoint calls.
 */
open class LabelsApi : ApiClient {

    /**
     * Lets the base class build its own client from an optional engine and config, defaulting to
     * localhost:8080 and ApiClient.JSON_DEFAULT for serialization.
     */
    constructor(
        baseUrl: String = "http://localhost:8080",
        httpClientEngine: HttpClientEngine? = null,
        httpClientConfig: ((HttpClientConfig<*>) -> Unit)? = null,
        jsonSerializer: Json = ApiClient.JSON_DEFAULT
    ) : super(baseUrl, httpClientEngine, httpClientConfig, jsonSerializer)

    /**
     * Reuses an HttpClient the caller already configured instead of building one.
     */
    constructor(
        baseUrl: String,
        httpClient: HttpClient
    ) : super(baseUrl, httpClient)

    /**
    * ラベル配下の告知一覧取得
    * @param labelId ラベルID
    * @param offset スキップするデータ件数
    * @param limit 取得する最大データ件数
    * @return [AnnouncementsResponseEntity]
    */
    @Suppress("UNCHECKED_CAST")
    @OptIn(io.ktor.util.InternalAPI::class)
    open suspend fun getAnnouncementsByLabel(labelId: kotlin.String, offset: kotlin.Int? = 0, limit: kotlin.Int? = 20) : HttpResponse<AnnouncementsResponseEntity> {
        // Names of the security schemes handed to request together with the config; every method
        // here passes the same two.
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        // GET requests carry no payload, so EmptyContent is sent as the body.
        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<kotlin.String, List<kotlin.String>>()
            .apply {
                // A null argument leaves the key out entirely. With the defaults, a call with only
                // labelId still sends offset=0 and limit=20.
                if (offset != null) {
                    put("offset", listOf(offset.toString()))
                }
                if (limit != null) {
                    put("limit", listOf(limit.toString()))
                }
            }
        val localVariableHeaders = mutableMapOf<String, String>()

        // The label ID is inserted verbatim through a string template. For example, labelId "abc"
        // yields /v1/labels/abc/announcements.
        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.GET,
            "/v1/labels/{label_id}/announcements".replace("{"+"label_id"+"}", "$labelId"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // Pairs the raw reply with type info for AnnouncementsResponseEntity so the body can be
        // decoded as that model.
        return HttpResponse(
            request(
                localVariableConfig,
                localVariableBody,
                localVariableAuthNames
            ),
            TypedBodyProvider(typeInfo<AnnouncementsResponseEntity>())
        )
    }


    /**
    * ラベル配下の作品一覧取得
    * @param labelId ラベルID
    * @param dailyRewardOnly 日刊プランの作品のみの取得
    * @param offset スキップするデータ件数
    * @param limit 取得する最大データ件数
    * @param publicFormat 作品の公開フォーマット
    * @param sort ソート
    * @param order 降順・昇順
    * @return [ComicsResponseEntity]
    */
    @Suppress("UNCHECKED_CAST")
    @OptIn(io.ktor.util.InternalAPI::class)
    open suspend fun getComicsByLabel(labelId: kotlin.String, dailyRewardOnly: kotlin.Boolean? = null, offset: kotlin.Int? = 0, limit: kotlin.Int? = 20, publicFormat: PublicFormatEntity? = null, sort: kotlin.String? = "latest_episode_published_at", order: kotlin.String? = "desc") : HttpResponse<ComicsResponseEntity> {
        // Same scheme names as the other endpoints; only the path and query keys differ.
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<kotlin.String, List<kotlin.String>>()
            .apply {
                // dailyRewardOnly defaults to null, so the key is sent only when set; true becomes
                // "true".
                if (dailyRewardOnly != null) {
                    put("daily_reward_only", listOf(dailyRewardOnly.toString()))
                }
                if (offset != null) {
                    put("offset", listOf(offset.toString()))
                }
                if (limit != null) {
                    put("limit", listOf(limit.toString()))
                }
                // The enum value is sent through its toString, so the wire text depends on how
                // PublicFormatEntity renders itself.
                if (publicFormat != null) {
                    put("public_format", listOf(publicFormat.toString()))
                }
                // sort and order have non-null defaults. A call with only labelId therefore sends
                // offset=0, limit=20, sort=latest_episode_published_at and order=desc.
                if (sort != null) {
                    put("sort", listOf(sort.toString()))
                }
                if (order != null) {
                    put("order", listOf(order.toString()))
                }
            }
        val localVariableHeaders = mutableMapOf<String, String>()

        // Same substitution as the announcements path, targeting the comics list under the label.
        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.GET,
            "/v1/labels/{label_id}/comics".replace("{"+"label_id"+"}", "$labelId"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // Decodes to ComicsResponseEntity, the same model the ranking endpoint returns.
        return HttpResponse(
            request(
                localVariableConfig,
                localVariableBody,
                localVariableAuthNames
            ),
            TypedBodyProvider(typeInfo<ComicsResponseEntity>())
        )
    }


    /**
    * ラベル配下の作品ランキング取得
    * @param labelId ラベルID
    * @param offset スキップするデータ件数
    * @param limit 取得する最大データ件数
    * @return [ComicsResponseEntity]
    */
    @Suppress("UNCHECKED_CAST")
    @OptIn(io.ktor.util.InternalAPI::class)
    open suspend fun getComicsRankingByLabel(labelId: kotlin.String, offset: kotlin.Int? = 0, limit: kotlin.Int? = 20) : HttpResponse<ComicsResponseEntity> {
        // The ranking call takes only paging parameters, with the same 0 and 20 defaults as
        // announcements.
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<kotlin.String, List<kotlin.String>>()
            .apply {
                if (offset != null) {
                    put("offset", listOf(offset.toString()))
                }
                if (limit != null) {
                    put("limit", listOf(limit.toString()))
                }
            }
        val localVariableHeaders = mutableMapOf<String, String>()

        // Differs from the comics list only by the trailing /ranking segment.
        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.GET,
            "/v1/labels/{label_id}/comics/ranking".replace("{"+"label_id"+"}", "$labelId"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // Bound to ComicsResponseEntity, so ranking and list results share one model.
        return HttpResponse(
            request(
                localVariableConfig,
                localVariableBody,
                localVariableAuthNames
            ),
            TypedBodyProvider(typeInfo<ComicsResponseEntity>())
        )
    }


    /**
    * ラベル一覧取得
    * @return [ComicLabelsEntity]
    */
    @Suppress("UNCHECKED_CAST")
    @OptIn(io.ktor.util.InternalAPI::class)
    open suspend fun getLabels() : HttpResponse<ComicLabelsEntity> {
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        // This endpoint takes no parameters, so the query map stays empty.
        val localVariableQuery = mutableMapOf<kotlin.String, List<kotlin.String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // A fixed path with no placeholder, yet still marked as requiring authentication.
        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.GET,
            "/v1/labels",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // Binds the reply to ComicLabelsEntity, the model for the full label list.
        return HttpResponse(
            request(
                localVariableConfig,
                localVariableBody,
                localVariableAuthNames
            ),
            TypedBodyProvider(typeInfo<ComicLabelsEntity>())
        )
    }
}
