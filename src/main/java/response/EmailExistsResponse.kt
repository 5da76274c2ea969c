package response

/**
 * Body of the account server's account/exists call.
 */
data class EmailExistsResponse(
    val accountExists: Boolean,
)
