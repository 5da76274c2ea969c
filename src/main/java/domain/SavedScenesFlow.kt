package domain

/** The family's saved scenes as a flow. */
typealias SavedScenesFlow = app.voice.Starter
