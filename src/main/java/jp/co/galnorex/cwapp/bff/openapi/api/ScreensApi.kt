/*
 * Fetches screen data for a comic-reading app over HTTP: each of seven suspend methods sends one
 * authenticated GET with no body and returns the raw response wrapped with a typed body decoder.
 * Every method follows the same path: it collects auth scheme names, an empty body, a query map
 * and a header map into a RequestConfig, hands them to the inherited request, casts the result to
 * Ktor's response type, builds a TypeInfo for the expected model and wraps both. The methods share
 * no state of their own beyond what ApiClient holds, so calls need no order. The file-wide opt-in
 * covers the experimental KType.javaType call used when building each TypeInfo.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package jp.co.galnorex.cwapp.bff.openapi.api

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.ApiClient
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.HttpResponse
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.RequestConfig
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.RequestMethod
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.TypedBodyProvider
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.toMultiValue
import jp.co.galnorex.cwapp.bff.openapi.models.ComicDetailScreenResponseEntity
import jp.co.galnorex.cwapp.bff.openapi.models.ComicLabelScreenResponseEntity
import jp.co.galnorex.cwapp.bff.openapi.models.EpisodesScreenResponseEntity
import jp.co.galnorex.cwapp.bff.openapi.models.HomeScreenResponseEntity
import jp.co.galnorex.cwapp.bff.openapi.models.RecommendationCategoryEntity
import jp.co.galnorex.cwapp.bff.openapi.models.SearchScreenResponseEntity
import jp.co.galnorex.cwapp.bff.openapi.models.ViewerScreenResponseEntity
import kotlinx.serialization.json.Json
import kotlin.reflect.javaType

/**
 * Every method is open, so a subclass can replace any single endpoint while keeping the shared
 * request plumbing from ApiClient.
 */
open class ScreensApi : ApiClient {

    /**
     * All arguments are forwarded unchanged to ApiClient; unless baseUrl is given, requests go to
     * localhost on port 8080, and a null engine or config is passed through as null.
     */
    constructor(
        baseUrl: String = "http://localhost:8080",
        httpClientEngine: HttpClientEngine? = null,
        httpClientConfig: ((HttpClientConfig<*>) -> Unit)? = null,
        jsonSerializer: Json = ApiClient.JSON_DEFAULT,
    ) : super(
        baseUrl = baseUrl,
        httpClientEngine = httpClientEngine,
        httpClientConfig = httpClientConfig,
        jsonSerializer = jsonSerializer
    )

    /**
     * Takes an already built HttpClient instead of an engine and config; no serializer is passed
     * on this path, so ApiClient's own handling for this constructor applies.
     */
    constructor(
        baseUrl: String,
        httpClient: HttpClient
    ) : super(
        baseUrl = baseUrl,
        httpClient = httpClient
    )

