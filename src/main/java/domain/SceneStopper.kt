package domain

/** Disconnects a soothing handle for a while at the user's request. */
typealias SceneStopper = app.soothing3.TemporarilyDisconnectEvreRoUseCase
