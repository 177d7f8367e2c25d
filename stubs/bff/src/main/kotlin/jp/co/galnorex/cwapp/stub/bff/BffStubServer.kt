/*
 * A stand-in for the app's backend (the "BFF"), for local runs and tests. It is NOT the real service.
 *
 * It answers the paths of the app's generated OpenAPI client (the XxxApi.kt files in
 * src/main/java/jp/co/galnorex/cwapp/bff/openapi/api) with the JSON shapes of its models (@SerialName wire names), over an in-memory store: a small seeded catalogue (labels, genres/tags,
 * comics, episodes, banners, pickups, rankings, announcements) plus the users created by POST /v1/users (tokens, follows,
 * likes, read log, coins, rentals, push settings). Success bodies are {"resources": ...} (GET /v1/episodes/{id}: the bare
 * EpisodeEntity, as the client decodes it); errors are {"message", "code"} (503: + title, maintenance_from/to).
 * Every API call needs the header X-API-Environment-Key = apiKey (else 403 "forbidden"), and except POST /v1/users,
 * POST /v1/users/me/refresh_access_token, GET /v1/status/app_version and GET /v1/comics/recommendation/categories (the
 * tutorial lists them before it signs up) a valid "Authorization: Bearer <access_token>"
 * (else 401 "unauthorized"). Images (/images/...) are generated PNGs; manuscripts are XORed with the episode's drm_hash.
 * Listens on 127.0.0.1 only. Tests: BffStubServer(apiKey = "k").also { it.start() } ... baseUrl ... stop().
 */
