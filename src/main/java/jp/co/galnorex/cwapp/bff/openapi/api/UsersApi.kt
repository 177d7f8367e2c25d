/*
 * Wraps the user endpoints under /v1/users as suspend calls on the ApiClient base class. Each
 * method builds its own query map, an empty header map and a RequestConfig holding the HTTP method
 * and path. It then passes these, with its list of auth scheme names, to request when there is no
 * payload (EmptyContent) or to jsonRequest when a model object is the body. The raw response is
 * wrapped in HttpResponse together with the runtime type info of the expected result, which is
 * Unit when no model is expected. No state is kept between calls, so the methods can be called in
 * any order; only what the constructors pass to ApiClient is shared.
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
import jp.co.galnorex.cwapp.bff.openapi.infrastructure.toMultiValue
import jp.co.galnorex.cwapp.bff.openapi.models.FollowComicLabelRequestEntity
import jp.co.galnorex.cwapp.bff.openapi.models.FollowComicsEntity
import jp.co.galnorex.cwapp.bff.openapi.models.FollowComicsRequestEntity
import jp.co.galnorex.cwapp.bff.openapi.models.LikeEpisodeRequestEntity
import jp.co.galnorex.cwapp.bff.openapi.models.PushNotificationSettingEntity
import jp.co.galnorex.cwapp.bff.openapi.models.PushNotificationSettingResponseEntity
import jp.co.galnorex.cwapp.bff.openapi.models.RefreshAccessTokenRequestEntity
import jp.co.galnorex.cwapp.bff.openapi.models.RefreshAccessTokenResponseEntity
import jp.co.galnorex.cwapp.bff.openapi.models.RegisterPushNotificationTokenRequestEntity
import jp.co.galnorex.cwapp.bff.openapi.models.RentalEpisodeRequestEntity
import jp.co.galnorex.cwapp.bff.openapi.models.RentalEpisodesResponseEntity
import jp.co.galnorex.cwapp.bff.openapi.models.UserResponseEntity
import kotlinx.serialization.json.Json

/**
 * Declared open so callers or tests can subclass it and override single endpoint calls; all
 * transport settings live in the ApiClient superclass.
 */
open class UsersApi : ApiClient {

    /**
     * Builds the client from an optional engine and configuration block. The default base URL
     * points at a local server on port 8080, so callers aiming at any other host must pass it
     * explicitly. ApiClient.JSON_DEFAULT is the serializer unless another Json instance is given.
     */
    constructor(
        baseUrl: kotlin.String = "http://localhost:8080",
        httpClientEngine: HttpClientEngine? = null,
        httpClientConfig: ((HttpClientConfig<*>) -> Unit)? = null,
        jsonSerializer: Json = ApiClient.JSON_DEFAULT
    ) : super(baseUrl, httpClientEngine, httpClientConfig, jsonSerializer)

    /**
     * Reuses an HttpClient the caller has already configured, so engine and plugin settings come
     * from that client as given rather than from a config block here.
     */
    constructor(
        baseUrl: kotlin.String,
        httpClient: HttpClient
    ) : super(baseUrl, httpClient)

    /**
     * 新しいユーザーを作成する
     * 
     * @return UserResponseEntity
     */
    
