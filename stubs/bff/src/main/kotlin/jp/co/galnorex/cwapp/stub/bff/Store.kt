// In-memory data of the stand-in BFF (see BffStubServer): the seeded catalogue and the users created at run time.
package jp.co.galnorex.cwapp.stub.bff

import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset

internal class Label(val id: String, val code: String, val name: String, val catchPhrase: String)
internal class Tag(val id: String, val type: String, val name: String)
internal class Author(val id: String, val name: String, val role: String?)
internal class Section(val code: String, val name: String)

internal class Plan(val type: String, val price: Int? = null, val hours: Int? = null, val from: Instant? = null, val to: Instant? = null)

internal class Comic(
    val id: String, val code: String, val title: String, val label: Label, val authors: List<Author>, val story: String,
    val readDirection: String, val comicType: String, val serialStatus: String?, val section: Section, val tags: List<Tag>,
    val categories: List<String>, val cwOriginal: Boolean, val firstTimeFree: Boolean, val dailyRewardSetAt: Instant?,
    val limitedFree: Pair<Instant, Instant>?, val baseViews: Int,
) {
    val episodes = mutableListOf<Episode>()
    val isDailyReward get() = dailyRewardSetAt != null
    fun published(now: Instant) = episodes.filter { !it.publishedAt.isAfter(now) }
    fun latestAt(now: Instant): Instant = published(now).maxOfOrNull { it.publishedAt } ?: Instant.EPOCH
    fun firstAt(): Instant = episodes.minOf { it.publishedAt }
    fun isUp(now: Instant) = latestAt(now).isAfter(now.minus(Duration.ofDays(3)))
    fun limitedFreeNow(now: Instant) = limitedFree?.let { !now.isBefore(it.first) && now.isBefore(it.second) } == true
    fun nextUpdateAt(now: Instant): Instant? = if (comicType == "serial" && serialStatus == "ongoing") latestAt(now).plus(Duration.ofDays(7)) else null
}

internal class Episode(
    val id: String, val comic: Comic, val number: Int, val title: String, val subTitle: String?, val publishedAt: Instant,
    val pageCount: Int, val contentType: String, val plans: List<Plan>,
) {
    val code get() = "${comic.code}-$number"
    /** "01" + 8 one-byte XOR masks in hex: the manuscript images of this episode are served XORed with them. */
    val drmHash: String = "01" + (0 until 8).joinToString("") { "%02x".format(((id.hashCode() ushr (it * 3)) + it * 37 + 1) and 0xff) }
    fun plan(type: String) = plans.firstOrNull { it.type == type }
    fun isUp(now: Instant) = publishedAt.isAfter(now.minus(Duration.ofDays(3))) && !publishedAt.isAfter(now)
    /** Readable without a rental: a free plan, or a limited-time-free plan whose window is open. */
    fun isFree(now: Instant) = plans.any {
        it.type == "free" || (it.type == "limited_time_free" && it.from != null && it.to != null && !now.isBefore(it.from) && now.isBefore(it.to))
    }
}

internal class Rental(val episode: Episode, val type: String, val startAt: Instant, val endAt: Instant)
internal class CoinEvent(val at: Instant, val type: String, val paid: Int, val free: Int, val comicTitle: String? = null, val episodeTitle: String? = null)

internal class User(val id: String, val inquiryId: String, val refreshToken: String) {
    /** null = active; otherwise the 403 code that refreshing the token answers (account_banned, account_migrating, ...). */
    var status: String? = null
    var withdrawn = false
    var paidCoins = 0
    var freeCoins = 0
    val coinHistory = mutableListOf<CoinEvent>()
    val followedComics = LinkedHashMap<String, Instant>()
    val followedLabels = LinkedHashSet<String>()
    val likedEpisodes = LinkedHashSet<String>()
    /** Read log: episode id -> last time its viewer screen was opened. */
    val readLog = LinkedHashMap<String, Instant>()
    val rentals = mutableListOf<Rental>()
    val firstTimeFreeUsed = mutableSetOf<String>()  // comic ids
    val dailyRewardsUsed = mutableSetOf<String>()   // "<plan type>/<comic id>/<UTC date>"
    val purchaseTokens = mutableSetOf<String>()
    var pushComicUpdates = true
    var pushLabelArrivals = true
    var fcmToken: String? = null

