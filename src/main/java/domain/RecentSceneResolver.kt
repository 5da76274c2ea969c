package domain

/** The scene and timer that a soothing handle's state resolves to. */
typealias RecentSceneResolver = app.voice.Reducer
