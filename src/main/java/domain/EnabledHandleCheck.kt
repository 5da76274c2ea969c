package domain

/** Whether a soothing handle is ready for a command. */
typealias EnabledHandleCheck = app.voice.Loader
