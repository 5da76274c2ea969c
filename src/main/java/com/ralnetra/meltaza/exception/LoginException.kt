package com.ralnetra.meltaza.exception

/**
 * An error while on login flow
 */
open class LoginException : Exception {
    /**
     * Open, with all three Exception constructor forms, so login errors can be subclassed.
     */
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
