package app.appdistribution

/** The tester's standing with App Distribution, as the debug screen shows it. */
sealed interface AppTesterState {
    data object SignedOut : AppTesterState
    data object NoNewRelease : AppTesterState
    data class UpdateAvailable(val message: String) : AppTesterState
    /** An update run in progress; [progress] is the latest status label. */
    data class SignedIn(val progress: String) : AppTesterState
}
