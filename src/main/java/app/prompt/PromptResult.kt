package app.prompt

/** How an assistant prompt ended, as analytics names it. */
enum class PromptResult(val value: String) {
    SUCCESS("success"),
    NOT_EXECUTED("not executed"),
    OFFLINE("offline"),
    MISSING_PERMISSIONS("missing permissions"),
    ERROR("error"),
}
