package app.commands

/**
 * A request the device logic hands out to be carried out (a notification, a timer, a tracked event...).
 */
interface ProviderRequest
