/*
 * A login-flow failure; each constructor passes its message and cause straight to LoginException.
 */
package com.ralnetra.meltaza.exception

class LoginFailedException : LoginException {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
