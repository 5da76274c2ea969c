/*
 * Lets consumers of the TrackingProcessor interface receive the injected DeviceTrackingProcessor
 * implementation through dependency injection.
 */
package com.pelrano.selterix.ss3.tracking

import dagger.Module
import dagger.Provides
import tracking.DeviceTrackingProcessor
import tracking.TrackingProcessor

@Module
open class DeviceTrackingProcessorModule {

    @Provides
    fun bindDeviceTrackingProcessor(
        deviceTrackingProcessor: DeviceTrackingProcessor
    ): TrackingProcessor = deviceTrackingProcessor
}
