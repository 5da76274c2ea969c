package domain

/** Turns cry detection on a soothing handle on or off. */
typealias CryDetectionToggle = app.voice.Router
