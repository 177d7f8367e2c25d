package jp.co.galnorex.cwapp.model.comic

/**
 * Each constant is paired with a lowercase string that callers can read through query.
 */
enum class ComicSerializeCategory(val query: String) {
    SERIALIZE("serialize"),
    ONE_SHOT("one_shot")
}
