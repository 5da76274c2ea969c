package prerequisite

import androidx.compose.runtime.staticCompositionLocalOf
import app.prerequisites2.PrerequisitesLaunchers

/** The activity's registered prerequisite launchers; reading it without a provider fails. */
val LocalPrerequisitesLaunchers = staticCompositionLocalOf<PrerequisitesLaunchers> {
    throw IllegalStateException("PrerequisitesLaunchers not provided")
}
