package app.journal

/**
 * The journal's event store as AppModuleKt binds it; its callers use no members of it.
 */
interface JournalStore
