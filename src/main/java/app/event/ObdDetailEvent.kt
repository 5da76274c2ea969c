package app.event

/** An event of the app.event stream: FailureEvent and PayloadEvent, each with an optional id. */
interface ObdDetailEvent {
    val id: String?
}
