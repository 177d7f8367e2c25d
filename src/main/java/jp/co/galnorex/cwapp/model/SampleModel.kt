/*
 * Data class holding a title, description, time and region, with a factory that fills in a fixed
 * region.
 */
package jp.co.galnorex.cwapp.model

import androidx.compose.runtime.Stable

@Stable
data class SampleModel(
    val title: String,
    val description: String,
    val time: String,
    val region: String,
) {
    companion object {
        /**
         * Always sets region to "東京". The constructor is public, so it is the way to set any other
         * region.
         */
        fun of(
            title: String,
            description: String,
            time: String,
        ) = SampleModel(
            title = title,
            description = description,
            time = time,
            region = "東京",
        )
    }
}
