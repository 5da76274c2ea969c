package com.ralnetra.meltaza.exception

/**
 * A call that needs the user's token was made while no account is stored.
 */
class UserNotLoggedInException : Exception()
