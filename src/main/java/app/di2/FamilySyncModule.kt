/*
 * Registers the family feature with Koin: the WorkManager handle, the FCM sync handler and two
 * WorkManager workers, the FCM token registrar, and the family API, repositories and use cases.
 * Singletons such as the API, both repositories and the account stream holder are shared by every
 * consumer in the container. Factory definitions are bound to interface types, so callers must ask
 * for the interface to get the implementation. The module can only resolve its definitions after
 * Koin has been started with an Android context, because several of them call androidContext().
 */
package app.di2

import app.fcm.FcmSyncHandler

import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.pelrano.selterix.data.fcmdatasync.worker.SyncFamilyDataWorker
import com.pelrano.selterix.ss3.workmanager.firebasemessaging.RegisterFcmTokenWorker
import app.fcmtoken.FcmTokenRegistrar
import account.dependant.AccountStreamHolder
import account.dependant.AccountStreamHolderImpl
import account.dependant.AccountStreamFactory
import account.dependant.ValueProvider
import com.pelrano.selterix.data.model.response.Account
import app.api.coroutine.ProductRegistrationApi
import app.api.coroutine.SuspendFlagApi
import app.api.coroutine.SuspendLookupApi
import app.api.coroutine.SuspendStringApi
import app.family.GetMyFamilyIdFlowUseCase
import app.family.api.FamilyApi
import app.family.service.FamilyService
import app.family6.FamilyRepository
import app.family6.FamilyRelationsRepository
import app.family2.FamilyInviteCodeFetcher
import app.family2.FamilyMemberDeleter
import app.family2.FamilyMemberRemover
import app.family2.FamilySeatLimitChecker
import family.FamilyMembershipUseCase
import family.HasFamilyFlowUseCase
import family.HasFamilyUseCase
import family.RefreshFamilyDataUseCase
import family.RefreshFamilyIdUseCase
import family.usecase.impl.CachedFamilyFlowProvider
import family.usecase.impl.FamilyDataSyncer
import family.usecase.impl.FamilyDeleter
import family.usecase.impl.FamilyExistsChecker
import family.usecase.impl.FamilyIdOrThrowResolver
import family.usecase.impl.FamilyIdResolver
import family.usecase.impl.FamilyJoiner
import family.usecase.impl.FamilyLoader
import family.usecase.impl.FamilyMemberUpdater
import family.usecase.impl.FamilyRefresher
import family.usecase.impl.FamilySaver
import family.usecase.impl.FamilyStateFlowProvider
import family.usecase.impl.MappedFamilyFlowProvider
import membership.GetMyFamilyUseCase
import membership.JoinFamilyUseCase
import r42.GetFamilyFlowUseCase
import r42.GetMyFamilyIdUseCase
import relationship.UpdateMyRelationshipToDependantUseCase
import usecase.CreateNewFamilyUseCase
import usecase.RemoveFamilyMemberUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object FamilySyncModule {
    fun familyModule(): Module = defineFamilyDefinitions()
}

/**
 * Each call builds a new Module from the block, so callers should load the result once rather than
 * calling this repeatedly.
 */
fun defineFamilyDefinitions(): Module = module {
    // A new instance is built on each resolution. The type argument fixes the binding type, so
    // get<WorkManager>() finds it.
    factory<WorkManager> {
        WorkManager.getInstance(androidContext().applicationContext)
    }

    // Built anew on each resolution; both constructor arguments are resolved by type from the
    // container.
    factory { FcmSyncHandler(get(), get()) }

    // Koin's worker DSL receives WorkerParameters from WorkManager at run time as a definition
    // parameter. The application context is passed rather than any narrower context.
    worker { (workerParams: WorkerParameters) ->
        SyncFamilyDataWorker(
                androidContext().applicationContext,
                workerParams,
                get(),
                get()
        )
    }

    worker { (workerParams: WorkerParameters) ->
        RegisterFcmTokenWorker(
                androidContext().applicationContext,
                workerParams,
                get(),
                get()
        )
    }

    // One registrar per Koin container. Its WorkManager comes from the factory above, which
    // returns WorkManager's process-wide instance.
    single {
        // resolved before the first constructor argument
        val sessionStore = get<WorkManager>()
        FcmTokenRegistrar(
                get(),
                sessionStore
        )
    }

    // The family: its GraphQL service and the use cases over it. Nothing else registers them.
    single<FamilyApi> { FamilyService(get(), get(), get(), get(), get(), get()) }
    // The named qualifier selects the "familyManualDatabase" definition for the third argument. A
    // plain get() there would look for an unqualified binding instead.
    single { FamilyRepository(get(), get(), get(named("familyManualDatabase")), get(), get(), get(), get(), get()) }
    single { FamilyRelationsRepository(get(), get(), get(named("familyManualDatabase")), get(), get(), get()) }
    // A single, so every consumer of AccountStreamHolder shares one instance and its state.
    single<AccountStreamHolder> { AccountStreamHolderImpl(get()) }
    factory<ValueProvider<Account>> { AccountStreamFactory(get()) }
    factory<GetMyFamilyIdFlowUseCase> { FamilyStateFlowProvider(get()) }
    factory<JoinFamilyUseCase> { FamilyJoiner(get()) }
    factory<GetMyFamilyUseCase> { FamilySaver(get()) }
    factory<GetFamilyFlowUseCase> { CachedFamilyFlowProvider(get()) }
    factory<GetMyFamilyIdUseCase> { FamilyIdOrThrowResolver(get()) }
    // The binding and its implementation are written with full package names because neither is
    // imported.
    factory<app.data.remote.RemoteFetchByRequest> { app.ixtaRen.IxtaRenListFetcher(get(), get()) }
    factory<HasFamilyUseCase> { FamilyExistsChecker(get()) }
    factory<HasFamilyFlowUseCase> { MappedFamilyFlowProvider(get()) }
    factory<FamilyMembershipUseCase> { FamilyLoader(get()) }
    factory<CreateNewFamilyUseCase> { FamilyIdResolver(get()) }
    factory<RemoveFamilyMemberUseCase> { FamilyDeleter(get()) }
    factory<RefreshFamilyIdUseCase> { FamilyRefresher(get()) }
    factory<RefreshFamilyDataUseCase> { FamilyDataSyncer(get(), get()) }
    factory<UpdateMyRelationshipToDependantUseCase> { FamilyMemberUpdater(get()) }
    factory<ProductRegistrationApi> { FamilyInviteCodeFetcher(get()) }
    factory<SuspendLookupApi> { FamilyMemberDeleter(get()) }
    factory<SuspendStringApi> { FamilyMemberRemover(get()) }
    // Unlike the other use-case factories here, this implementation takes two resolved
    // dependencies.
    factory<SuspendFlagApi> { FamilySeatLimitChecker(get(), get()) }
}
