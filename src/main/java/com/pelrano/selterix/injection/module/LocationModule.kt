/*
 * Supplies location helpers built from the Context: the fused location client and a Geocoder. It
 * also supplies a SchedulerProvider pairing the io and computation schedulers.
 */
package com.pelrano.selterix.injection.module

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.Module
import dagger.Provides
import reactive.Schedulers
import scheduling.SchedulerProvider

@Module
class LocationModule {

    @Provides
    fun provideFusedLocationClient(context: Context): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(context)
    }

    @Provides
    fun provideGeocoder(context: Context): Geocoder {
        return Geocoder(context)
    }

    /**
     * Only io and computation are set, so a SchedulerProvider from here carries no other
     * scheduler.
     */
    @Provides
    fun provideSchedulers(): SchedulerProvider = SchedulerProvider(
        io = Schedulers.io(),
        computation = Schedulers.computation(),
    )
}
