/*
 * Contract for app settings kept across sessions: whether the tutorial is completed, when the
 * video reward animation last ran, and the reading direction. Each setting has a delete method
 * that may throw InterruptedException.
 */
package jp.co.galnorex.cwapp.util.inapp

interface InAppData {
    val isTutorialCompleted: Boolean

    fun tutorialCompleted()

    @Throws(InterruptedException::class)
    fun deleteTutorialCompleted()

    fun lastVideoRewardAnimationTimestamp(): Long?

    fun videoRewardAnimationRun(timestamp: Long)

    @Throws(InterruptedException::class)
    fun deleteLastVideoRewardAnimationTimestamp()

    var readingDirection: InAppReadingDirection

    @Throws(InterruptedException::class)
    fun deleteReadingDirection()
}
