package domain

/** Whether cry detection is on for a soothing handle. */
typealias ActiveHandleCheck = app.voice.Resolver
