/*
 * Groups four ad placements, two each for the ends of the horizontal and vertical viewers, into
 * one value created through of.
 */
package jp.co.galnorex.cwapp.model

import androidx.compose.runtime.Stable

@Stable
data class AfterReadingAdModel private constructor(
    val horizontalViewerEnd1: AdMobModel,
    val horizontalViewerEnd2: AdMobModel,
    val verticalViewerEnd1: AdMobModel,
    val verticalViewerEnd2: AdMobModel,
) {
    companion object {
        /**
         * All four parameters share one type, so they are passed by name; swapping any two would
         * mix placements without a compile error.
         */
        fun of(
            horizontalViewerEnd1: AdMobModel,
            horizontalViewerEnd2: AdMobModel,
            verticalViewerEnd1: AdMobModel,
            verticalViewerEnd2: AdMobModel
        ): AfterReadingAdModel = AfterReadingAdModel(
            horizontalViewerEnd1 = horizontalViewerEnd1,
            horizontalViewerEnd2 = horizontalViewerEnd2,
            verticalViewerEnd1 = verticalViewerEnd1,
            verticalViewerEnd2 = verticalViewerEnd2
        )
    }
}
