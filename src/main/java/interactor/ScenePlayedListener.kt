package interactor

/** Plays or stops the scene of a soothing handle and tracks it. */
typealias ScenePlayedListener = app.voice.Dispatcher
