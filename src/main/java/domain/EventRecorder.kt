package domain

/** Asks for a connection to a soothing handle. */
typealias EventRecorder = app.soothing3.ConnectToEvreRoUseCase
