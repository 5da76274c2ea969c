/*
 * Builds a Koin module that wires one Room database holder, the DAOs and repositories read off its
 * database, several DataStore-backed stores and the account and push repositories. DatabaseHolder
 * is a single, and each database provider resolves it and returns a property of its database, so
 * they all share one database instance. DataStores are picked by string qualifiers that no
 * definition here declares, so another loaded module must supply them or resolution fails. Koin
 * singles are lazy: each provider runs on first lookup, and its result is reused after that.
 * AppModule2 is the public entry to the private builder.
 */
@file:JvmName("AppModule2Kt")

package app.di2

import app.account2.AccountRepository
import androidx.datastore.core.DataStore
import datastore.AccountDataStore
import datastore.AccountSoothingDevicesDataStore
import datastore.AppDataStore
import datastore.DataStoreMigrationDataStore
import datastore.Settings
import app.push.AppStateRepository
import app.push.PushTokenRepository
import backup.DatabaseBackup
import app.accountstore.CarSettingsRepository
import app.obd.sync.InternalCalraZoStore
import app.obd.sync.ObdDataProcessor
import com.pelrano.selterix.data.database.ManualDatabase
import com.pelrano.selterix.data.parser.AccountParser
import app.database.DatabaseHolder
import app.batch.ChildProfileDao
import app.batch.FamilyMemberDao
import app.batch.DorraRixDao
import app.batch.NamedDeviceDao
import app.batch.FamilyInvitationDao
import account.InjectionTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import account.core.AccountMapper
import account.core.OpenIdTokenMapper
import app.datastore.DelegatingDataStore
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import app.permission.PermissionChecker
import app.data.repository.CarDetailRepository
import app.data.repository.CalraZoDao
import app.data.repository.ProductDataStore
import app.data.repository.SensorDeviceRepository
import preferences.store.SensorSettingsRepository
import app.snapshot.SnapshotWriter
import app.evrero.SceneStateDao
import app.evrero.EvreRoSceneDao
import androidx.room.RoomDatabase
import app.storage.DeviceStorage
import account.store.TutorialStateStore
import app.identity.UuidGenerator
import version.check.VersionChecker

object AppModule2 {
    /**
     * The package-qualified call is needed. A bare createModule() inside this object would resolve
     * to this member itself and recurse forever.
     */
    fun createModule(): Module = app.di2.createModule()
}

/**
 * Koin module with the app's database, DAOs, data stores and repositories.
 */
