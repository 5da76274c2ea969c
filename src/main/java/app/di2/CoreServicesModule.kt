/*
 * Builds the Koin module of app-wide singletons: date formatting, identity helpers, validators,
 * notification channel setup and alert sounds, plus unit converters and formatters. Because
 * createdAtStart is false, each definition is built on its first lookup and then shared by every
 * consumer. Several definitions pull collaborators with get(), so AudioManager,
 * NotificationManagerCompat, ResourceProvider and VersionChecker must be declared in a module
 * loaded into the same Koin instance, and androidContext must be set at startup, or the first
 * lookup fails.
 */
package app.di2

import app.notification.NotificationSoundResolver
import app.tools.DisconnectReason
import app.weight.DateFormatter
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

object CoreServicesModule {
    /**
     * Each call builds a new Module holding the same definitions as the top-level function.
     */
    fun createCoreModule(): Module = app.di2.createCoreModule()
}

/**
 * Core services module - registers the core app services as singletons.
 */
fun createCoreModule() = module(
    createdAtStart = false
) {
    // Hands the DSL receiver to defineCoreModule, which adds every definition to it.
    defineCoreModule(this)
}

private fun defineCoreModule(module: Module) {
    // Bound only under the DateFormatter type, so a lookup of BirthdayFormatter itself finds no
    // definition.
    module.single<DateFormatter> {
        // The application context outlives any screen, so this long-lived singleton holds no
        // shorter-lived context.
        val appContext = androidContext().applicationContext
        app.birthday.BirthdayFormatter(appContext)
    }

    module.single<app.identity.UuidGenerator> {
        app.identity.UuidGenerator()
    }

    module.single<app.identity.IdentityConstants> {
        app.identity.IdentityConstants()
    }

    module.single<app.identity.BluetoothState> {
        app.identity.BluetoothState()
    }

    module.single<validation.EmailValidator> {
        validation.EmailValidator()
    }

    module.single<validation.PasswordValidator> {
        validation.PasswordValidator()
    }

    module.single<app.notification.NotificationChannelSetup> {
        val appContext = androidContext().applicationContext
        // These lookups run when NotificationChannelSetup is first requested, not when the module
        // loads.
        val notificationManagerCompat = get<androidx.core.app.NotificationManagerCompat>()
        // Resolves even though its definition appears further down, because definitions are looked
        // up lazily by type.
        val soundResolver = get<NotificationSoundResolver>()
        val versionChecker = get<version.check.VersionChecker>()
        app.notification.NotificationChannelSetup(
            appContext,
            notificationManagerCompat,
            soundResolver,
            versionChecker
        )
    }

    module.single<NotificationSoundResolver> {
        app.notification.NotificationSoundResolver()
    }

    module.single<app.notification.AlertSoundPlayer> {
        val appContext = androidContext().applicationContext
        // AudioManager is resolved from the graph rather than fetched from the context here.
        val audioManager = get<android.media.AudioManager>()
        app.notification.AlertSoundPlayer(appContext, audioManager)
    }

    module.single<app.notification.ConnectionNotifier> {
        val resources = get<app.resources.ResourceProvider>()
        val appContext = androidContext().applicationContext
        app.notification.ConnectionNotifier(resources, appContext)
    }

    // PowerSaveModeReceiver's notification; nothing else registered it.
    module.single<app.powersave.PowerSavingNotificationFactory> {
        val appContext = androidContext().applicationContext
        // Gets the same NotificationSoundResolver instance that NotificationChannelSetup uses.
        app.powersave.PowerSavingNotificationFactory(appContext, get<NotificationSoundResolver>())
    }

    module.single<DisconnectReason> {
        DisconnectReason()
    }

    // Unit conversion and formatting for the screens that provide them as composition locals
    // (HomeFragment, child profiles); nothing else registered them.
    module.single<conversion.MassConverter> { app.units.WeightConverter() }
    module.single<conversion.HeightConverter> { app.units.LengthConverter() }
    // Consumers must request the shared formatter type; UnitLabelFormatter is not registered under
    // its own type.
    module.single<com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter> { app.format.UnitLabelFormatter() }
    // The use case type is satisfied by EnglishLocaleCheck.
    module.single<app.locale.GetUseImperialUnitsAsDefaultUseCase> { app.locale.EnglishLocaleCheck() }
}
