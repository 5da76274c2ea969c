/*
 * Binds NotificationRequestProcessor to NotificationProcessor. Because NotificationModule is
 * listed in includes, its bindings are installed wherever this module is.
 */
package com.pelrano.selterix.ss3.notification.module

import dagger.Module
import dagger.Provides
import notification.NotificationProcessor
import notification.NotificationRequestProcessor

@Module(includes = [NotificationModule::class])
open class NotificationProcessorModule {

    @Provides
    open fun bindNotificationProcessor(
        notificationRequestProcessor: NotificationRequestProcessor
    ): NotificationProcessor = notificationRequestProcessor
}
