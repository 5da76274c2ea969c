package listener

import callbacks.PasswordResetCallback

/**
 * Hears how a lost-password token request ended.
 */
interface UnregisterListener : PasswordResetCallback
