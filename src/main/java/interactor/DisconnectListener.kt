package interactor

/** Disconnects a soothing handle for a while at the user's request. */
typealias DisconnectListener = app.voice.Refresher
