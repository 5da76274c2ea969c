package com.ralnetra.meltaza.exception

/**
 * The account server answered with success but without the body the call expects.
 */
class ApiUnknownException : Exception()
