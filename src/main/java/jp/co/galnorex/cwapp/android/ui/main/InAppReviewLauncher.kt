/*
 * Wraps the two ways to ask for a store review: the asynchronous Play review flow, and plain
 * navigation to the store listing.
 */
package jp.co.galnorex.cwapp.android.ui.main

import android.app.Activity
import android.content.Context

import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import io.github.aakira.napier.Napier

import jp.co.galnorex.cwapp.android.ui.splash.navigatePlayStore

/**
 * Starts a store review from the in-app review dialog: [call] with no argument runs Play's in-app
 * review flow over [activity]; [call] with a context opens the app's store listing instead.
 */
class InAppReviewLauncher(
    private val activity: Activity,
    private val reviewManager: ReviewManager = ReviewManagerFactory.create(activity),
) {
    /**
     * Play decides whether the review card is really shown (quota, no store...); a failed request
     * launches nothing.
     */
    fun call() {
        // The flow is asynchronous, and the launch happens in the completion listener. A failure
        // is only logged as a warning, and the caller learns neither outcome.
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewManager.launchReviewFlow(activity, request.result)
            } else {
                Napier.w("in-app review not available", request.exception)
            }
        }
    }

    /**
     * Uses the given context instead of the stored activity and never touches the review manager.
     */
    fun call(context: Context) {
        context.navigatePlayStore()
    }
}
