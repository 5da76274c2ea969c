package app.appdistribution

import kotlinx.serialization.Serializable

/** The debug screen, start destination of the debug nav host, and the screens it pushes. */
@Serializable
data object DebugRoute {
    @Serializable
    data object UiComponents

    @Serializable
    data object ConnectionLogs

    @Serializable
    data object FamilyProducts
}
