/*
 * Fixed list of comic categories, each with a lowercase string ID and one or more genre or tag IDs
 * that map onto it. Two lookups each return a category or null: one by a genre or tag ID, and one
 * by category ID.
 */
package jp.co.galnorex.cwapp.model

/**
 * カテゴリ一覧
 *
 * @property id カテゴリID
 * @property genreOrTagIds ジャンル・タグID
 */
enum class ComicCategoryModel(
    val id: String,
    val genreOrTagIds: List<String>,
) {
    FANTASY(
        id = "fantasy",
        genreOrTagIds = listOf("018a262f-986a-7cca-8c8e-4c8d4b229a94"),
    ),
    ISEKAI(
        id = "isekai",
        genreOrTagIds = listOf(
            "018b8a02-f3dc-7095-a085-45594e3008b7",
            "018b8a02-f34b-7623-b290-b01ff400d7ef",
            "018b8a02-f414-7e66-9fae-90edeed872cd",
        ),
    ),
    ACTION(
        id = "action",
        genreOrTagIds = listOf("018a262f-9860-7033-b06d-961a9b224c75"),
    ),
    ROMANCE(
        id = "romance",
        genreOrTagIds = listOf("018a262f-9865-788e-9694-4758845b6e7d"),
    ),
    ROMCOM(
        id = "romcom",
        genreOrTagIds = listOf("018b8a02-f3d7-723e-a60d-8ab63ba5c724"),
    ),
    COMEDY(
        id = "comedy",
        genreOrTagIds = listOf("018a262f-9867-732e-9f85-4de36099ba03"),
    ),
    HORROR(
        id = "horror",
        genreOrTagIds = listOf(
            "018a262f-9861-7f53-b3d7-773cfc841581",
            "018a262f-9868-77dc-a3bf-c114e2fc15eb",
        ),
    ),
    SF(
        id = "sf",
        genreOrTagIds = listOf("018a262f-9863-7550-bd8b-dc4da2683a29"),
    ),
    GOURMET(
        id = "gourmet",
        genreOrTagIds = listOf("018b8a02-f3de-72fc-930a-918afbc84a60"),
    ),
    SLICE_OF_LIFE(
        id = "slice_of_life",
        genreOrTagIds = listOf("018b8a02-f3d4-7c56-94a2-0560e20e6599"),
    ),
    YURI(
        id = "yuri",
        genreOrTagIds = listOf("018b8a02-f3d9-7a59-969d-288cb905f0fc")
    ),
    BL(
        id = "bl",
        genreOrTagIds = listOf("018a178c-a90a-77f4-9721-a60dcd60edab"),
    );

    companion object {
        /**
         * Scans the entries in declaration order and returns the first whose list holds the ID, so
         * an ID listed under two categories would resolve to the earlier one. An unknown ID gives
         * null.
         */
        fun fromGenreOrTag(id: String): ComicCategoryModel? {
            return entries.find { id in it.genreOrTagIds }
        }

        fun ofId(id: String): ComicCategoryModel? {
            return try {
                // Uppercasing maps "slice_of_life" to the constant SLICE_OF_LIFE, so this lookup
                // works because each id equals its constant name in lowercase.
                valueOf(id.uppercase())
            } catch (e: IllegalArgumentException) {
                // valueOf throws for a name with no matching constant, such as "drama", and that
                // case becomes null here.
                null
            }
        }
    }
}
