package domain

/** Runs an assistant command on the soothing handles. */
typealias SoothingHandleControls = app.voice.CommandHandler
