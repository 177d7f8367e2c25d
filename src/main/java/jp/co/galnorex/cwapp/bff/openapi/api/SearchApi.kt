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
import jp.co.galnorex.cwapp.bff.openapi.models.SearchComicsEntity
import jp.co.galnorex.cwapp.bff.openapi.models.TagsResponseEntity
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json

/**
 * @param baseUrl The base URL to use for requests made by the resulting client, defaults to http://localhost:8080.
 * @param httpClientEngine The HttpClientEngine to be used for requests made by the resulting client.
 * @param httpClientConfig The config block to use to customize the HttpClient.
 */
open class SearchApi : ApiClient {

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
     * タグ一覧取得API 
     * @return [TagsResponseEntity]
     */
    @OptIn(ExperimentalStdlibApi::class)
    open suspend fun getTags(): HttpResponse<TagsResponseEntity> {

        // Both scheme names go with every call, paired with requiresAuthentication = true below.
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableConfig = RequestConfig<Any?>(
            method = RequestMethod.GET,
            path = "/v1/search/tags",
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
        // full Kotlin type, which the KClass alone does not carry.
        val type = typeOf<TagsResponseEntity>()
        return HttpResponse(
            response,
            TypedBodyProvider(typeInfoImpl(type.javaType, TagsResponseEntity::class, type))
        )

    }


    /**
     * 詳細検索API 
     * マンガ作品を検索する 
     * @param `keyword` exclude_keyword以外の指定なしだとmatch_all（検索条件に指定がない場合はすべての作品を返す） 今後タグ・作者・連載・完結で条件が増える可能性あり キーワードは半角スペースで区切る 不足分はすべて AND 条件 キーワード指定で質問ボリュームが多い場合は別立てでナレッジを探すが、基本はこの request parameter での指定で対応  (optional)
     * @param `offset`  (optional, default to 0)
     * @param `limit`  (optional, default to 20)
     * @param `sort`  (optional, default to "latest_episode_published_at")
     * @param `order`  (optional, default to "desc")
     * @return [SearchComicsEntity]
     */
    @OptIn(ExperimentalStdlibApi::class)
    open suspend fun searchComics(keyword: String? = null, offset: Int? = 0, limit: Int? = 20, sort: String? = "latest_episode_published_at", order: String? = "desc"): HttpResponse<SearchComicsEntity> {

        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableConfig = RequestConfig<Any?>(
            method = RequestMethod.GET,
            path = "/v1/search/comics",
            headers = mutableMapOf<String, String>(),
            query = mutableMapOf<String, List<String>>().apply {
                // Each parameter is added only when non-null, so an explicit null omits it. With
                // the defaults, searchComics() still sends offset=0, limit=20,
                // sort=latest_episode_published_at and order=desc, but no keyword. An empty
                // keyword is non-null and is sent as keyword= with no value.
                keyword?.apply { put("keyword", listOf(this.toString())) }
                offset?.apply { put("offset", listOf(this.toString())) }
                limit?.apply { put("limit", listOf(this.toString())) }
                sort?.apply { put("sort", listOf(this.toString())) }
                order?.apply { put("order", listOf(this.toString())) }
            },
            requiresAuthentication = true,
        )

        val response = request(
            localVariableConfig,
            EmptyContent,
            localVariableAuthNames
        )

        // Same type capture as in getTags, here for SearchComicsEntity.
        val type = typeOf<SearchComicsEntity>()
        return HttpResponse(
            response,
            TypedBodyProvider(typeInfoImpl(type.javaType, SearchComicsEntity::class, type))
        )

    }


}
