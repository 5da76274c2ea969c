package domain

/** The countdown of a soothing handle's timer. */
typealias SoothingHandleEvents = app.voice.Timed