    fun activeRental(e: Episode, now: Instant) = rentals.lastOrNull { it.episode === e && now.isBefore(it.endAt) && !now.isBefore(it.startAt) }
    fun dailyKey(type: String, c: Comic, now: Instant) = "$type/${c.id}/${now.atOffset(ZoneOffset.UTC).toLocalDate()}"
}

internal class Banner(val id: String, val title: String, val comic: Comic?, val linkUrl: String?)
internal class Announcement(val id: String, val label: Label, val title: String, val publishedAt: Instant, val url: String)
internal class Pickup(val id: String, val name: String, val comics: List<Comic>)
internal class Voucher(val id: Long, val productId: String, val paidCoins: Int, val bonusCoins: Int)

/** The seeded catalogue: 3 labels, 12 genres/tags, 7 comics with 1..8 episodes, banners, pickups, announcements, vouchers. */
internal class Catalogue(now: Instant) {
    val sections = listOf(Section("shonen", "少年"), Section("shojo", "少女"), Section("seinen", "青年")).associateBy { it.code }
    val rankingTypes = listOf("all" to "総合") + sections.values.map { it.code to it.name }
    val categories = listOf("isekai", "fantasy", "romance", "romcom", "action", "comedy", "slice_of_life", "horror", "sf", "gourmet", "bl", "yuri")

    val labels = listOf(
        Label("1", "galnorex-comics", "Galnorex Comics", "いま読みたい、すべてがある。"),
        Label("2", "night-press", "Night Press", "Stories for after dark."),
        Label("3", "ribbon-gate", "Ribbon Gate", "Love, drama and a little magic."),
    ).associateByTo(LinkedHashMap()) { it.id }

    val tags = listOf(
        Tag("g2-fantasy", "genre2", "Fantasy"), Tag("g2-romance", "genre2", "Romance"), Tag("g2-action", "genre2", "Action"),
        Tag("g2-comedy", "genre2", "Comedy"), Tag("g3-isekai", "genre3", "Isekai"), Tag("g3-gourmet", "genre3", "Gourmet"),
        Tag("g3-mecha", "genre3", "Mecha"), Tag("g3-school", "genre3", "School life"), Tag("t-anime", "tag", "Anime adaptation"),
        Tag("t-completed", "tag", "Completed"), Tag("t-new", "tag", "New series"), Tag("t-award", "tag", "Award winner"),
    ).associateBy { it.id }

    val comics = LinkedHashMap<String, Comic>()
    val episodes = LinkedHashMap<String, Episode>()

    private fun days(n: Long) = Duration.ofDays(n)

    private fun comic(
        id: String, code: String, title: String, label: String, author: String, story: String, dir: String, type: String,
        status: String?, section: String, tagIds: List<String>, cats: List<String>, episodeCount: Int, latestDaysAgo: Long,
        now: Instant, original: Boolean = false, firstTimeFree: Boolean = false, dailyRewardDaysAgo: Long? = null,
        limitedFree: Boolean = false, views: Int = 100,
    ) {
        val c = Comic(
            id, code, title, labels.getValue(label), listOf(Author("a$id", author, "作者")), story, dir, type, status,
            sections.getValue(section), tagIds.map { tags.getValue(it) }, cats, original, firstTimeFree,
            dailyRewardDaysAgo?.let { now.minus(days(it)) },
            if (limitedFree) now.minus(days(1)) to now.plus(days(7)) else null, views,
        )
        for (n in 1..episodeCount) {
            val published = now.minus(days(latestDaysAgo + 7L * (episodeCount - n))).minus(Duration.ofHours(1))
            val plans = when {
                n <= 2 || type == "one_shot" -> listOf(Plan("free"))
                n == episodeCount && status == "ongoing" && episodeCount >= 5 -> listOf(Plan("paid_advance", 50, 72))
                else -> buildList {
                    if (limitedFree) add(Plan("limited_time_free", from = c.limitedFree!!.first, to = c.limitedFree.second))
                    if (firstTimeFree) add(Plan("first_time_free", hours = 72))
                    if (c.isDailyReward) { add(Plan("daily_free_reward", hours = 24)); add(Plan("daily_video_reward", hours = 24)) }
                    add(Plan("paid", 30, 72))
                }
            }
            val e = Episode(
                "$id${"%03d".format(n)}", c, n, if (type == "one_shot") title else "第${n}話", if (n == 1) "Beginnings" else null,
                published, 4 + n % 3, if (n == episodeCount && episodeCount >= 6) "extra" else "normal", plans,
            )
            c.episodes += e
            episodes[e.id] = e
        }
        comics[id] = c
    }