private fun createModule() = module {

    // Every DAO and repository provider below resolves this holder, so all of them go through the
    // one database it owns.
    single { createAppDataComponent(this) }

    // The bind makes the same instance resolvable as a RoomDatabase as well as a ManualDatabase.
    single(named("manualDatabase")) { provideManualDatabase(this) } bind RoomDatabase::class

    single { provideEvreRoSceneDao(this) } bind EvreRoSceneDao::class
    single { provideSceneStateDao(this) } bind SceneStateDao::class
    single { provideNamedDeviceDao(this) } bind NamedDeviceDao::class
    single { provideDorraRixDao(this) } bind DorraRixDao::class
    single { provideChildProfileDao(this) } bind ChildProfileDao::class
    single { provideFamilyMemberDao(this) } bind FamilyMemberDao::class
    single { provideCalraZoDao(this) } bind CalraZoDao::class
    single { provideFamilyInvitationDao(this) } bind FamilyInvitationDao::class
    single { provideSensorDeviceRepository(this) } bind SensorDeviceRepository::class
    single { provideProductDataStore(this) } bind ProductDataStore::class
    single { provideCarDetailRepository(this) } bind CarDetailRepository::class
    // The AppStateRepository built here is also resolvable as a PermissionChecker, and both
    // lookups return one shared instance.
    single { provideAppDataStore(this) } bind PermissionChecker::class
    single { provideAccountRepository(this) }
    single { provideObdDataProcessor(this) }
    single { provideInternalCalraZoStore(this) }
    single { provideVersionChecker(this) }
    single { provideDeviceStorage(this) }
    single { provideSnapshotWriter(this) }
    single { provideDatabaseBackup(this) }
    single { provideMigrationDataStore(this) }
    single { provideTutorialStateStore(this) }
    // Unqualified and resolved by type, unlike the legacy store below.
    single { provideAccountSelteRixStore(this) }
    // The legacy store is a second, separate CarSettingsRepository instance. It is built from the
    // same qualified DataStore as the unqualified one, so both read and write the same data.
    single(named("accountSelteRixLegacyStore")) { provideAccountSelteRixLegacyStore(this) }

    // Uses the "accountSelteRixServiceDataStore" qualifier, which differs from the
    // "accountSelteRixDataStore" used by CarSettingsRepository.
    single {
        SensorSettingsRepository(
            get(named("accountSelteRixServiceDataStore")),
        )
    }

    // Fully qualified, because the imported AccountRepository is a different class. Both are
    // registered and are told apart by type.
    single {
        login.account.AccountRepository(
            get(named("loginKitAccountDataStore")),
            get(),
            get(),
        )
    }
    single { AccountMapper(get()) }
    single { OpenIdTokenMapper() }

    // All four arguments are resolved by the parameter types of the constructor, so each type must
    // have exactly one unqualified definition.
    single {
        PushTokenRepository(
            get(),
            get(),
            get(),
            get(),
        )
    }
}

/**
 * Passing applicationContext rather than the scope's context keeps this singleton from holding a
 * shorter-lived context.
 */
private fun createAppDataComponent(scope: Scope): DatabaseHolder {
    val ctx = scope.androidContext()
    return DatabaseHolder(ctx.applicationContext, scope.get(), scope.get())
}

// Accessors for the DAOs of the database held by DatabaseHolder.
private fun provideManualDatabase(scope: Scope): ManualDatabase {
    // scope.get() returns the cached holder single, so repeated lookups never open a new database.
    val component: DatabaseHolder = scope.get()
    return component.database
}

private fun provideEvreRoSceneDao(scope: Scope): EvreRoSceneDao {
    val component: DatabaseHolder = scope.get()
    return component.database.evreRoSceneDao
}

private fun provideSceneStateDao(scope: Scope): SceneStateDao {
    val component: DatabaseHolder = scope.get()
    return component.database.sceneStateDao
}

private fun provideNamedDeviceDao(scope: Scope): NamedDeviceDao {
    val component: DatabaseHolder = scope.get()
    return component.database.namedDeviceDao
}

private fun provideDorraRixDao(scope: Scope): DorraRixDao {
    val component: DatabaseHolder = scope.get()
    return component.database.dorraRixDao
}

private fun provideChildProfileDao(scope: Scope): ChildProfileDao {
    val component: DatabaseHolder = scope.get()
    return component.database.childProfileDao
}

private fun provideFamilyMemberDao(scope: Scope): FamilyMemberDao {
    val component: DatabaseHolder = scope.get()
    return component.database.familyMemberDao
}

private fun provideCalraZoDao(scope: Scope): CalraZoDao {
    val component: DatabaseHolder = scope.get()
    return component.database.calraZoDao
}

private fun provideFamilyInvitationDao(scope: Scope): FamilyInvitationDao {
    val component: DatabaseHolder = scope.get()
    return component.database.familyInvitationDao
}

/**
 * Like the DAOs, this store is a property of the shared database, not a separate DataStore.
 */
private fun provideProductDataStore(scope: Scope): ProductDataStore {
    val component: DatabaseHolder = scope.get()
    return component.database.productDataStore
}

private fun provideSensorDeviceRepository(scope: Scope): SensorDeviceRepository {
    val component: DatabaseHolder = scope.get()
    return component.database.sensorDeviceRepository
}

