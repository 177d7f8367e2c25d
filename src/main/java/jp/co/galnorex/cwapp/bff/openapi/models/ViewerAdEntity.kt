/*
 * Holds the four ads for the two end positions of the horizontal and vertical viewers, read from
 * snake_case JSON keys.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default or allows null, so decoding fails unless all four keys are present.
 */
@Serializable
data class ViewerAdEntity(
    @SerialName(value = "horizontal_viewer_end1")
    val horizontalViewerEnd1: AdEntity,
    @SerialName(value = "horizontal_viewer_end2")
    val horizontalViewerEnd2: AdEntity,
    @SerialName(value = "vertical_viewer_end1")
    val verticalViewerEnd1: AdEntity,
    @SerialName(value = "vertical_viewer_end2")
    val verticalViewerEnd2: AdEntity,
)