    init {
        comic("101", "star-courier", "Star Courier", "1", "Aoi Hoshino", "A courier who delivers letters to fallen stars.", "rtl", "serial",
            "ongoing", "shonen", listOf("g2-fantasy", "g3-isekai", "t-anime"), listOf("fantasy", "isekai", "action"), 6, 1, now,
            original = true, dailyRewardDaysAgo = 10, views = 900)
        comic("102", "after-school-recipes", "After-School Recipes", "1", "Mio Tanabe", "Two classmates cook their way through the school year.",
            "vertical", "serial", "ongoing", "shojo", listOf("g2-comedy", "g3-gourmet", "g3-school"), listOf("gourmet", "slice_of_life", "comedy"),
            5, 2, now, firstTimeFree = true, views = 500)
        comic("103", "clockwork-dragoon", "Clockwork Dragoon", "2", "Ken Kurogane", "Mecha knights defend the last floating city.", "rtl",
            "serial", "finished", "seinen", listOf("g2-action", "g3-mecha", "t-completed"), listOf("action", "sf"), 8, 30, now,
            firstTimeFree = true, dailyRewardDaysAgo = 3, views = 700)
        comic("104", "neighbour-ghost", "My Neighbour the Ghost", "2", "Rin Yurei", "A one-shot about a very polite ghost.", "ltr",
            "one_shot", null, "seinen", listOf("g2-comedy", "t-award"), listOf("comedy", "horror"), 1, 5, now, views = 300)
        comic("105", "reborn-villainess", "Reborn as the Villainess", "3", "Sara Mizuki", "Reborn into a novel, she refuses her doom.", "rtl",
            "serial", "ongoing", "shojo", listOf("g2-romance", "g3-isekai", "t-new"), listOf("romance", "isekai", "fantasy"), 4, 0, now,
            original = true, firstTimeFree = true, views = 800)
        comic("106", "monday-two", "Monday Two", "3", "Yu Aikawa", "Every Monday, the same two strangers on the same train.", "vertical",
            "serial", "suspended", "shojo", listOf("g2-romance", "g3-school"), listOf("romcom", "romance", "slice_of_life"), 3, 20, now,
            dailyRewardDaysAgo = 1, views = 200)
        comic("107", "deep-sea-library", "Deep Sea Library", "1", "Nao Fukami", "A librarian at the bottom of the ocean.", "rtl", "serial",
            "ongoing", "shonen", listOf("g2-fantasy", "t-new"), listOf("fantasy", "sf"), 4, 4, now, limitedFree = true, views = 400)
    }

    /** Test hook: [comics] more one-shot comics ("Extra 1".., label 1, seinen, newest first) and [labels] more labels ("Extra Label 1"..). */
    fun addExtras(comics: Int, labels: Int, now: Instant) {
        val start = this.labels.size
        for (n in 1..labels) (start + n).toString().let { this.labels[it] = Label(it, "extra-label-$n", "Extra Label $n", "") }
        for (n in 1..comics) comic("9${"%03d".format(n)}", "extra-$n", "Extra $n", "1", "Extra Author", "An extra comic.", "rtl", "one_shot",
            null, "seinen", emptyList(), listOf("comedy"), 1, 0, now.minusSeconds(n.toLong()), views = 10)
    }

    val banners = listOf(
        Banner("b1", "Star Courier: new chapter", comics["101"], null),
        Banner("b2", "Reborn as the Villainess", comics["105"], null),
        Banner("b3", "Night Press label", null, "https://example.invalid/labels/night-press"),
    )
    val announcements = labels.values.flatMap { l ->
        (1..2).map { Announcement("n${l.id}$it", l, "${l.name} news #$it", now.minus(days(it * 5L)), "https://example.invalid/news/${l.id}/$it") }
    }.toMutableList()
    val pickups = listOf(
        Pickup("staff-picks", "Staff picks", listOf("101", "103", "105").map { comics.getValue(it) }),
        Pickup("completed", "Completed series", comics.values.filter { it.serialStatus == "finished" || it.comicType == "one_shot" }),
    )
    val vouchers = listOf(Voucher(1, "coin_100", 100, 0), Voucher(2, "coin_500", 500, 50), Voucher(3, "coin_1200", 1200, 200))
}