private fun provideCarDetailRepository(scope: Scope): CarDetailRepository {
    val component: DatabaseHolder = scope.get()
    return component.database.carDetailRepository
}

private fun provideAppDataStore(scope: Scope): AppStateRepository {
    // The qualifier selects which DataStore<AppDataStore> is used. A missing name fails when this
    // single is first resolved.
    val dataStore: DataStore<AppDataStore> = scope.get(named("appDataStore"))
    return AppStateRepository(dataStore)
}

/**
 * The locals are resolved first and then passed to the constructor in a different order. The
 * constructor matches by position, so the order in the call is the one that matters.
 */
private fun provideAccountRepository(scope: Scope): AccountRepository {
    val parser: AccountParser = scope.get()
    val authConfig: InjectionTarget = scope.get()
    val dataStore: DataStore<Settings> = scope.get(named("appAccountDataStore"))
    val uuidGenerator: UuidGenerator = scope.get()
    return AccountRepository(
        uuidGenerator,
        parser,
        authConfig,
        dataStore,
    )
}

/**
 * Koin infers each get() from the constructor parameter it fills, so the four calls may resolve
 * four different types.
 */
private fun provideObdDataProcessor(scope: Scope): ObdDataProcessor {
    return ObdDataProcessor(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}

private fun provideInternalCalraZoStore(scope: Scope): InternalCalraZoStore {
    return InternalCalraZoStore(
        scope.get(),
    )
}

/**
 * The checker gets its own IO scope with a SupervisorJob, so one failing child coroutine does not
 * cancel the others. Nothing here cancels the scope, so it lives as long as the singleton.
 */
private fun provideVersionChecker(scope: Scope): VersionChecker {
    return VersionChecker(
        scope.get(),
        CoroutineScope(Dispatchers.IO + SupervisorJob()),
    )
}

/**
 * filesDir is the app's private internal storage directory.
 */
private fun provideDeviceStorage(scope: Scope): DeviceStorage {
    return DeviceStorage(
        scope.androidApplication(),
        scope.androidContext().filesDir,
        scope.get(),
    )
}

private fun provideSnapshotWriter(scope: Scope): SnapshotWriter {
    return SnapshotWriter(
        scope.get(),
        scope.get(),
    )
}

/**
 * Uses the application context, so the backup singleton does not keep a shorter-lived context
 * alive.
 */
private fun provideDatabaseBackup(scope: Scope): DatabaseBackup =
    DatabaseBackup(scope.androidContext().applicationContext, scope.get())

private fun provideMigrationDataStore(scope: Scope): DelegatingDataStore {
    // DelegatingDataStore wraps the migration-state DataStore selected by its qualifier.
    val dataStore: DataStore<DataStoreMigrationDataStore> = scope.get(named("dataStoreMigrationDataStore"))
    return DelegatingDataStore(dataStore)
}

private fun provideTutorialStateStore(scope: Scope): TutorialStateStore {
    // The qualifier name differs from the DataStore's type name. The lookup depends on both
    // matching the definition that supplies it.
    val dataStore: DataStore<AccountSoothingDevicesDataStore> = scope.get(named("accountEvreRoDataStore"))
    return TutorialStateStore(dataStore)
}

private fun provideAccountSelteRixStore(scope: Scope): CarSettingsRepository {
    // Same qualifier as the legacy provider below, so both repositories sit on the same
    // DataStore<AccountDataStore>.
    val dataStore: DataStore<AccountDataStore> = scope.get(named("accountSelteRixDataStore"))
    return CarSettingsRepository(dataStore, scope.get())
}

private fun provideAccountSelteRixLegacyStore(scope: Scope): CarSettingsRepository {
    // The qualifier is the same as in the non-legacy provider. Only the Koin qualifier on the
    // definition above tells the two instances apart.
    val dataStore: DataStore<AccountDataStore> = scope.get(named("accountSelteRixDataStore"))
    return CarSettingsRepository(dataStore, scope.get())
}
