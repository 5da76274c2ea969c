/*
 * Submits a star rating and comment. It records the submission through FeedbackDialogOpenRecorder,
 * then loads the account and builds a RatingSender.Rating from the account's email and names plus
 * the package, app version and device details. All of this runs on Dispatchers.IO, and a failed
 * send reaches the caller as an exception thrown from submitRating.
 */
package app.feedback2

import android.content.Context
import android.os.Build
import app.account2.AccountRepository
import app.feedback4.FeedbackDialogOpenRecorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rating.RatingSender

class FeedbackRatingSubmitter
    constructor(
        private val context: Context,
        private val accountStore: AccountRepository,
        private val internalRatingSender: RatingSender,
        private val setFeedbackRatingSubmittedUseCase: FeedbackDialogOpenRecorder,
    ) : RatingSubmitter {
        override suspend fun submitRating(
            stars: Int,
            comment: String,
        ) {
            withContext(Dispatchers.IO) {
                // Recording comes before the account fetch and the send, so it stays in place even
                // when either of those later throws.
                setFeedbackRatingSubmittedUseCase.updateFeedback()
                val account = accountStore.fetchAccount()
                val rating =
                    RatingSender.Rating(
                        stars = stars,
                        comment = comment,
                        email = account.email,
                        givenName = account.givenName,
                        middleName = account.middleName.orEmpty(),
                        familyName = account.familyName,
                        packageName = context.packageName,
                        appVersion = "4.6.2",
                        androidVersion = Build.VERSION.RELEASE,
                        deviceManufacturer = Build.MANUFACTURER,
                        deviceModel = Build.MODEL,
                    )

                // getOrThrow rethrows the failure held in the returned Result, so a failed send
                // becomes an exception from submitRating.
                internalRatingSender.submit(rating).getOrThrow()
            }
        }
    }
