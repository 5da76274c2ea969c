/*
 * Converts feedback-prompt and scene-change tracking state to and from a Profile protobuf message.
 * toProto writes each Instant as its ISO-8601 text and the date as ISO local date text, and it
 * skips null values so those proto fields stay unset. fromProto reads an optional field only when
 * its has-check reports it set, so unset fields come back as null. The three counters are always
 * written and read directly.
 */
package com.pelrano.selterix.data.model.ui

import app.extension.parseInstant
import datastore.Profile
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class UserFeedback(
    val lastRideTime: Instant?,
    val lastFeedbackDialogOpenTime: Instant?,
    val feedbackDialogDismissCounter: Int,
    val lastFeedbackDialogDismissTime: Instant?,
    val lastRatingSubmitTime: Instant?,
    val lastSceneChangedDate: LocalDate?,
    val sceneChangedCount: Int,
    val sceneChangedInDistinctDaysCount: Int,
) {
    /**
     * Starts from a fresh builder, so any field skipped here keeps its proto default in the
     * result.
     */
    fun toProto(): Profile {
        val builder = Profile.newBuilder()
        if (lastRideTime != null) {
            builder.setLastRideTime(lastRideTime.toString())
        }
        if (lastFeedbackDialogOpenTime != null) {
            builder.setLastFeedbackDialogOpenTime(lastFeedbackDialogOpenTime.toString())
        }
        // Counters are set unconditionally because they have no null form, and zero is a valid
        // value.
        builder.setFeedbackDialogDismissCounter(feedbackDialogDismissCounter)
        if (lastFeedbackDialogDismissTime != null) {
            builder.setLastFeedbackDialogDismissTime(lastFeedbackDialogDismissTime.toString())
        }
        if (lastRatingSubmitTime != null) {
            builder.setLastRatingSubmitTime(lastRatingSubmitTime.toString())
        }
        if (lastSceneChangedDate != null) {
            // Uses the same ISO_LOCAL_DATE formatter that fromProto parses with, so the date
            // round-trips.
            builder.setLastSceneChangedDate(lastSceneChangedDate.format(DateTimeFormatter.ISO_LOCAL_DATE).toString())
        }
        builder.setSceneChangedCount(sceneChangedCount)
        builder.setSceneChangedDistinctDaysCount(sceneChangedInDistinctDaysCount)
        return builder.build()
    }

    companion object {
        /**
         * Each optional field is guarded by a has-check because an unset string field reads as its
         * default rather than null, and parsing would otherwise run on that default.
         */
        fun fromProto(proto: Profile): UserFeedback = UserFeedback(
            lastRideTime = if (proto.hasLastRideTime()) proto.lastRideTime.parseInstant() else null,
            lastFeedbackDialogOpenTime = if (proto.hasLastFeedbackDialogOpenTime()) proto.lastFeedbackDialogOpenTime.parseInstant() else null,
            feedbackDialogDismissCounter = proto.feedbackDialogDismissCounter,
            lastFeedbackDialogDismissTime = if (proto.hasLastFeedbackDialogDismissTime()) proto.lastFeedbackDialogDismissTime.parseInstant() else null,
            lastRatingSubmitTime = if (proto.hasLastRatingSubmitTime()) proto.lastRatingSubmitTime.parseInstant() else null,
            lastSceneChangedDate = if (proto.hasLastSceneChangedDate())
                LocalDate.parse(proto.lastSceneChangedDate, DateTimeFormatter.ISO_LOCAL_DATE)
            else null,
            sceneChangedCount = proto.sceneChangedCount,
            sceneChangedInDistinctDaysCount = proto.sceneChangedDistinctDaysCount,
        )
    }
}
