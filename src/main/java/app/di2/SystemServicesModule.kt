package app.di2

import android.app.AlarmManager
import android.hardware.SensorManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.PowerManager
import org.koin.core.module.Module
import org.koin.dsl.module

fun systemServicesModule(): Module {
    return module {
        registerServices(this)
    }
}

/**
 * Each manager is a single, so it is fetched once per Koin container and then shared. The
 * application context is used so no manager keeps an Activity alive.
 */
private fun registerServices(module: Module) {
    module.single<AlarmManager> {
        Wh.e_2.b(this)
            .applicationContext
            .getSystemService(AlarmManager::class.java)
    }

    module.single<PowerManager> {
        Wh.e_2.b(this)
            .applicationContext
            .getSystemService(PowerManager::class.java)
    }

    module.single<AudioManager> {
        Wh.e_2.b(this)
            .applicationContext
            .getSystemService(AudioManager::class.java)
    }

    module.single<SensorManager> {
        Wh.e_2.b(this)
            .applicationContext
            .getSystemService(SensorManager::class.java)
    }

    module.single<ConnectivityManager> {
        Wh.e_2.b(this)
            .applicationContext
            .getSystemService(ConnectivityManager::class.java)
    }
}
