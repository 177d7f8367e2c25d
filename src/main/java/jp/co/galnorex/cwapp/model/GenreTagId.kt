/*
 * Holds identifier strings for fixed genres and tags as named constants, so code can refer to a
 * specific genre or tag by name instead of repeating the raw value.
 */
package jp.co.galnorex.cwapp.model

/**
 * Each entry is a const val, so its value is copied into every use site at compile time. Changing
 * a value means recompiling every caller. Names ending in GENRE and TAG are kept together in one
 * object without separate grouping.
 */
object GenreTagId {
    const val SF_GENRE = "018a262f-9863-7550-bd8b-dc4da2683a29"
    const val FANTASY_GENRE = "018a262f-986a-7cca-8c8e-4c8d4b229a94"
    const val SLICE_OF_LIFE_TAG = "018b8a02-f3d4-7c56-94a2-0560e20e6599"
    const val MYSTERY_GENRE = "018a262f-9868-77dc-a3bf-c114e2fc15eb"
    const val ACTION_GENRE = "018a262f-9860-7033-b06d-961a9b224c75"
    const val BL_GENRE = "018a178c-a90a-77f4-9721-a60dcd60edab"
    const val TENSEI_TAG = "018b8a02-f34b-7623-b290-b01ff400d7ef"
    const val HORROR_GENRE = "018a262f-9861-7f53-b3d7-773cfc841581"
    const val YURI_TAG = "018b8a02-f3d9-7a59-969d-288cb905f0fc"
    const val COMEDY_GENRE = "018a262f-9867-732e-9f85-4de36099ba03"
    const val GOURMET_TAG = "018b8a02-f3de-72fc-930a-918afbc84a60"
    const val ROMANCE_GENRE = "018a262f-9865-788e-9694-4758845b6e7d"
    const val ISEKAI_TAG = "018b8a02-f3dc-7095-a085-45594e3008b7"
    const val AKUYAKU_REIJO_TAG = "018b8a02-f414-7e66-9fae-90edeed872cd"
    const val ROMCOM_TAG = "018b8a02-f3d7-723e-a60d-8ab63ba5c724"
}
