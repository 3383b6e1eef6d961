package review

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import logging.Logger

/**
 * Google Play's in-app review: asks Play for a review flow and, once it is granted, shows it over
 * [activity]. Play decides whether the card really appears; a refusal is only logged.
 */
class ReviewFlow(activity: Activity) {

    init {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result)
            } else {
                Logger.tag("Review")
                Logger.info("review flow refused: ${request.exception}")
            }
        }
    }
}
