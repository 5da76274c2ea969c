/*
 * Holds prebuilt composable lambdas for the home countdown screen: one renders the animated
 * countdown content, and four previews render the whole screen. The content lambda picks a card
 * from the sealed CountdownContent case, so each stage's timestamps feed one CountdownCard as its
 * start and end. Each preview builds a HomeZensaBexState by hand and passes it to ScreenContent
 * with isPreview set and a do-nothing intent handler, so no outside state or ordering is needed.
 */
package app.zensabex

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.notification.AddressGps
import java.time.Instant

object ComposableSingletons {
    /**
     * Used as an AnimatedContent body that receives the current CountdownContent. The when has no
     * else branch, so adding a CountdownContent case means adding a branch here.
     */
    val `animatedContentLambda`: @Composable() AnimatedContentScope.(HomeZensaBexState.CountdownContent) -> Unit = { it ->
        when (val content = it) {
            is HomeZensaBexState.CountdownContent.CountdownToNotifyUser -> {
                // The first stage counts from the trigger moment to the user notification, with
                // the warning animation behind it.
                CountdownCard(
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp).padding(horizontal = 32.dp),
                    text = stringResource(R.string.home_zensabex_countdown_text),
                    countdownFrom = content.triggeredAt,
                    countdownTo = content.userNotificationAt,
                    backgroundAnimation = R.raw.child_alone_countdown_warning,
                )
            }
            is HomeZensaBexState.CountdownContent.CountdownToNotifyFamily -> {
                // The second stage starts at userNotificationAt, the same instant where the first
                // stage ends, so the two cards cover back-to-back spans.
                CountdownCard(
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp).padding(horizontal = 32.dp),
                    text = stringResource(R.string.home_zensabex_countdown_text_family),
                    countdownFrom = content.userNotificationAt,
                    countdownTo = content.familyNotificationAt,
                    backgroundAnimation = R.raw.child_alone_countdown_danger,
                )
            }
            // FamilyNotified carries no timestamps, so there is nothing to count; it shows a fixed
            // state filling the width.
            HomeZensaBexState.CountdownContent.FamilyNotified -> {
                FamilyNotifiedState(modifier = Modifier.fillMaxWidth())
            }
        }
    }

    /**
     * The handler is wrapped in remember so each recomposition passes the same no-op lambda.
     * Loaded with FamilyNotified shows the end state with no countdown running.
     */
    val `noCountdownPreview`: @Composable() () -> Unit = {
        val state = HomeZensaBexState(
            contentState = HomeZensaBexState.ContentState.Loaded(
                id = "123",
                names = listOf("Alice", "Bob"),
                address = AddressGps(
                    latitude = 37.7749,
                    longitude = -122.4194,
                    address = "San Francisco, CA"
                ),
                content = HomeZensaBexState.CountdownContent.FamilyNotified
            )
        )
        ScreenContent(
            state = state,
            onIntent = remember<(ObdDetailState) -> Unit> { {} },
            isPreview = true
        )
    }

    /**
     * userNotificationAt is now plus 60 seconds, so the warning card counts down about one minute
     * from when the preview is built.
     */
    val `countdownWarningPreview`: @Composable() () -> Unit = {
        val state = HomeZensaBexState(
            contentState = HomeZensaBexState.ContentState.Loaded(
                id = "123",
                names = listOf("Alice", "Bob"),
                address = AddressGps(
                    latitude = 37.7749,
                    longitude = -122.4194,
                    address = "San Francisco, CA"
                ),
                content = HomeZensaBexState.CountdownContent.CountdownToNotifyUser(
                    triggeredAt = Instant.now(),
                    userNotificationAt = Instant.now().plusSeconds(60)
                )
            )
        )
        ScreenContent(
            state = state,
            onIntent = remember<(ObdDetailState) -> Unit> { {} },
            isPreview = true
        )
    }

    /**
     * familyNotificationAt is now plus 120 seconds after userNotificationAt, giving a two-minute
     * danger countdown.
     */
    val `countdownDangerPreview`: @Composable() () -> Unit = {
        val state = HomeZensaBexState(
            contentState = HomeZensaBexState.ContentState.Loaded(
                id = "123",
                names = listOf("Alice", "Bob"),
                address = AddressGps(
                    latitude = 37.7749,
                    longitude = -122.4194,
                    address = "San Francisco, CA"
                ),
                content = HomeZensaBexState.CountdownContent.CountdownToNotifyFamily(
                    userNotificationAt = Instant.now(),
                    familyNotificationAt = Instant.now().plusSeconds(120)
                )
            )
        )
        ScreenContent(
            state = state,
            onIntent = remember<(ObdDetailState) -> Unit> { {} },
            isPreview = true
        )
    }

    /**
     * Loading has no id, names, address or countdown content, so this shows the screen before any
     * data arrives.
     */
    val `emptyPreview`: @Composable() () -> Unit = {
        val state = HomeZensaBexState(
            contentState = HomeZensaBexState.ContentState.Loading
        )
        ScreenContent(
            state = state,
            onIntent = remember<(ObdDetailState) -> Unit> { {} },
            isPreview = true
        )
    }
}