package jp.co.galnorex.cwapp.stub.bff

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BffStubServer(private val requestedPort: Int = 0, val apiKey: String = DEFAULT_API_KEY) {
    companion object {
        const val DEFAULT_PORT = 18080
        const val DEFAULT_API_KEY = "stub-bff-api-key"
        const val API_KEY_HEADER = "X-API-Environment-Key"
    }

    // ---- settings tests may change at any time ----
    /** true: every API call answers 503 {code = [maintenanceCode], ...} (the app's maintenance screen). */
    @Volatile var maintenance = false
    /** "bff_maintenance" or "cw_backend_maintenance". */
    @Volatile var maintenanceCode = "bff_maintenance"
    @Volatile var maintenanceTitle: String? = "メンテナンス中"
    @Volatile var maintenanceMessage: String? = "ただいまメンテナンス中です。"
    @Volatile var maintenanceFrom: Instant? = null
    @Volatile var maintenanceTo: Instant? = null
    /** true: /v1/coin/ * and paid rentals answer 503 "bff_coin_maintenance". */
    @Volatile var coinMaintenance = false
    /** GET /v1/status/app_version. */
    @Volatile var latestVersion = "1.0.0"
    @Volatile var minimumVersion = "1.0.0"
    @Volatile var accessTokenTtlSeconds = 3600
    /** Free coins granted (as "granted_by_admin") to each new user. */
    @Volatile var initialFreeCoins = 100
    /** Non-null: the home and label screens carry an emergency_announcement with this title. */
    @Volatile var emergencyAnnouncement: String? = null
    /** The server's notion of "now" (rentals, daily rewards, token expiry, "up" badges). */
    @Volatile var clock: () -> Instant = { Instant.now() }

    private val lock = Any()
    private val random = SecureRandom()
    private val catalogue = Catalogue(Instant.now())
    private val users = LinkedHashMap<String, User>()
    private val tokens = HashMap<String, Pair<User, Instant>>()
    private val images = ConcurrentHashMap<String, ByteArray>()
    private val log = CopyOnWriteArrayList<String>()
    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    val port: Int get() = server?.address?.port ?: error("BffStubServer is not started")
    /** "http://127.0.0.1:<port>": the app's baseUrl (paths are /v1/..., /v2/...). */
    val baseUrl: String get() = "http://127.0.0.1:$port"
    /** "METHOD /path?query -> status", oldest first. */
    val requestLog: List<String> get() = log.toList()

    /** Binds 127.0.0.1:<port> (0 = a free port) and returns the bound port. */
    fun start(): Int {
        check(server == null) { "already started" }
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", requestedPort), 0)
        val ex = Executors.newFixedThreadPool(8) { r -> Thread(r, "bff-stub").apply { isDaemon = true } }
        s.executor = ex
        s.createContext("/") { handle(it) }
        s.start()
        server = s; executor = ex
        return s.address.port
    }

    fun stop() {
        server?.stop(0); executor?.shutdownNow()
        server = null; executor = null
    }

    // ---- test hooks ----
    fun userIds(): List<String> = synchronized(lock) { users.keys.toList() }
    /** Makes every issued access token expired: the next call answers 401, the app refreshes. */
    fun expireAccessTokens(): Unit = synchronized(lock) { tokens.replaceAll { _, v -> v.first to Instant.EPOCH } }
    /** Sets a user's account status (account_banned, account_migrating, already_withdraw_by_migrate, ...; null = active):
     *  its access tokens are revoked and refreshing answers 403 with that code. */
    fun setAccountStatus(userId: String, code: String?): Unit = synchronized(lock) {
        val u = user(userId); u.status = code
        if (code != null) tokens.values.removeIf { it.first === u }
    }
    fun grantCoins(userId: String, paid: Int = 0, free: Int = 0): Unit = synchronized(lock) {
        val u = user(userId); u.paidCoins += paid; u.freeCoins += free
        u.coinHistory += CoinEvent(clock(), "granted_by_admin", paid, free)
    }
    /** (paid, free) */
    fun coinBalance(userId: String): Pair<Int, Int> = synchronized(lock) { user(userId).let { it.paidCoins to it.freeCoins } }
    /** What the ad network's server-side verification does after a rewarded video: rents the episode as "daily_video_reward". */
    fun grantDailyVideoReward(userId: String, episodeId: String): Unit = synchronized(lock) {
        val u = user(userId); val e = catalogue.episodes[episodeId] ?: error("no episode $episodeId")
        val plan = e.plan("daily_video_reward") ?: error("episode $episodeId has no daily_video_reward plan")
        val now = clock(); val key = u.dailyKey(plan.type, e.comic, now)
        check(key !in u.dailyRewardsUsed) { "daily video reward already used today" }
        u.dailyRewardsUsed += key
        u.rentals += Rental(e, plan.type, now, now.plus(Duration.ofHours((plan.hours ?: 24).toLong())))
    }
    /** Adds [count] announcements to label [labelId], older than those it has ("<name> news #3", #4, ...), at [url] + "/<n>". */
    fun addAnnouncements(labelId: String, count: Int, url: String = "https://example.invalid/news/$labelId"): Unit = synchronized(lock) {
        val l = catalogue.labels[labelId] ?: error("no label $labelId")
        val have = catalogue.announcements.count { it.label === l }
        val oldest = catalogue.announcements.filter { it.label === l }.minOfOrNull { it.publishedAt } ?: clock()
        for (n in have + 1..have + count) {
            catalogue.announcements += Announcement("n${l.id}-$n", l, "${l.name} news #$n", oldest.minus(Duration.ofHours((n - have).toLong())), "$url/$n")
        }
    }
    /** Ids of the seeded comics and of their episodes (comic id -> episode ids). */
    fun catalogueIds(): Map<String, List<String>> = catalogue.comics.values.associate { c -> c.id to c.episodes.map { it.id } }

    /** Adds [comics] more comics and [labels] more labels to the catalogue (lists longer than one page of 20). */
    fun addCatalogueExtras(comics: Int = 0, labels: Int = 0): Unit = synchronized(lock) { catalogue.addExtras(comics, labels, clock()) }

    private fun user(id: String) = users[id] ?: error("no user $id")

    // ---- HTTP plumbing ----
    private class Route(val method: String, val regex: Regex, val names: List<String>, val bearer: Boolean, val h: Call.() -> Reply)

    internal inner class Call(
        val path: Map<String, String>, val query: Map<String, List<String>>, private val bodyText: String, val base: String, val now: Instant,
    ) {
        var user: User? = null
        val me: User get() = user ?: throw HttpError(401, "unauthorized", "authentication required")
        fun p(n: String) = path.getValue(n)
        fun q(n: String) = query[n]?.firstOrNull()
        fun int(n: String, def: Int, max: Int = Int.MAX_VALUE): Int {
            val v = (q(n) ?: return def).toIntOrNull() ?: bad("$n must be an integer")
            if (v < 0 || v > max) bad("$n out of range")
            return v
        }
        fun bool(n: String): Boolean? = q(n)?.let { it.toBooleanStrictOrNull() ?: bad("$n must be true or false") }
        fun oneOf(n: String, def: String?, vararg allowed: String): String? =
            (q(n) ?: def)?.also { if (it !in allowed) bad("$n must be one of ${allowed.joinToString()}") }
        /** repeated keys and/or comma-separated values */
        fun list(n: String): List<String> = query[n].orEmpty().flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }
        fun body(): JsonObject = try { Json.parseToJsonElement(bodyText).jsonObject } catch (e: Exception) { bad("a JSON object body is required") }
        fun str(o: JsonObject, n: String): String = (o[n] as? JsonPrimitive)?.takeIf { it.isString }?.content ?: bad("$n is required")
        fun <T> page(items: List<T>): List<T> = items.drop(int("offset", 0)).take(int("limit", 20, 100))
    }

    private fun route(method: String, path: String, bearer: Boolean = true, h: Call.() -> Reply) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        routes += Route(method, Regex(path.replace(Regex("\\{\\w+}"), "([^/]+)")), names, bearer, h)
    }

    private fun ok(resources: Any?) = Reply(200, obj("resources" to resources))
    private val noContent = Reply(204, null)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        var status = 500
        try {
            val (s, bytes, type) = try {
                dispatch(ex, path)
            } catch (e: HttpError) {
                Triple(e.status, js(mapOf("message" to e.message, "code" to e.code) + e.extra).toString().toByteArray(), "application/json")
            } catch (e: Exception) {
                Triple(500, obj("message" to (e.message ?: e.toString()), "code" to "internal_server_error").toString().toByteArray(), "application/json")
            }
            status = s
            if (bytes == null) ex.sendResponseHeaders(s, -1) else {
                ex.responseHeaders.set("Content-Type", if (type == "application/json") "application/json; charset=utf-8" else type)
                ex.sendResponseHeaders(s, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
        } finally {
            log += "${ex.requestMethod} $path${ex.requestURI.rawQuery?.let { "?$it" } ?: ""} -> $status"
            ex.close()
        }
    }

    private fun dispatch(ex: HttpExchange, path: String): Triple<Int, ByteArray?, String> {
        val host = ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port"
        if (path.startsWith("/images/") && ex.requestMethod == "GET") return Triple(200, image(path), "image/png")
        if (ex.requestHeaders.getFirst(API_KEY_HEADER) != apiKey) throw HttpError(403, "forbidden", "missing or wrong $API_KEY_HEADER")
        if (maintenance) throw HttpError(503, maintenanceCode, maintenanceMessage ?: "maintenance", maintenanceExtra())
        val candidates = routes.filter { it.regex.matches(path) }
        if (candidates.isEmpty()) notFound("path $path")
        val route = candidates.firstOrNull { it.method == ex.requestMethod } ?: throw HttpError(405, "method_not_allowed", "${ex.requestMethod} $path")
        if (coinMaintenance && path.startsWith("/v1/coin/")) coinMaintenanceError()
        val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.map {
            val k = it.substringBefore('='); val v = it.substringAfter('=', "")
            URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
        }.groupBy({ it.first }, { it.second })
        val values = route.regex.matchEntire(path)!!.groupValues.drop(1).map { URLDecoder.decode(it, Charsets.UTF_8) }
        val body = ex.requestBody.use { it.readBytes() }.toString(Charsets.UTF_8)
        val reply = synchronized(lock) {
            val call = Call(route.names.zip(values).toMap(), query, body, "http://$host", clock())
            val auth = ex.requestHeaders.getFirst("Authorization")
            if (route.bearer || auth != null) call.user = bearerUser(auth, call.now, route.bearer)
            route.h(call)
        }
        return Triple(reply.status, reply.json?.toString()?.toByteArray(), "application/json")
    }

    private fun maintenanceExtra() = mapOf("title" to maintenanceTitle, "maintenance_from" to maintenanceFrom, "maintenance_to" to maintenanceTo)
    private fun coinMaintenanceError(): Nothing =
        throw HttpError(503, "bff_coin_maintenance", "coin features are under maintenance", maintenanceExtra())

    /** The user of "Bearer <token>"; on an optional-auth route (refresh, app_version, categories) a bad header is simply ignored. */
    private fun bearerUser(header: String?, now: Instant, required: Boolean): User? {
        val token = header?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()
        val entry = token?.let { tokens[it] }
        return when {
            entry == null -> if (required) throw HttpError(401, "unauthorized", "missing or unknown access token") else null
            !now.isBefore(entry.second) -> if (required) throw HttpError(401, "unauthorized", "access token expired") else null
            else -> entry.first
        }
    }

    private fun randomToken(prefix: String, bytes: Int = 24) =
        prefix + ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun issueToken(u: User, now: Instant): Pair<String, Int> {
        val t = randomToken("at_")
        tokens[t] = u to now.plusSeconds(accessTokenTtlSeconds.toLong())
        return t to accessTokenTtlSeconds
    }

    private fun image(path: String): ByteArray = images.getOrPut(path) {
        val parts = path.removePrefix("/images/").removeSuffix(".png").split('/')
        when (parts[0]) {
            "manuscripts" -> {
                val e = catalogue.episodes[parts.getOrNull(1)] ?: notFound("image")
                xorWithDrmHash(png(path, 320, 460), e.drmHash)
            }
            "thumbnails" -> if (parts.last().endsWith("1x1")) png(path, 120, 120) else png(path, 160, 90)
            "banners" -> png(path, 320, 120)
            "labels", "books" -> png(path, 96, 96)
            else -> notFound("image")
        }
    }

    // ---- lookups / rules ----
    private fun comic(id: String) = catalogue.comics[id] ?: notFound("comic $id")
    private fun episode(id: String) = catalogue.episodes[id] ?: notFound("episode $id")
    private fun label(id: String) = catalogue.labels[id] ?: notFound("label $id")
    private fun score(c: Comic) = c.baseViews + 10 * users.values.sumOf { u -> c.episodes.count { it.id in u.readLog } }
    private fun byScore(cs: Collection<Comic>) = cs.sortedWith(compareByDescending<Comic> { score(it) }.thenBy { it.id })
    private fun newest(cs: Collection<Comic>) = cs.sortedWith(compareByDescending<Comic> { it.firstAt() }.thenBy { it.id })

    private fun Call.sorted(cs: Collection<Comic>): List<Comic> {
        val sort = oneOf("sort", "latest_episode_published_at", "latest_episode_published_at", "set_daily_reward_at")
        val order = oneOf("order", "desc", "desc", "asc")
        val key: (Comic) -> Instant = if (sort == "set_daily_reward_at") { c -> c.dailyRewardSetAt ?: Instant.EPOCH } else { c -> c.latestAt(now) }
        val asc = cs.sortedWith(compareBy(key).thenBy { it.id })
        return if (order == "desc") asc.reversed() else asc
    }

    private fun Call.categories(): List<String> = list("categories").map { raw ->
        catalogue.categories.firstOrNull { it.replace("_", "").equals(raw.replace("_", ""), ignoreCase = true) } ?: bad("unknown category $raw")
    }

    private fun Call.recommended(): List<Comic> {
        val cats = categories()
        return byScore(catalogue.comics.values.filter { c -> cats.isEmpty() || c.categories.any { it in cats } })
    }

    private fun pickup(id: String): Pickup = catalogue.pickups.firstOrNull { it.id == id }
        ?: if (id == "first-time-free") Pickup(id, "初回無料", catalogue.comics.values.filter { it.firstTimeFree }) else notFound("pickup $id")

    private fun Call.available(e: Episode): List<String> {
        val u = user ?: return emptyList()
        if (e.isFree(now) || u.activeRental(e, now) != null) return emptyList()
        return e.plans.map { it.type }.filter {
            when (it) {
                "first_time_free" -> e.comic.id !in u.firstTimeFreeUsed
                "daily_free_reward", "daily_video_reward" -> u.dailyKey(it, e.comic, now) !in u.dailyRewardsUsed
                "paid", "paid_advance" -> true
                else -> false
            }
        }
    }

    private fun rent(u: User, e: Episode, plan: Plan, now: Instant) {
        u.rentals += Rental(e, plan.type, now, now.plus(Duration.ofHours((plan.hours ?: 72).toLong())))
    }

    // ---- JSON of the app's models ----
    private fun Call.img(kind: String, name: String) = "$base/images/$kind/$name.png"
    private fun Call.labelJson(l: Label) = obj("id" to l.id, "name" to l.name, "icon" to img("labels", "${l.id}-icon"))
    private fun Call.labelDetail(l: Label) = obj(
        "id" to l.id, "name" to l.name, "cover_thumbnail" to img("labels", "${l.id}-cover"), "icon" to img("labels", "${l.id}-icon"),
        "catch_phrase" to l.catchPhrase,
    )
    private fun tagJson(t: Tag) = obj("id" to t.id, "type" to t.type, "name" to t.name)
    private fun sectionJson(s: Section) = obj("code" to s.code, "name" to s.name)

    /** The fields ComicOverviewEntity, ComicEntity, ComicFollowEntity and ComicHeadlineEntity share. */
    private fun Call.comicBase(c: Comic) = arrayOf(
        "id" to c.id, "title" to c.title, "is_up" to c.isUp(now), "is_first_time_free" to c.firstTimeFree, "is_cw_original" to c.cwOriginal,
        "is_daily_reward" to c.isDailyReward, "comic_labels" to listOf(labelJson(c.label)), "department_section" to sectionJson(c.section),
        "read_direction" to c.readDirection, "code" to c.code, "thumbnail_16x9" to img("thumbnails", "${c.id}-16x9"),
        "thumbnail_1x1" to img("thumbnails", "${c.id}-1x1"),
    )
    private fun authors(c: Comic) = c.authors.map { obj("id" to it.id, "name" to it.name, "role" to it.role) }
    private fun Call.ltf(c: Comic) = c.limitedFree?.takeIf { c.limitedFreeNow(now) }?.let { obj("start_at" to it.first, "end_at" to it.second) }
    private fun Call.overview(c: Comic) = obj(*comicBase(c), "authors" to authors(c), "limited_time_free_duration" to ltf(c))
    private fun Call.headline(c: Comic) = obj(*comicBase(c), "is_limited_time_free" to c.limitedFreeNow(now))
    private fun Call.comicDetail(c: Comic) = obj(
        *comicBase(c), "authors" to authors(c), "limited_time_free_duration" to ltf(c), "story" to c.story,
        "share_url" to "$base/share/comics/${c.code}", "comic_type" to c.comicType, "tags" to c.tags.map(::tagJson),
        "next_update_at" to c.nextUpdateAt(now), "serial_status" to c.serialStatus,
    )
    private fun Call.viewerComic(c: Comic) = obj(
        "id" to c.id, "title" to c.title, "read_direction" to c.readDirection, "comic_type" to c.comicType,
        "share_url" to "$base/share/comics/${c.code}", "tags" to c.tags.map(::tagJson), "comic_labels" to listOf(labelJson(c.label)),
        "department_section" to sectionJson(c.section), "code" to c.code, "serial_status" to c.serialStatus, "next_update_at" to c.nextUpdateAt(now),
    )
    private fun Call.followJson(c: Comic, u: User): JsonObject {
        val latest = c.published(now).maxByOrNull { it.publishedAt }
        return obj(
            *comicBase(c), "authors" to authors(c), "limited_time_free_duration" to ltf(c),
            "is_latest_episode_unread" to (latest != null && latest.id !in u.readLog), "next_update_at" to c.nextUpdateAt(now),
            "latest_episode_update_at" to latest?.publishedAt,
            "user_daily_reward_status" to if (!c.isDailyReward) null else obj(
                "is_used_daily_video_reward" to (u.dailyKey("daily_video_reward", c, now) in u.dailyRewardsUsed),
                "is_used_daily_free_reward" to (u.dailyKey("daily_free_reward", c, now) in u.dailyRewardsUsed),
            ),
        )
    }
    private fun planJson(p: Plan) = obj(
        "type" to p.type, "price" to p.price, "duration_hours" to p.hours, "limited_time_free_start_at" to p.from, "limited_time_free_end_at" to p.to,
    )
    private fun Call.rentalStatus(e: Episode): JsonObject {
        val rental = user?.activeRental(e, now)
        return obj(
            "available_rental_plan_types" to available(e),
            "is_used_first_time_free" to e.plan("first_time_free")?.let { user?.firstTimeFreeUsed?.contains(e.comic.id) ?: false },
            "current_rental_plan" to rental?.let { obj("type" to it.type, "start_at" to it.startAt, "end_at" to it.endAt) },
        )
    }
    private fun Call.episodeJson(e: Episode) = obj(
        "id" to e.id, "title" to e.title, "is_read" to (user?.readLog?.containsKey(e.id) == true), "is_up" to e.isUp(now),
        "share_url" to "$base/share/episodes/${e.code}", "plans" to e.plans.map(::planJson), "user_rental_status" to rentalStatus(e),
        "content_type" to e.contentType, "page_count" to e.pageCount, "episode_number" to e.number, "code" to e.code,
        "thumbnail_url" to img("thumbnails", "${e.id}-16x9"), "sub_title" to e.subTitle,
    )
    private fun Call.rentalJson(r: Rental): JsonObject {
        val e = r.episode
        return obj(
            "id" to e.id, "title" to e.title, "plans" to e.plans.map(::planJson), "share_url" to "$base/share/episodes/${e.code}",
            "comic_title" to e.comic.title, "comic_id" to e.comic.id, "start_at" to r.startAt, "end_at" to r.endAt,
            "content_type" to e.contentType, "page_count" to e.pageCount, "episode_number" to e.number, "comic_code" to e.comic.code,
            "episode_code" to e.code, "thumbnail_url" to img("thumbnails", "${e.id}-16x9"), "sub_title" to e.subTitle,
            "user_rental_status" to rentalStatus(e),
        )
    }
    private fun Call.bannerJson(b: Banner) = obj(
        "image_url" to img("banners", b.id), "comic_id" to b.comic?.id, "link_url" to b.linkUrl, "code" to b.comic?.code, "title" to b.title,
        "comic_labels" to b.comic?.let { listOf(labelJson(it.label)) }, "read_direction" to b.comic?.readDirection,
    )
    private fun Call.attentionJson(c: Comic) = obj(
        "title" to c.title, "image_url" to img("thumbnails", "${c.id}-16x9"), "comic_id" to c.id, "lead_text" to c.story,
        "code" to c.code, "comic_labels" to listOf(labelJson(c.label)), "read_direction" to c.readDirection,
    )
    private fun Call.pickupJson(p: Pickup) = obj("id" to p.id, "name" to p.name, "comics" to p.comics.map { headline(it) })
    private fun Call.announcementJson(a: Announcement) =
        obj("id" to a.id, "title" to a.title, "published_at" to a.publishedAt, "url" to a.url, "thumbnail" to img("banners", a.id))
    private fun Call.emergencyJson() = emergencyAnnouncement?.let { obj("id" to "emergency", "title" to it, "published_at" to now, "url" to "$base/news/emergency") }
    private fun rankingTypesJson() = catalogue.rankingTypes.map { obj("type" to it.first, "name" to it.second) }

    private fun Call.labelScreen(l: Label): Reply {
        val cs = catalogue.comics.values.filter { it.label === l }
        return ok(obj(
            "detail" to labelDetail(l), "is_followed" to (user?.followedLabels?.contains(l.id) == true),
            "follow_count" to users.values.count { !it.withdrawn && l.id in it.followedLabels },
            "attention_comics" to byScore(cs).take(2).map { attentionJson(it) }, "ranking_comics" to byScore(cs).map { overview(it) },
            "banners" to catalogue.banners.filter { it.comic?.label === l }.map { bannerJson(it) },
            "new_arrival_comics" to newest(cs).map { headline(it) },
            "pickup_comics" to catalogue.pickups.map { Pickup(it.id, it.name, it.comics.filter { c -> c.label === l }) }
                .filter { it.comics.isNotEmpty() }.map { pickupJson(it) },
            "oneshot_comics" to cs.filter { it.comicType == "one_shot" }.map { headline(it) },
            "announcements" to catalogue.announcements.filter { it.label === l }.sortedByDescending { it.publishedAt }.map { announcementJson(it) },
            "daily_reward_comics" to cs.filter { it.isDailyReward }.map { overview(it) }, "shown_all_comics" to true,
            "emergency_announcement" to emergencyJson(),
        ))
    }

    // ---- the endpoints (paths and shapes of the generated XxxApi.kt client) ----
    private fun registerRoutes() {
        // StatusApi
        route("GET", "/v1/status/app_version", bearer = false) { ok(obj("latest_version" to latestVersion, "minimum_version" to minimumVersion)) }

        // UsersApi: account and tokens
        route("POST", "/v1/users", bearer = false) {
            val u = User((100000 + users.size + 1).toString(), randomToken("", 4).uppercase(), randomToken("rt_"))
            users[u.id] = u
            if (initialFreeCoins > 0) { u.freeCoins = initialFreeCoins; u.coinHistory += CoinEvent(now, "granted_by_admin", 0, initialFreeCoins) }
            val (token, expiresIn) = issueToken(u, now)
            ok(obj("user_id" to u.id, "inquiry_id" to u.inquiryId, "access_token" to token, "expires_in" to expiresIn, "refresh_token" to u.refreshToken))
        }
        route("DELETE", "/v1/users") { val u = me; u.withdrawn = true; tokens.values.removeIf { it.first === u }; noContent }
        route("POST", "/v1/users/me/refresh_access_token", bearer = false) {
            val rt = str(body(), "refresh_token")
            val u = users.values.firstOrNull { it.refreshToken == rt } ?: throw HttpError(401, "unauthorized", "unknown refresh token")
            if (u.withdrawn) throw HttpError(403, "already_withdraw", "the user has withdrawn")
            u.status?.let { throw HttpError(403, it, "account status: $it") }
            val (token, expiresIn) = issueToken(u, now)
            ok(obj("access_token" to token, "expires_in" to expiresIn))
        }

        // UsersApi: follows, likes, push
        route("POST", "/v1/users/me/follow_comics") { val c = comic(str(body(), "comic_id")); me.followedComics.putIfAbsent(c.id, now); noContent }
        route("DELETE", "/v1/users/me/follow_comics") {
            list("comic_ids").ifEmpty { bad("comic_ids is required") }.forEach { me.followedComics.remove(it) }; noContent
        }
        route("GET", "/v1/users/me/follow_comics") {
            val u = me
            ok(page(u.followedComics.entries.sortedByDescending { it.value }.map { comic(it.key) }).map { followJson(it, u) })
        }
        route("POST", "/v1/users/me/follow_comic_labels") { me.followedLabels += label(str(body(), "comic_label_id")).id; noContent }
        route("DELETE", "/v1/users/me/follow_comic_labels") {
            list("comic_label_ids").ifEmpty { bad("comic_label_ids is required") }.forEach { me.followedLabels.remove(it) }; noContent
        }
        route("POST", "/v1/users/me/like_episode") { me.likedEpisodes += episode(str(body(), "episode_id")).id; noContent }
        route("DELETE", "/v1/users/me/like_episode") { me.likedEpisodes.remove(q("episode_id") ?: bad("episode_id is required")); noContent }
        fun Call.push() = ok(obj("followed_comic_updates" to me.pushComicUpdates, "followed_label_new_arrival_comics" to me.pushLabelArrivals))
        route("GET", "/v1/users/me/push_notifications/settings") { push() }
        route("PUT", "/v1/users/me/push_notifications/settings") {
            val b = body()
            fun flag(n: String) = (b[n] as? JsonPrimitive)?.booleanOrNull ?: bad("$n (boolean) is required")
            me.pushComicUpdates = flag("followed_comic_updates"); me.pushLabelArrivals = flag("followed_label_new_arrival_comics")
            push()
        }
        route("POST", "/v1/users/me/push_notifications/token") { me.fcmToken = str(body(), "fcm_token"); noContent }

        // UsersApi: rentals
        route("GET", "/v1/users/me/rental_episodes") {
            ok(page(me.rentals.filter { now.isBefore(it.endAt) }.sortedByDescending { it.startAt }).map { rentalJson(it) })
        }
        route("POST", "/v1/users/me/rental_episodes") {
            val b = body(); val e = episode(str(b, "episode_id")); val method = str(b, "reading_method"); val u = me
            if (method !in setOf("first_time_free", "paid", "daily_free_reward")) bad("unknown reading_method $method")
            if (e.isFree(now)) throw HttpError(403, "forbidden", "episode ${e.id} is free to read")
            if (u.activeRental(e, now) != null) throw HttpError(409, "overlapping", "episode ${e.id} is already rented")
            when (method) {
                "first_time_free" -> {
                    val plan = e.plan(method) ?: throw HttpError(403, "first_time_free_license_not_available", "no first-time-free plan")
                    if (e.comic.id in u.firstTimeFreeUsed) throw HttpError(409, "first_time_free_license_already_used", "first-time free already used")
                    u.firstTimeFreeUsed += e.comic.id; rent(u, e, plan, now)
                }
                "daily_free_reward" -> {
                    val plan = e.plan(method) ?: throw HttpError(403, "free_daily_reward_not_available", "no daily free reward plan")
                    val key = u.dailyKey(method, e.comic, now)
                    if (key in u.dailyRewardsUsed) throw HttpError(422, "free_daily_reward_quota_exceeded", "daily free reward already used today")
                    u.dailyRewardsUsed += key; rent(u, e, plan, now)
                }
                else -> {
                    if (coinMaintenance) coinMaintenanceError()
                    val plan = e.plan("paid") ?: e.plan("paid_advance") ?: throw HttpError(403, "coin_consume_not_available", "not for sale")
                    val price = plan.price ?: 0
                    val asked = (b["params"] as? JsonObject)?.let { (it["paid_viewing"] as? JsonObject)?.get("price") as? JsonPrimitive }?.intOrNull
                    if (asked != null && asked != price) throw HttpError(409, "price_conflicting", "price is $price, not $asked")
                    if (e.plan("first_time_free") != null && e.comic.id !in u.firstTimeFreeUsed)
                        throw HttpError(422, "first_time_free_unused_error", "use the first-time free license first")
                    // paid coins only: the balance the app shows and compares (free coins are not spent)
                    if (u.paidCoins < price) throw HttpError(422, "insufficient_balance", "balance too low for $price coins")
                    u.paidCoins -= price
                    u.coinHistory += CoinEvent(now, "consumed_in_rental", -price, 0, e.comic.title, e.title)
                    rent(u, e, plan, now)
                }
            }
            noContent
        }

        // CoinApi
        route("GET", "/v1/coin/balance") { ok(obj("paid" to me.paidCoins, "free" to me.freeCoins)) }
        route("GET", "/v1/coin/histories") {
            ok(page(me.coinHistory.reversed()).map {
                obj("event_at" to it.at, "event_type" to it.type, "paid_amount" to it.paid, "free_amount" to it.free,
                    "comic_title" to it.comicTitle, "episode_title" to it.episodeTitle)
            })
        }
        route("GET", "/v1/coin/vouchers") {
            ok(catalogue.vouchers.map { obj("id" to it.id, "product_id" to it.productId, "paid_coins" to it.paidCoins, "bonus_coins" to it.bonusCoins) })
        }
        route("POST", "/v1/coin/purchase") {
            val b = body(); val u = me
            val v = str(b, "product_id").let { id -> catalogue.vouchers.firstOrNull { it.productId == id } ?: bad("unknown product_id $id") }
            val receipt = (b["purchase_token"] ?: b["transaction_id"])?.let { (it as? JsonPrimitive)?.content } ?: bad("purchase_token is required")
            if (!u.purchaseTokens.add(receipt)) throw HttpError(409, "coins_already_added", "this purchase was already credited")
            u.paidCoins += v.paidCoins; u.freeCoins += v.bonusCoins
            u.coinHistory += CoinEvent(now, "bought", v.paidCoins, v.bonusCoins)
            ok(obj("paid" to u.paidCoins, "free" to u.freeCoins))
        }

        // ComicsApi
        route("GET", "/v1/comics") {
            val g2 = q("genre2_id"); val g3 = q("genre3_id"); val tag = q("tag_id"); val daily = bool("daily_reward_only") == true
            val cs = catalogue.comics.values.filter { c ->
                listOfNotNull(g2, g3, tag).all { id -> c.tags.any { it.id == id } } && (!daily || c.isDailyReward)
            }
            ok(page(sorted(cs)).map { overview(it) })
        }
        route("GET", "/v1/comics/new") { ok(page(newest(catalogue.comics.values)).map { overview(it) }) }
        route("GET", "/v1/comics/pickup_comics/{pickup_id}") { ok(page(pickup(p("pickup_id")).comics).map { overview(it) }) }
        route("GET", "/v1/comics/rankings/daily/ranking_types") { ok(rankingTypesJson()) }
        route("GET", "/v1/comics/rankings/daily/{ranking_type}") {
            val type = p("ranking_type")
            if (catalogue.rankingTypes.none { it.first == type }) notFound("ranking type $type")
            ok(page(byScore(catalogue.comics.values.filter { type == "all" || it.section.code == type })).map { overview(it) })
        }
        route("GET", "/v1/comics/recommendation/categories", bearer = false) { ok(catalogue.categories) }
        route("GET", "/v1/comics/recommendation") { ok(recommended().map { overview(it) }) }

        // EpisodesApi
        route("GET", "/v1/episodes/{episode_id}") { Reply(200, episodeJson(episode(p("episode_id")))) }
        route("GET", "/v1/comics/{comic_id}/episodes") {
            val eps = comic(p("comic_id")).published(now).sortedBy { it.number }
            ok(page(if (oneOf("sort", "asc", "asc", "desc") == "desc") eps.reversed() else eps).map { episodeJson(it) })
        }

        // LabelsApi
        route("GET", "/v1/labels") { ok(catalogue.labels.values.map { labelJson(it) }) }
        route("GET", "/v1/labels/{label_id}/announcements") {
            val l = label(p("label_id"))
            ok(page(catalogue.announcements.filter { it.label === l }.sortedByDescending { it.publishedAt }).map { announcementJson(it) })
        }
        route("GET", "/v1/labels/{label_id}/comics") {
            val l = label(p("label_id")); val daily = bool("daily_reward_only") == true
            val format = oneOf("public_format", null, "serialization", "one_shot")?.let { if (it == "serialization") "serial" else it }
            ok(page(sorted(catalogue.comics.values.filter {
                it.label === l && (!daily || it.isDailyReward) && (format == null || it.comicType == format)
            })).map { overview(it) })
        }
        route("GET", "/v1/labels/{label_id}/comics/ranking") {
            val l = label(p("label_id")); ok(page(byScore(catalogue.comics.values.filter { it.label === l })).map { overview(it) })
        }

        // SearchApi (the app's search suggestions are searchComics with limit 5)
        route("GET", "/v1/search/tags") {
            ok(listOf("genre2" to "ジャンル", "genre3" to "サブジャンル", "tag" to "タグ").map { (type, name) ->
                obj("name" to name, "tags" to catalogue.tags.values.filter { it.type == type }.map(::tagJson))
            })
        }
        route("GET", "/v1/search/comics") {
            val words = (q("keyword") ?: "").lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
            val hits = catalogue.comics.values.filter { c ->
                val text = (listOf(c.title, c.code, c.label.name, c.story) + c.authors.map { it.name } + c.tags.map { it.name }).joinToString("\n").lowercase()
                words.all { it in text }
            }
            ok(page(sorted(hits)).map { overview(it) })
        }

        // ScreensApi
        route("GET", "/v2/screens/home") {
            val all = catalogue.comics.values
            ok(obj(
                "banners" to catalogue.banners.map { bannerJson(it) }, "recommendation_comics" to recommended().map { overview(it) },
                "ranking_types" to rankingTypesJson(), "attention_comics" to byScore(all).take(3).map { attentionJson(it) },
                "new_arrival_comics" to newest(all).map { headline(it) }, "pickup_comics" to catalogue.pickups.map { pickupJson(it) },
                "daily_reward_comics" to sorted(all.filter { it.isDailyReward }).map { overview(it) },
                "comic_labels" to catalogue.labels.values.map { labelJson(it) }, "emergency_announcement" to emergencyJson(),
                "first_time_free_comics" to pickupJson(pickup("first-time-free")),
            ))
        }
        route("GET", "/v1/screens/comics/{comic_id}") {
            val c = comic(p("comic_id")); val eps = c.published(now).sortedBy { it.number }
            ok(obj("detail" to comicDetail(c), "is_followed" to (user?.followedComics?.containsKey(c.id) == true),
                "episodes" to eps.take(20).map { episodeJson(it) }, "episode_total_count" to eps.size))
        }
        route("GET", "/v1/screens/comics/{comic_id}/episodes") {
            val c = comic(p("comic_id")); ok(obj("comic" to overview(c), "total_count" to c.published(now).size))
        }
        route("GET", "/v1/screens/labels/codes/{label_code}") {
            labelScreen(catalogue.labels.values.firstOrNull { it.code == p("label_code") } ?: notFound("label code ${p("label_code")}"))
        }
        route("GET", "/v1/screens/labels/{label_id}") { labelScreen(label(p("label_id"))) }
        route("GET", "/v1/screens/search") {
            ok(obj("tags" to catalogue.tags.values.filter { it.type == "tag" }.map(::tagJson), "comic_labels" to catalogue.labels.values.map { labelJson(it) }))
        }
        route("GET", "/v1/screens/comics/{comic_id}/episodes/{episode_id}/viewer") {
            val c = comic(p("comic_id")); val e = episode(p("episode_id")); val u = me
            if (e.comic !== c) notFound("episode ${e.id} of comic ${c.id}")
            if (!e.isFree(now) && u.activeRental(e, now) == null) throw HttpError(403, "has_no_plan", "rent episode ${e.id} first")
            u.readLog.remove(e.id); u.readLog[e.id] = now
            val eps = c.published(now).sortedBy { it.number }
            val others = byScore(catalogue.comics.values.filter { o -> o !== c && o.categories.any { it in c.categories } })
            val store = { code: String, name: String -> obj("code" to code, "url" to "https://example.invalid/$code/${c.code}", "name" to name) }
            ok(obj(
                "manuscripts" to (1..e.pageCount).map {
                    obj("drm_hash" to e.drmHash, "drm_image_url" to img("manuscripts", "${e.id}/$it"), "width" to 320, "height" to 460)
                },
                "manuscript_expires_at" to now.plus(Duration.ofHours(1)),
                "start_position" to when (c.readDirection) { "rtl" -> "right"; "ltr" -> "left"; else -> "center" },
                "is_followed" to (c.id in u.followedComics), "is_liked" to (e.id in u.likedEpisodes), "comic" to viewerComic(c),
                "current_episode" to episodeJson(e),
                "recommendation_comics" to obj("name" to "こちらもおすすめ", "comics" to others.map { headline(it) }),
                "latest_books" to if (c.comicType != "serial" || c.episodes.size < 4) emptyList() else listOf(obj(
                    "title" to "${c.title} 1", "other_stores" to listOf(store("amazon", "Amazon")),
                    "cover_image_url" to img("books", c.id), "galnorex_store" to store("book_walker", "Galnorex Store"),
                )),
                "is_main_comic_label_followed" to (c.label.id in u.followedLabels), "main_comic_label_detail" to labelDetail(c.label),
                "next_episode" to eps.firstOrNull { it.number > e.number }?.let { episodeJson(it) },
                "prev_episode" to eps.lastOrNull { it.number < e.number }?.let { episodeJson(it) },
            ))
        }
    }

    init { registerRoutes() }
}
