package domain

/** The most recent or first saved scene. */
typealias SceneSource = app.soothing3.SceneLoader
