/*
 * Supplies Android system services and app storage objects from the Context given when the module
 * is created. That Context is exposed through provideContext, and every other provider that takes
 * a Context parameter receives it through that binding. The Store and Database interfaces are
 * bound to StorageImpl and DatabaseImpl. GsonRepository gets a Gson instance that keeps null
 * fields. The Clock uses the system default zone.
 */
package com.pelrano.selterix.injection.module

import android.app.AlarmManager
import android.content.Context
import android.media.AudioManager
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import com.pelrano.selterix.feature.evrero.impl.database.GsonRepository
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import localstore.LocalStore
import java.time.Clock
import database.Database
import databaseimpl.DatabaseImpl
import store.StorageImpl
import store.Store

@Module
class ServiceModule(private val context: Context) {

    @Provides
    fun provideAlarmManager(context: Context): AlarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    @Provides
    fun provideLocalStore(context: Context): LocalStore = LocalStore(context)

    @Provides
    fun provideAudioManager(context: Context): AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Clock.systemDefaultZone fixes the zone when it is called, so a clock injected here keeps
     * that zone even if the device zone changes later.
     */
    @Provides
    fun provideClock(): Clock = Clock.systemDefaultZone()

    /**
     * This is where the constructor Context enters the graph; without it the Context parameters of
     * the other providers would have no source.
     */
    @Provides
    fun provideContext() = context

    @Provides
    fun provideNotificationManager(context: Context): NotificationManagerCompat =
        NotificationManagerCompat.from(context)

    @Provides
    fun provideStore(storage: StorageImpl): Store {
        return storage
    }

    @Provides
    fun providePowerManager(context: Context): PowerManager =
        context.getSystemService(Context.POWER_SERVICE) as PowerManager

    @Provides
    fun provideGsonRepository(): GsonRepository {
        // serializeNulls makes Gson write null properties as explicit JSON nulls instead of
        // leaving them out of the output.
        val gson = GsonBuilder()
            .serializeNulls()
            .create()
        return GsonRepository(gson)
    }

    @Provides
    fun provideContextStorage(
        context: Context,
    ): Database {
        return DatabaseImpl(context)
    }
}