    @Suppress("UNCHECKED_CAST", "BLOCKING_METHOD_IN_NON_BLOCKING_CONTEXT")
    open suspend fun createUser(  ) : HttpResponse<UserResponseEntity> {
        // Only environmentKey is listed here, while every other method in this class also lists
        // bearerAuth.
        val localVariableAuthNames = listOf<String>("environmentKey")

        // No payload is sent, so EmptyContent goes to request rather than to jsonRequest.
        val localVariableBody = EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // POST to /v1/users with empty query and header maps. requiresAuthentication is true here,
        // as it is in every method of this class, even though only one scheme name is listed.
        val localVariableConfig = RequestConfig<kotlin.Any?>(
            RequestMethod.POST,
            "/v1/users",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        val localVariableResponse = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        // Nothing is decoded in this method; HttpResponse is handed the raw response plus the
        // UserResponseEntity type info, so the body can be read as that type later.
        return HttpResponse(localVariableResponse, TypedBodyProvider(typeInfo<UserResponseEntity>()))
    }

    /**
     * ユーザーアカウントを削除する
     * 
     * @return Unit
     */
    
    @Suppress("UNCHECKED_CAST", "BLOCKING_METHOD_IN_NON_BLOCKING_CONTEXT")
    open suspend fun deleteUser(  ) : HttpResponse<Unit> {
        // The bearer plus environment key pair is the auth list sent by every method except
        // createUser.
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableBody = EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // Uses the same /v1/users path that createUser POSTs to; only the DELETE method tells the
        // two operations apart.
        val localVariableConfig = RequestConfig<kotlin.Any?>(
            RequestMethod.DELETE,
            "/v1/users",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        val localVariableResponse = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        // Unit as the type info means no model is expected from the response body.
        return HttpResponse(localVariableResponse, TypedBodyProvider(typeInfo<Unit>()))
    }

    /**
     * コミックラベルをフォローする
     * 
     * @param followComicLabelRequestEntity 
     * @return Unit
     */
    
    @Suppress("UNCHECKED_CAST", "BLOCKING_METHOD_IN_NON_BLOCKING_CONTEXT")
    open suspend fun followComicLabel(followComicLabelRequestEntity: FollowComicLabelRequestEntity? = null) : HttpResponse<Unit> {
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        // The model is sent as the JSON body. If the caller leaves out the argument, the default
        // null is handed to jsonRequest unchanged, because nothing here checks for it.
        val localVariableBody = followComicLabelRequestEntity
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        val localVariableConfig = RequestConfig<kotlin.Any?>(
            RequestMethod.POST,
            "/v1/users/me/follow_comic_labels",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // This call uses jsonRequest instead of request because it carries a model object as its
        // body rather than EmptyContent.
        val localVariableResponse = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(localVariableResponse, TypedBodyProvider(typeInfo<Unit>()))
    }

    /**
     * コミックをフォローする
     * 
     * @param followComicsRequestEntity 
     * @return Unit
     */
    
    @Suppress("UNCHECKED_CAST", "BLOCKING_METHOD_IN_NON_BLOCKING_CONTEXT")
    open suspend fun followComics(followComicsRequestEntity: FollowComicsRequestEntity? = null) : HttpResponse<Unit> {
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        // Same null handling as followComicLabel: an omitted argument sends the default null
        // straight to jsonRequest.
        val localVariableBody = followComicsRequestEntity
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // The path /v1/users/me/follow_comics is shared with getFollowComics (GET) and
        // unfollowComics (DELETE); only the method selects the operation.
        val localVariableConfig = RequestConfig<kotlin.Any?>(
            RequestMethod.POST,
            "/v1/users/me/follow_comics",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        val localVariableResponse = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(localVariableResponse, TypedBodyProvider(typeInfo<Unit>()))
    }

    /**
     * フォロー中コミック一覧を取得する
     * 
     * @param offset 取得するレコードのオフセット (optional, default to 0)
     * @param limit 取得するレコード数 (optional, default to 20)
     * @return FollowComicsEntity
     */
    
    @Suppress("UNCHECKED_CAST", "BLOCKING_METHOD_IN_NON_BLOCKING_CONTEXT")
    open suspend fun getFollowComics(offset: kotlin.Int = 0, limit: kotlin.Int = 20) : HttpResponse<FollowComicsEntity> {
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableBody = EmptyContent
        // offset and limit are always put in the query, even at their defaults, as decimal strings
        // through string interpolation. With no arguments the map holds offset to ["0"] and limit
        // to ["20"]. With offset 40 and limit 20 it holds "40" and "20". Zero or negative values
        // pass through unchecked.
        val localVariableQuery = mutableMapOf<String, List<String>>()
            .apply {
                 put("offset", listOf("$offset"))
                 put("limit", listOf("$limit"))
            }
        val localVariableHeaders = mutableMapOf<String, String>()

        val localVariableConfig = RequestConfig<kotlin.Any?>(
            RequestMethod.GET,
            "/v1/users/me/follow_comics",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        val localVariableResponse = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        // The result type is FollowComicsEntity, so the paged list is read with that type info.
        return HttpResponse(localVariableResponse, TypedBodyProvider(typeInfo<FollowComicsEntity>()))
    }

    /**
     * プッシュ通知設定を取得する
     * 
     * @return PushNotificationSettingResponseEntity
     */
    
    @Suppress("UNCHECKED_CAST", "BLOCKING_METHOD_IN_NON_BLOCKING_CONTEXT")
    open suspend fun getPushNotificationSettings(  ) : HttpResponse<PushNotificationSettingResponseEntity> {
        // Reads the settings that updatePushNotificationSettings writes. Both use the same path
        // and result type.
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableBody = EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // Uses GET with no query and no body, so only the auth schemes identify whose settings are
        // returned.
        val localVariableConfig = RequestConfig<kotlin.Any?>(
            RequestMethod.GET,
            "/v1/users/me/push_notifications/settings",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        val localVariableResponse = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(localVariableResponse, TypedBodyProvider(typeInfo<PushNotificationSettingResponseEntity>()))
    }

    /**
     * レンタル中エピソード一覧を取得する
     * 
     * @param offset 取得するレコードのオフセット (optional, default to 0)
     * @param limit 取得するレコード数 (optional, default to 20)
     * @return RentalEpisodesResponseEntity
     */
    
    @Suppress("UNCHECKED_CAST", "BLOCKING_METHOD_IN_NON_BLOCKING_CONTEXT")
    open suspend fun getRentalEpisodes(offset: kotlin.Int = 0, limit: kotlin.Int = 20) : HttpResponse<RentalEpisodesResponseEntity> {
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableBody = EmptyContent
        // Paging works as in getFollowComics: both keys are always sent, defaulting to "0" and
        // "20", and the values are not validated.
        val localVariableQuery = mutableMapOf<String, List<String>>()
            .apply {
                 put("offset", listOf("$offset"))
                 put("limit", listOf("$limit"))
            }
        val localVariableHeaders = mutableMapOf<String, String>()

        // The path /v1/users/me/rental_episodes is also where rentalEpisode POSTs its body; GET
        // here lists the episodes, and the method alone decides which operation runs.
        val localVariableConfig = RequestConfig<kotlin.Any?>(
            RequestMethod.GET,
            "/v1/users/me/rental_episodes",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        val localVariableResponse = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(localVariableResponse, TypedBodyProvider(typeInfo<RentalEpisodesResponseEntity>()))
    }

    /**
     * エピソードにいいねする
     * 
     * @param likeEpisodeRequestEntity 
     * @return Unit
     */
    
    @Suppress("UNCHECKED_CAST", "BLOCKING_METHOD_IN_NON_BLOCKING_CONTEXT")
    open suspend fun likeEpisode(likeEpisodeRequestEntity: LikeEpisodeRequestEntity? = null) : HttpResponse<Unit> {
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        // Liking sends the episode inside a JSON body. Unliking uses the same path but sends the
        // ID as the episode_id query parameter of a DELETE.
        val localVariableBody = likeEpisodeRequestEntity
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // POST to /v1/users/me/like_episode; an omitted argument sends the default null to
        // jsonRequest.
        val localVariableConfig = RequestConfig<kotlin.Any?>(
            RequestMethod.POST,
            "/v1/users/me/like_episode",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        val localVariableResponse = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(localVariableResponse, TypedBodyProvider(typeInfo<Unit>()))
    }

    /**
     * アクセストークンを更新する
     * 
     * @param refreshAccessTokenRequestEntity 
     * @return RefreshAccessTokenResponseEntity
     */
    
    @Suppress("UNCHECKED_CAST", "BLOCKING_METHOD_IN_NON_BLOCKING_CONTEXT")
    open suspend fun refreshAccessToken(refreshAccessTokenRequestEntity: RefreshAccessTokenRequestEntity? = null) : HttpResponse<RefreshAccessTokenResponseEntity> {
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        // The refresh request model is the body and, like the other optional bodies, defaults to
        // null if left out.
        val localVariableBody = refreshAccessTokenRequestEntity
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        val localVariableConfig = RequestConfig<kotlin.Any?>(
            RequestMethod.POST,
            "/v1/users/me/refresh_access_token",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // Both auth schemes are listed for this call as well, so the refresh request goes out with
        // the same scheme list as ordinary calls.
        val localVariableResponse = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        // This is one of the few POSTs here with a typed result; the
        // RefreshAccessTokenResponseEntity type info is kept for reading the returned token data.
        return HttpResponse(localVariableResponse, TypedBodyProvider(typeInfo<RefreshAccessTokenResponseEntity>()))
    }

    /**
     * プッシュ通知トークンを登録する
     * 
     * @param registerPushNotificationTokenRequestEntity 
     * @return Unit
     */
    
    @Suppress("UNCHECKED_CAST", "BLOCKING_METHOD_IN_NON_BLOCKING_CONTEXT")
    open suspend fun registerPushNotificationToken(registerPushNotificationTokenRequestEntity: RegisterPushNotificationTokenRequestEntity) : HttpResponse<Unit> {
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        // Unlike most calls that take a body, this parameter is non-null and has no default, so
        // the caller must always supply a model object.
        val localVariableBody = registerPushNotificationTokenRequestEntity
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        val localVariableConfig = RequestConfig<kotlin.Any?>(
            RequestMethod.POST,
            "/v1/users/me/push_notifications/token",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // The body is sent through jsonRequest to /v1/users/me/push_notifications/token with a
        // Unit result.
        val localVariableResponse = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(localVariableResponse, TypedBodyProvider(typeInfo<Unit>()))
    }

    /**
     * エピソードをレンタルする
     * 
     * @param rentalEpisodeRequestEntity 
     * @return Unit
     */
    
    @Suppress("UNCHECKED_CAST", "BLOCKING_METHOD_IN_NON_BLOCKING_CONTEXT")
    open suspend fun rentalEpisode(rentalEpisodeRequestEntity: RentalEpisodeRequestEntity? = null) : HttpResponse<Unit> {
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        // Posts the rental request body to the same path that getRentalEpisodes reads. An omitted
        // argument sends null.
        val localVariableBody = rentalEpisodeRequestEntity
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        val localVariableConfig = RequestConfig<kotlin.Any?>(
            RequestMethod.POST,
            "/v1/users/me/rental_episodes",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        val localVariableResponse = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        // A Unit result means the rental response body is not read into a model.
        return HttpResponse(localVariableResponse, TypedBodyProvider(typeInfo<Unit>()))
    }

    /**
     * コミックラベルの複数フォローを解除する
     * 
     * @param comicLabelIds カンマ区切りのコミックラベルID
     * @return Unit
     */
    
    @Suppress("UNCHECKED_CAST", "BLOCKING_METHOD_IN_NON_BLOCKING_CONTEXT")
    open suspend fun unfollowComicLabels(comicLabelIds: kotlin.collections.List<kotlin.String>) : HttpResponse<Unit> {
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableBody = EmptyContent
        // The IDs go in the query of a DELETE, not in a body. The list is passed to toMultiValue
        // with the "csv" format under the comic_label_ids key, which matches the parameter doc
        // describing comma-separated IDs. An empty list is still handed on, because nothing here
        // rejects it.
        val localVariableQuery = mutableMapOf<String, List<String>>()
            .apply {
                comicLabelIds?.let { put("comic_label_ids", it.toMultiValue("csv")) }
            }
        val localVariableHeaders = mutableMapOf<String, String>()

        // DELETE on /v1/users/me/follow_comic_labels, the same path followComicLabel POSTs to.
        val localVariableConfig = RequestConfig<kotlin.Any?>(
            RequestMethod.DELETE,
            "/v1/users/me/follow_comic_labels",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        val localVariableResponse = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(localVariableResponse, TypedBodyProvider(typeInfo<Unit>()))
    }

    /**
     * コミックの複数フォローを解除する
     * 
     * @param comicIds カンマ区切りのコミックID
     * @return Unit
     */
    
    @Suppress("UNCHECKED_CAST", "BLOCKING_METHOD_IN_NON_BLOCKING_CONTEXT")
    open suspend fun unfollowComics(comicIds: kotlin.collections.List<kotlin.String>) : HttpResponse<Unit> {
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableBody = EmptyContent
        // Works like unfollowComicLabels: the list goes through toMultiValue with "csv" under the
        // comic_ids key. An empty list is not checked here.
        val localVariableQuery = mutableMapOf<String, List<String>>()
            .apply {
                comicIds?.let { put("comic_ids", it.toMultiValue("csv")) }
            }
        val localVariableHeaders = mutableMapOf<String, String>()

        // DELETE on /v1/users/me/follow_comics reverses followComics on the same path.
        val localVariableConfig = RequestConfig<kotlin.Any?>(
            RequestMethod.DELETE,
            "/v1/users/me/follow_comics",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        val localVariableResponse = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(localVariableResponse, TypedBodyProvider(typeInfo<Unit>()))
    }

    /**
     * エピソードの「いいね」を解除する
     * 
     * @param episodeId エピソードID
     * @return Unit
     */
    
    @Suppress("UNCHECKED_CAST", "BLOCKING_METHOD_IN_NON_BLOCKING_CONTEXT")
    open suspend fun unlikeEpisode(episodeId: kotlin.String) : HttpResponse<Unit> {
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        val localVariableBody = EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
            .apply {
                // The single ID is wrapped in a one-element list, so it is sent as given with no
                // CSV formatting.
                episodeId?.let { put("episode_id", listOf(it)) }
            }
        val localVariableHeaders = mutableMapOf<String, String>()

        // DELETE on the like path, the counterpart of likeEpisode's POST.
        val localVariableConfig = RequestConfig<kotlin.Any?>(
            RequestMethod.DELETE,
            "/v1/users/me/like_episode",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        val localVariableResponse = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        return HttpResponse(localVariableResponse, TypedBodyProvider(typeInfo<Unit>()))
    }

    /**
     * プッシュ通知設定を更新する
     * 
     * @param pushNotificationSettingEntity 
     * @return PushNotificationSettingResponseEntity
     */
    
    @Suppress("UNCHECKED_CAST", "BLOCKING_METHOD_IN_NON_BLOCKING_CONTEXT")
    open suspend fun updatePushNotificationSettings(pushNotificationSettingEntity: PushNotificationSettingEntity) : HttpResponse<PushNotificationSettingResponseEntity> {
        val localVariableAuthNames = listOf<String>("bearerAuth", "environmentKey")

        // The body is non-null and has no default, so a settings object must always be sent.
        val localVariableBody = pushNotificationSettingEntity
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // PUT replaces the settings at the path that getPushNotificationSettings reads.
        val localVariableConfig = RequestConfig<kotlin.Any?>(
            RequestMethod.PUT,
            "/v1/users/me/push_notifications/settings",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        val localVariableResponse = jsonRequest(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        // The result type matches getPushNotificationSettings, so both calls read their response
        // with the same type info.
        return HttpResponse(localVariableResponse, TypedBodyProvider(typeInfo<PushNotificationSettingResponseEntity>()))
    }

}
