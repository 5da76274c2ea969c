package callbacks

/**
 * The receiver of one account operation's outcome; each operation casts it to its own kind.
 */
interface OperationCallback
