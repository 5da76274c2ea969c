package listener

import callbacks.DeleteAccountCallback

/**
 * Hears how the deletion of the signed-in account ended.
 */
interface LocalCleanListener : DeleteAccountCallback
