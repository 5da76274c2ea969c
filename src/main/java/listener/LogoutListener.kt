package listener

import callbacks.LogOutCallback

/**
 * Hears how a log-out ended.
 */
interface LogoutListener : LogOutCallback
