package app.feedback3

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.ralrolorModule
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import rating.RatingSender
import retry.RetryInterceptor
import stubs.server.StandInServers

/** A rating becomes a help-desk ticket through the sender that ralrolorModule joins. */
@RunWith(AndroidJUnit4::class)
@Config(
    application = android.app.Application::class,
    shadows = [HelpDeskRatingTest.RemoteConfigValues::class],
    instrumentedPackages = ["com.google.firebase.remoteconfig"],
)
/**
 * The shadows entry and instrumentedPackages go together: Robolectric applies a shadow only to
 * instrumented classes, and Firebase Remote Config is not an Android framework package.
 */
class HelpDeskRatingTest {

    /** Stands in for Remote Config's server: a fetch succeeds and yields [values]. */
    @Implements(FirebaseRemoteConfig::class)
    class RemoteConfigValues {
        /**
         * This returns an already completed Task, so no network fetch happens, and the activation
         * always reports true.
         */
        @Implementation fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)
        /**
         * A missing key gives null, which toString-converts to "null", and "null".toBoolean() is
         * false. An absent flag therefore reads as off, and only the exact text "true" reads as
         * on.
         */
        @Implementation fun getBoolean(key: String): Boolean = values[key].toBoolean()
        /**
         * A missing key reads as an empty string.
         */
        @Implementation fun getString(key: String): String = values[key].orEmpty()

        companion object {
            // The map lives in the companion object, so every shadow instance and every test in
            // this class share it. Changing an entry changes what all later config reads return.
            val values = mutableMapOf(
                "ralrolor_rating_enabled" to "true",
                "ralrolor_rating_domain" to "selterix",
                "ralrolor_rating_token" to "help-desk-key",
            )
        }
    }

    /**
     * JUnit creates a new instance of the class for each test, so each test resolves its own
     * sender. koinApplication builds a standalone container rather than the global one, so nothing
     * has to be stopped afterwards.
     */
    private val sender = koinApplication {
        modules(
            module {
                // The interceptor is bound under the "loggingInterceptor" qualifier, the name it
                // is requested by when RatingSender is resolved from ralrolorModule.
                single<Interceptor>(named("loggingInterceptor")) { HttpLoggingInterceptor() }
                single { RetryInterceptor() }
                // Shadow.newInstanceOf creates the object without running FirebaseRemoteConfig's
                // real constructor. Its shadowed methods then go to RemoteConfigValues.
                single { Shadow.newInstanceOf(FirebaseRemoteConfig::class.java) }
            },
            ralrolorModule(),
        )
    }.koin.get<RatingSender>()

    /**
     * Only stars and email vary. The angle brackets in the comment let the first test check HTML
     * escaping, and "4.6.2" is the version expected in the ticket's custom field.
     */
    private fun rating(stars: Int, email: String) = RatingSender.Rating(
        stars, "Works <well>", email, "Ada", "", "Test", "com.pelrano.selterix", "4.6.2", "15", "Acme", "A1",
    )

    /** The sender blocks on Remote Config's listener, which runs on the main looper. */
    private fun submit(rating: RatingSender.Rating): Result<Unit> {
        // runBlocking runs on a separate thread, so the test thread stays free to drive the main
        // looper while the sender waits.
        val result = Executors.newSingleThreadExecutor().submit<Result<Unit>> { runBlocking { sender.submit(rating) } }
        // Each pass advances the main looper by 10 ms of looper time. There is no upper bound, so
        // a sender that never finishes hangs the test.
        while (!result.isDone) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        // The callable returns the Result itself, so a failed submit comes back here as
        // Result.failure and get() does not throw.
        return result.get()
    }

    @Test
    fun ratingIsFiledAsATicketWithTheDesksCustomFields() {
        StandInServers.start()
        // This creates an "App Version" field on the desk. It uses basic auth with the same token
        // that Remote Config supplies and "X" as the password. With the field present, the desk
        // accepts the version as cf_app_version, as asserted below. The response is closed without
        // checking its status.
        OkHttpClient().newCall(
            Request.Builder().url(StandInServers.helpDesk.baseUrl + "api/v2/admin/ticket_fields")
                .header("Authorization", Credentials.basic("help-desk-key", "X"))
                .post("""{"label":"App Version"}""".toRequestBody("application/json".toMediaType())).build(),
        ).execute().close()

        assertTrue(submit(rating(4, "rater@example.com")).isSuccess)

        val ticket = StandInServers.helpDesk.tickets().last { it["email"] == "rater@example.com" }
        // Four stars give the subject "In-App rating: " followed by four copies of the star emoji
        // with its variation selector.
        assertEquals("In-App rating: " + "\u2b50\ufe0f".repeat(4), ticket["subject"])
        assertEquals(mapOf("cf_app_version" to "4.6.2"), ticket["custom_fields"])
        // The comment "Works <well>" must appear HTML-escaped in the description.
        assertTrue((ticket["description"] as String).contains("Comment: Works &lt;well&gt;"))
    }

    @Test
    fun ticketTheDeskRejectsIsAFailedResult() {
        StandInServers.start()
        // "no-address" is not an e-mail address. The desk answers with status 400, which the
        // sender reports as a failure whose message contains that code.
        val result = submit(rating(2, "no-address"))

        assertTrue(result.exceptionOrNull()!!.message!!.contains("400"))
    }
}
