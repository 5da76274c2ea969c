package app.push

import datastore.AppDataStore

/**
 * Single source of default contents, so the serializer's default and corruption recovery always
 * agree.
 */
internal object StoreDefaults {

    /**
     * Provides the default [AppDataStore] proto instance used when the DataStore file
     * is created or reset.
     *
     * Used by:
     * 1. [app.push.StoreSerializer.defaultValue]
     * 2. The corruption handler fallback
     *
     * @return A fresh [AppDataStore] instance with default values set.
     */
    internal fun defaultSettings(): AppDataStore = AppDataStore.newBuilder()
        // A new store starts in the first-run state.
        .setIsFirstRun(true)
        .build()

}
