/*
 * Registers Android system services as Koin singletons, each fetched once from the application
 * context. Every lookup uses !!, so a service the device cannot provide throws when it is first
 * injected, not at startup.
 */
package app.di2

import android.app.AlarmManager
import android.hardware.SensorManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.PowerManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

object SystemServicesModule {
    fun module(): Module = systemServicesModule()
}

fun systemServicesModule(): Module {
    return module {
        registerServices(this)
    }
}

private fun registerServices(module: Module) {
    // getSystemService may return null; the !! turns that into a NullPointerException raised when
    // this definition is resolved.
    module.single<AlarmManager> {
        androidContext()
            .applicationContext
            .getSystemService(AlarmManager::class.java)!!
    }

    module.single<PowerManager> {
        androidContext()
            .applicationContext
            .getSystemService(PowerManager::class.java)!!
    }

    module.single<AudioManager> {
        androidContext()
            .applicationContext
            .getSystemService(AudioManager::class.java)!!
    }

    module.single<SensorManager> {
        androidContext()
            .applicationContext
            .getSystemService(SensorManager::class.java)!!
    }

    // Like the others, this ConnectivityManager is built once and shared with every consumer.
    module.single<ConnectivityManager> {
        androidContext()
            .applicationContext
            .getSystemService(ConnectivityManager::class.java)!!
    }
}
