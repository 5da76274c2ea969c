package app.graphql.error

/**
 * Kinds of error the front API reports in an error's `extensions.type`.
 */
enum class ApiErrorType(val value: String) {
    ENTITY_NOT_FOUND("ENTITY_NOT_FOUND"),
    ALREADY_MEMBER("ALREADY_MEMBER"),
    INVITATION_EXPIRED("INVITATION_EXPIRED"),
    INVALID_INVITATION_CODE("INVALID_INVITATION_CODE"),
}
