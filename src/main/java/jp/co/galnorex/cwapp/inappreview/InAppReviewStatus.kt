/*
 * Prompt outcome; either value records timestamps and resets the counters.
 */
package jp.co.galnorex.cwapp.inappreview

enum class InAppReviewStatus{
    SHOWN,
    REVIEWED,
}