    /**
     * 
     * ホーム画面データ取得（v2）
     * @param categories 取得対象カテゴリの指定（複数選択可） (optional)
     * @return [HomeScreenResponseEntity]
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun getHomeScreen(categories: kotlin.collections.List<RecommendationCategoryEntity>? = null): HttpResponse<HomeScreenResponseEntity> {
        // Both scheme names are handed to request, which decides how each one is applied to the
        // outgoing call; every method in this class sends the same pair.
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        // A GET carries no payload, so Ktor's EmptyContent stands in for the body that request
        // requires.
        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        // A null list leaves the key out of the query entirely, while an empty list still sets the
        // key to whatever toMultiValue returns for no items; the "multi" collection format is the
        // repeated-key style, e.g. two categories become two categories= entries.
        categories?.apply { localVariableQuery["categories"] = toMultiValue(this, "multi") }
        // No per-call headers are added here; any auth headers come from request via the names
        // above.
        val localVariableHeaders = mutableMapOf<String, String>()

        val localVariableConfig = RequestConfig<Any>(RequestMethod.GET, "/v2/screens/home", localVariableHeaders, localVariableQuery, true)

        // request is generic over Any and its result is cast to Ktor's own HttpResponse, which
        // differs from the infrastructure HttpResponse this method returns; if request returned
        // another type the cast would throw ClassCastException.
        val response = request<Any>(
            requestConfig = localVariableConfig,
            body = localVariableBody,
            authNames = localVariableAuthNames
        ) as io.ktor.client.statement.HttpResponse

        // typeOf is reified, so the KType keeps the full model type; pairing its Java type with
        // the KClass gives Ktor the TypeInfo it needs to pick a deserializer later.
        val typeInfo = kotlin.reflect.typeOf<HomeScreenResponseEntity>().let { kType ->
            io.ktor.util.reflect.typeInfoImpl(
                kType.javaType,
                HomeScreenResponseEntity::class,
                kType
            )
        }
        // No body is read in this method; decoding is left to the provider built from typeInfo,
        // and the cast from TypedBodyProvider<Any> is unchecked but holds at runtime because
        // generic arguments are erased, which is what the function's UNCHECKED_CAST suppression
        // covers.
        return HttpResponse<HomeScreenResponseEntity>(
            response = response,
            bodyProvider = TypedBodyProvider<Any>(typeInfo) as TypedBodyProvider<HomeScreenResponseEntity>
        )
    }

    /**
     * 
     * 作品詳細画面データ取得
     * @param comicId コミックID
     * @return [ComicDetailScreenResponseEntity]
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun getComicDetailScreen(comicId: kotlin.String): HttpResponse<ComicDetailScreenResponseEntity> {
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // The id is inserted into the path as is, e.g. comicId "123" yields
        // /v1/screens/comics/123; unlike the home screen, this endpoint sits under v1 and sends no
        // query parameters.
        val localVariableConfig = RequestConfig<Any>(RequestMethod.GET, "/v1/screens/comics/{comic_id}".replace("{"+"comic_id"+"}", "$comicId"), localVariableHeaders, localVariableQuery, true)

        val response = request<Any>(
            requestConfig = localVariableConfig,
            body = localVariableBody,
            authNames = localVariableAuthNames
        ) as io.ktor.client.statement.HttpResponse

        // Same TypeInfo construction as in getHomeScreen, differing only in the target model.
        val typeInfo = kotlin.reflect.typeOf<ComicDetailScreenResponseEntity>().let { kType ->
            io.ktor.util.reflect.typeInfoImpl(
                kType.javaType,
                ComicDetailScreenResponseEntity::class,
                kType
            )
        }
        return HttpResponse<ComicDetailScreenResponseEntity>(
            response = response,
            bodyProvider = TypedBodyProvider<Any>(typeInfo) as TypedBodyProvider<ComicDetailScreenResponseEntity>
        )
    }

    /**
     * 
     * 話一覧画面データ取得
     * @param comicId コミックID
     * @return [EpisodesScreenResponseEntity]
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun getEpisodesScreen(comicId: kotlin.String): HttpResponse<EpisodesScreenResponseEntity> {
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // Same comic_id substitution as the detail screen with an /episodes suffix, e.g. "123"
        // yields /v1/screens/comics/123/episodes.
        val localVariableConfig = RequestConfig<Any>(RequestMethod.GET, "/v1/screens/comics/{comic_id}/episodes".replace("{"+"comic_id"+"}", "$comicId"), localVariableHeaders, localVariableQuery, true)

        val response = request<Any>(
            requestConfig = localVariableConfig,
            body = localVariableBody,
            authNames = localVariableAuthNames
        ) as io.ktor.client.statement.HttpResponse

        val typeInfo = kotlin.reflect.typeOf<EpisodesScreenResponseEntity>().let { kType ->
            io.ktor.util.reflect.typeInfoImpl(
                kType.javaType,
                EpisodesScreenResponseEntity::class,
                kType
            )
        }
        return HttpResponse<EpisodesScreenResponseEntity>(
            response = response,
            bodyProvider = TypedBodyProvider<Any>(typeInfo) as TypedBodyProvider<EpisodesScreenResponseEntity>
        )
    }

    /**
     * ラベルコード基準画面データ取得
     * 
     * ラベルコード基準の画面データ照会API 
     * @param labelCode ラベルコード
     * @return [ComicLabelScreenResponseEntity]
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun getLabelCodeScreen(labelCode: kotlin.String): HttpResponse<ComicLabelScreenResponseEntity> {
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // The label code is substituted verbatim, e.g. "ABC" yields /v1/screens/labels/codes/ABC.
        val localVariableConfig = RequestConfig<Any>(RequestMethod.GET, "/v1/screens/labels/codes/{label_code}".replace("{"+"label_code"+"}", "$labelCode"), localVariableHeaders, localVariableQuery, true)

        val response = request<Any>(
            requestConfig = localVariableConfig,
            body = localVariableBody,
            authNames = localVariableAuthNames
        ) as io.ktor.client.statement.HttpResponse

        // The model matches the one getLabelScreen decodes, so both label lookups hand callers the
        // same response shape and differ only in how the label is addressed.
        val typeInfo = kotlin.reflect.typeOf<ComicLabelScreenResponseEntity>().let { kType ->
            io.ktor.util.reflect.typeInfoImpl(
                kType.javaType,
                ComicLabelScreenResponseEntity::class,
                kType
            )
        }
        return HttpResponse<ComicLabelScreenResponseEntity>(
            response = response,
            bodyProvider = TypedBodyProvider<Any>(typeInfo) as TypedBodyProvider<ComicLabelScreenResponseEntity>
        )
    }

    /**
     * 
     * 作品レーベル画面データ取得
     * @param labelId ラベルID
     * @return [ComicLabelScreenResponseEntity]
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun getLabelScreen(labelId: kotlin.String): HttpResponse<ComicLabelScreenResponseEntity> {
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // Addresses the label by id rather than by code; the path lacks the /codes segment, e.g.
        // "42" yields /v1/screens/labels/42.
        val localVariableConfig = RequestConfig<Any>(RequestMethod.GET, "/v1/screens/labels/{label_id}".replace("{"+"label_id"+"}", "$labelId"), localVariableHeaders, localVariableQuery, true)

        val response = request<Any>(
            requestConfig = localVariableConfig,
            body = localVariableBody,
            authNames = localVariableAuthNames
        ) as io.ktor.client.statement.HttpResponse

        val typeInfo = kotlin.reflect.typeOf<ComicLabelScreenResponseEntity>().let { kType ->
            io.ktor.util.reflect.typeInfoImpl(
                kType.javaType,
                ComicLabelScreenResponseEntity::class,
                kType
            )
        }
        return HttpResponse<ComicLabelScreenResponseEntity>(
            response = response,
            bodyProvider = TypedBodyProvider<Any>(typeInfo) as TypedBodyProvider<ComicLabelScreenResponseEntity>
        )
    }

    /**
     * 
     * 検索画面データ取得
     * @return [SearchScreenResponseEntity]
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun getSearchScreen(): HttpResponse<SearchScreenResponseEntity> {
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // No parameters at all, so the path is a fixed string and the query and header maps stay
        // empty.
        val localVariableConfig = RequestConfig<Any>(RequestMethod.GET, "/v1/screens/search", localVariableHeaders, localVariableQuery, true)

        val response = request<Any>(
            requestConfig = localVariableConfig,
            body = localVariableBody,
            authNames = localVariableAuthNames
        ) as io.ktor.client.statement.HttpResponse

        val typeInfo = kotlin.reflect.typeOf<SearchScreenResponseEntity>().let { kType ->
            io.ktor.util.reflect.typeInfoImpl(
                kType.javaType,
                SearchScreenResponseEntity::class,
                kType
            )
        }
        return HttpResponse<SearchScreenResponseEntity>(
            response = response,
            bodyProvider = TypedBodyProvider<Any>(typeInfo) as TypedBodyProvider<SearchScreenResponseEntity>
        )
    }

    /**
     * 
     * 漫画ビューア画面データ取得
     * @param comicId コミックID
     * @param episodeId エピソードID
     * @return [ViewerScreenResponseEntity]
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun getViewerScreen(comicId: kotlin.String, episodeId: kotlin.String): HttpResponse<ViewerScreenResponseEntity> {
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // Two placeholders are replaced one after another, e.g. comicId "c1" and episodeId "e9"
        // give /v1/screens/comics/c1/episodes/e9/viewer.
        val localVariableConfig = RequestConfig<Any>(RequestMethod.GET, "/v1/screens/comics/{comic_id}/episodes/{episode_id}/viewer".replace("{"+"comic_id"+"}", "$comicId").replace("{"+"episode_id"+"}", "$episodeId"), localVariableHeaders, localVariableQuery, true)

        val response = request<Any>(
            requestConfig = localVariableConfig,
            body = localVariableBody,
            authNames = localVariableAuthNames
        ) as io.ktor.client.statement.HttpResponse

        // The viewer model is the only one needing both ids, but the decoding setup is the same as
        // in every other method.
        val typeInfo = kotlin.reflect.typeOf<ViewerScreenResponseEntity>().let { kType ->
            io.ktor.util.reflect.typeInfoImpl(
                kType.javaType,
                ViewerScreenResponseEntity::class,
                kType
            )
        }
        // As in the other methods, the caller receives the status and headers at once and pulls
        // the typed body from this wrapper when needed.
        return HttpResponse<ViewerScreenResponseEntity>(
            response = response,
            bodyProvider = TypedBodyProvider<Any>(typeInfo) as TypedBodyProvider<ViewerScreenResponseEntity>
        )
    }

}
