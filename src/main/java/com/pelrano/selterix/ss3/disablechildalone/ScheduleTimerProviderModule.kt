/*
 * Makes the injected DefaultScheduleTimerProvider available to consumers that ask for the
 * ScheduleTimerProvider interface.
 */
package com.pelrano.selterix.ss3.disablechildalone

import dagger.Module
import dagger.Provides
import scheduletimer.DefaultScheduleTimerProvider
import scheduletimer.ScheduleTimerProvider

@Module
open class ScheduleTimerProviderModule {
    @Provides
    open fun bindScheduleTimerProvider(
        scheduleTimerProvider: DefaultScheduleTimerProvider
    ): ScheduleTimerProvider = scheduleTimerProvider
}
