/*
 * Makes the injected LocationProvider available wherever a LocationSource is requested through
 * dependency injection.
 */
package com.pelrano.selterix.ss3.location

import dagger.Module
import dagger.Provides
import location.LocationProvider
import location.LocationSource

@Module
open class LocationProviderModule {

    @Provides
    open fun bindLocationProvider(
        locationProvider: LocationProvider
    ): LocationSource = locationProvider
}
