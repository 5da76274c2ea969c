package app.tools

/**
 * The core services' disconnect-reason holder; it carries no state of its own.
 */
class DisconnectReason
