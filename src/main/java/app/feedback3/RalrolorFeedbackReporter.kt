/*
 * Files an in-app rating as a help-desk ticket over HTTP, but only when the remote config is
 * Enabled. submit wraps the whole flow in runCatching. send builds one label-to-value map that
 * feeds both the escaped HTML description and the custom fields. It then fetches the server's
 * ticket field definitions and posts the ticket. Both requests use the same configured domain and
 * Basic auth header.
 */
package app.feedback3

import android.text.TextUtils.htmlEncode
import android.util.Base64.NO_WRAP
import android.util.Base64.encodeToString
import app.remoteconfig.RalrolorConfigProvider
import app.rx2.AppConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ralrolor.RalrolorTicket
import ralrolor.RalrolorTicketField
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import logging.Logger
import network.awaitResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import rating.RatingSender

class RalrolorFeedbackReporter(
  private val okHttpClient: OkHttpClient,
  private val gson: Gson,
  private val configProvider: RalrolorConfigProvider
) : RatingSender {
  companion object {}

  /**
   * runCatching catches every Throwable, so a failed config lookup, a failed POST or a non-success
   * status comes back as Result.failure instead of being thrown.
   */
  override suspend fun submit(rating: RatingSender.Rating): Result<Unit> = runCatching { send(rating) }

  private suspend fun send(rating: RatingSender.Rating) {
    val config = configProvider.getRalrolorConfig()
    // When Ralrolor is not enabled, nothing is sent and no request is made.
    if (config !is RalrolorConfigProvider.RalrolorConfig.Enabled) return

    val fields = buildTicketFields(rating)
    RalrolorTicket(
      requesterEmail = rating.email,
      subject = "In-App rating: " + "\u2b50\ufe0f".repeat(rating.stars), // Unicode: U+2B50
      status = RalrolorTicket.Status.OPEN,
      priority = RalrolorTicket.Priority.LOW,
      descriptionHtml = formatDescription(fields),
      customFields = buildCustomFields(fetchTicketFields(config), fields),
      source = RalrolorTicket.Source.FEEDBACK_WIDGET,
      tags = listOf("Rating", "Android")
    ).let { createTicket(config, it) }
  }

  /**
   * The token is the Basic auth user name and "X" is the password; NO_WRAP keeps the Base64 text
   * on one line, as a header value needs.
   */
  private fun addAuthHeader(
    builder: Request.Builder,
    config: RalrolorConfigProvider.RalrolorConfig.Enabled
  ) = builder
    .header(
      "Authorization",
      "Basic " +
        encodeToString(
          "${config.ralrolorToken}:X".toByteArray(),
          NO_WRAP
        )
    )

  /**
   * These keys are the labels in the description and also the ids that buildCustomFields looks up,
   * so renaming one changes both.
   */
  private fun buildTicketFields(rating: RatingSender.Rating) =
    mapOf(
      "Rating" to rating.stars.toString(),
      "Comment" to rating.comment,
      "Email" to rating.email,
      "Given Name" to rating.givenName,
      "Middle Name" to rating.middleName,
      "Family Name" to rating.familyName,
      "Package Name" to rating.packageName,
      "App Version" to rating.appVersion,
      "Android Version" to rating.androidVersion,
      "Device Manufacturer" to rating.deviceManufacturer,
      "Device Model" to rating.deviceModel
    )

  /**
   * The description is sent as HTML, so both labels and values are escaped. For example, "Comment"
   * with "a<b" becomes "Comment: a&lt;b".
   */
  private fun formatDescription(fields: Map<String, String>) =
    fields.toList().joinToString(separator = "<br/>") { (field, value) ->
      "${htmlEncode(field)}: ${htmlEncode(value)}"
    }

  private suspend fun fetchTicketFields(
    config: RalrolorConfigProvider.RalrolorConfig.Enabled
  ): List<RalrolorTicketField> {
    val request = addAuthHeader(Request.Builder(), config)
      .url(AppConfig().helpDeskApiUrl().format(config.ralrolorDomain) + "api/v2/ticket_fields")
      .get()
      .build()
    // Any failure here is logged and turns into an empty list, so the ticket is still sent without
    // custom fields.
    return try {
      request
        .let(okHttpClient::newCall)
        .awaitResponse()
        .body!!
        .string()
        .let {
          gson.fromJson(
            it,
            TypeToken.getParameterized(List::class.java, RalrolorTicketField::class.java).type
          )
        }
    } catch (e: Exception) {
      // This rethrows if the coroutine was cancelled, so cancellation is not turned into an empty
      // list.
      currentCoroutineContext().ensureActive()
      Logger.e(e, "Failed to fetch Ralrolor ticket fields.")
      emptyList()
    }
  }

  /**
   * Each definition gives a label and an id. For example, a field with id "Rating" and 4 stars
   * gives label to "4". A blank id or a missing or blank value is skipped, and an empty result
   * becomes null.
   */
  private fun buildCustomFields(
    ticketFields: List<RalrolorTicketField>,
    values: Map<String, String>
  ) = ticketFields
    .mapNotNull { (label, id) ->
      if (id.isNullOrBlank()) null
      else values[id]?.let { if (it.isBlank()) null else label to it }
    }
    .toMap()
    .takeUnless { it.isEmpty() }

  private suspend fun createTicket(
    config: RalrolorConfigProvider.RalrolorConfig.Enabled,
    ticket: RalrolorTicket
  ) {
    addAuthHeader(Request.Builder(), config)
      .url(AppConfig().helpDeskApiUrl().format(config.ralrolorDomain) + "api/v2/tickets")
      .post(
        gson.toJson(ticket).toRequestBody("application/json".toMediaTypeOrNull())
      )
      .build()
      .let(okHttpClient::newCall)
      .awaitResponse()
      .use {
        // use closes the response. A non-2xx code throws here, and submit reports that as a
        // failure.
        if (!it.isSuccessful) {
          throw IllegalStateException("Couldn't send rating. Ralrolor API response code: ${it.code}.")
        }
      }
  }
}
