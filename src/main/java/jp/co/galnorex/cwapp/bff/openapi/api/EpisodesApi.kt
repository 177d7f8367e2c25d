/*
 * Calls two authenticated GET endpoints of a remote HTTP API: one fetches a single episode by its
 * id, the other fetches a page of a comic's episodes. Each method fills the id into a path
 * template, builds a query map and an empty header map, and names the auth schemes. It passes
 * these in a RequestConfig to the inherited request call, then wraps the raw response in an
 * HttpResponse typed to the expected model.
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
import jp.co.galnorex.cwapp.bff.openapi.models.EpisodeEntity
import jp.co.galnorex.cwapp.bff.openapi.models.EpisodeSortEntity
import jp.co.galnorex.cwapp.bff.openapi.models.EpisodesResponseEntity
import kotlinx.serialization.json.Json

open class EpisodesApi : ApiClient {

    /**
     * Without arguments the client targets localhost:8080; a null engine or config is passed
     * through to ApiClient unchanged.
     */
    constructor(baseUrl: String = "http://localhost:8080", httpClientEngine: HttpClientEngine? = null, httpClientConfig: ((HttpClientConfig<*>) -> Unit)? = null, jsonSerializer: Json = ApiClient.JSON_DEFAULT) : super(baseUrl, httpClientEngine, httpClientConfig, jsonSerializer)

    /**
     * Reuses a caller-supplied HttpClient instead of building one from an engine and config.
     */
    constructor(baseUrl: String, httpClient: HttpClient) : super(baseUrl, httpClient)

    /**
     * @return EpisodeEntity
     */
    open suspend fun getEpisode(episodeId: kotlin.String) : HttpResponse<EpisodeEntity> {
        // The request must carry the credentials registered under these scheme names, since
        // requiresAuthentication is set to true.
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableBody = EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // The id replaces the placeholder as given, so episodeId "e1" yields the path
        // /v1/episodes/e1.
        val response = request(
                requestConfig = RequestConfig<Unit>(
                        method = RequestMethod.GET,
                        path = "/v1/episodes/{episode_id}".replace("{"+"episode_id"+"}", episodeId.toString()),
                        query = localVariableQuery,
                        headers = localVariableHeaders,
                        requiresAuthentication = true,
                ),
                body = localVariableBody,
                authNames = localVariableAuthNames,
        )
        // typeInfo keeps the full generic type, so the response body can be decoded as an
        // EpisodeEntity.
        return HttpResponse(response, TypedBodyProvider(typeInfo<EpisodeEntity>()))
    }

    /**
     * @param offset  (optional, default to 0)
     * @param limit  (optional, default to 20)
     * @return EpisodesResponseEntity
     */
    open suspend fun getEpisodes(comicId: kotlin.String, offset: kotlin.Int = 0, limit: kotlin.Int = 20, sort: EpisodeSortEntity) : HttpResponse<EpisodesResponseEntity> {
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableBody = EmptyContent
        // offset and limit are always sent, even at their defaults, giving offset=0&limit=20 when
        // the caller omits them.
        val localVariableQuery = mutableMapOf<String, List<String>>()
                    .apply {
                        put("offset", listOf(offset.toString()))
                        put("limit", listOf(limit.toString()))
                        // sort is declared non-null, so this block always runs and the query
                        // always includes sort, using the value's toString() text.
                        sort?.apply { put("sort", listOf(sort.toString())) }
                    }
        val localVariableHeaders = mutableMapOf<String, String>()

        val response = request(
                requestConfig = RequestConfig<Unit>(
                        method = RequestMethod.GET,
                        path = "/v1/comics/{comic_id}/episodes".replace("{"+"comic_id"+"}", comicId.toString()),
                        query = localVariableQuery,
                        headers = localVariableHeaders,
                        requiresAuthentication = true,
                ),
                body = localVariableBody,
                authNames = localVariableAuthNames,
        )
        // The body is decoded as an EpisodesResponseEntity, not as a list of EpisodeEntity.
        return HttpResponse(response, TypedBodyProvider(typeInfo<EpisodesResponseEntity>()))
    }

}
