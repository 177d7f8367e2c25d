package jp.co.galnorex.cwapp.bff.openapi.models

@kotlinx.serialization.Serializable
enum class RecommendationCategoryEntity(val value: kotlin.String) {
    isekai("isekai"),
    fantasy("fantasy"),
    romance("romance"),
    romcom("romcom"),
    action("action"),
    comedy("comedy"),
    @kotlinx.serialization.SerialName("slice_of_life") sliceOfLife("slice_of_life"),
    horror("horror"),
    sf("sf"),
    gourmet("gourmet"),
    bl("bl"),
    yuri("yuri");

    /**
     * Returns [value] instead of the enum constant name.
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Finds the [RecommendationCategoryEntity] matching the given [data], comparing
         * case-insensitively; returns null if there is none.
         */
        fun decode(data: Any?): RecommendationCategoryEntity? {
            if (data == null) {
                return null
            }

            val dataString = data.toString().lowercase()

            // Matches the constant itself or its wire value ignoring case, so "SLICE_OF_LIFE"
            // finds sliceOfLife, but the constant name "sliceOfLife" does not.
            return entries.firstOrNull {
                data == it || dataString == it.toString().lowercase()
            }
        }

        /**
         * Creates a String from the given [data].
         */
        fun encode(data: Any?): String? {
            // Any other input, including a plain String, yields null.
            if (data is RecommendationCategoryEntity) {
                return data.toString()
            }

            return null
        }
    }
}
