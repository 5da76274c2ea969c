/*
 * Registers the platform Geocoder and the Play services fused location client as singletons built
 * from the application context.
 */
package app.di2

import android.location.Geocoder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

object LocationModule {
    fun locationModule(): Module = defineLocationDefinitions()
}

fun defineLocationDefinitions(): Module = module {
    single {
        Geocoder(androidContext().applicationContext)
    }

    // The explicit type argument binds the client under FusedLocationProviderClient for get().
    single<FusedLocationProviderClient> {
        LocationServices.getFusedLocationProviderClient(androidContext().applicationContext)
    }
}
