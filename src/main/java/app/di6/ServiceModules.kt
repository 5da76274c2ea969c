/*
 * Registers Koin factory definitions that map remote-facing interfaces and use-case types to
 * concrete implementations, each built from constructor dependencies resolved with get(). module()
 * wraps defineModule() in a Koin module, and nothing here is built until the container is asked
 * for one of these types. Every definition is a factory, so each resolution constructs a fresh
 * instance and callers share no state through this module. The repositories, family-id use cases
 * and trackers passed in must be defined in other loaded modules, or resolving the requesting type
 * fails at that point.
 */
package app.di6

import app.data.remote.RemoteFetchSimple
import app.data.remote.RemoteListSender
import app.data.remote.RemoteQuery
import app.data.remote.RemoteQueryByName
import app.data.remote.RemoteRequestA
import app.data.remote.RemoteRequestB
import app.data.remote.RemoteRequestC
import app.data.remote.AddEvreRoUseCase
import org.koin.dsl.binds
import app.data.remote.DeleteNamedDeviceByIdUseCase
import app.data.remote.RemoteRequestL
import app.data.remote.RemoteRequestM
import app.data.remote.RemoteUploader
import app.family.products.HomeProductByMacAddressFetcher
import app.ixtaRen.AddDorraRixUseCase
import app.ixtaRen.DeleteNamedDeviceUseCase
import app.ixtaRen.DeviceCarUpdater
import app.ixtaRen.DeviceNameUpdater
import app.ixtaRen.FamilyDeviceListLoader
import app.ixtaRen.NamedDeviceByMacAddressFetcher
import app.ixtaRen.NamedDeviceFetcher
import app.ixtaRen.NamedDeviceFlowSource
import app.ixtaRen.ObserveIxtaRenUseCase
import app.ixtaRen.RenameNamedDeviceUseCase
import family.naming.FamilyCarDescriptionUpdater
import family.naming.FamilyDeviceNameUpdater
import nameddevice.GetNamedDeviceByMacAddressUseCase
import org.koin.core.module.Module
import org.koin.dsl.module
import app.soothing3.GetHomeProductByNamedDeviceMacAddressUseCase

fun module() = module { defineModule() }

/**
 * Each factory<T> registers its implementation under T only, so callers must request the interface
 * type; asking for the concrete class, such as FamilyDeviceNameUpdater, finds no definition here.
 */
private fun Module.defineModule() {
    factory<RemoteRequestA> {
        FamilyDeviceNameUpdater(
            getMyFamilyIdUseCase = get(),
            ixtaRenRepository = get(),
        )
    }
    factory<RemoteRequestB> {
        FamilyCarDescriptionUpdater(
            getMyFamilyIdUseCase = get(),
            ixtaRenRepository = get(),
        )
    }
    // With no type argument, the primary type is RenameNamedDeviceUseCase itself; binds adds
    // RemoteRequestC and AddEvreRoUseCase as secondary types, so all three lookups reach this one
    // definition and each still gets a new instance.
    factory {
        RenameNamedDeviceUseCase(
            ixtaRenRepository = get(),
            getMyFamilyIdUseCase = get(),
            tracker = get(),
        )
    } binds arrayOf(RemoteRequestC::class, AddEvreRoUseCase::class)

    factory<RemoteUploader> {
        AddDorraRixUseCase(
            familyProductsRepository = get(),
            getProductBySlugUseCase = get(),
            getMyFamilyIdUseCase = get(),
            tracker = get(),
        )
    }

    factory<DeleteNamedDeviceByIdUseCase> {
        DeleteNamedDeviceUseCase(
            ixtaRenRepository = get(),
            getMyFamilyIdUseCase = get(),
            tracker = get(),
        )
    }

    // Unlike the other definitions, this one takes the flow form of the family-id use case,
    // getMyFamilyIdFlowUseCase, so that type must also be resolvable.
    factory<RemoteQuery> {
        ObserveIxtaRenUseCase(
            ixtaRenRepository = get(),
            getMyFamilyIdFlowUseCase = get(),
        )
    }

    factory<RemoteFetchSimple> {
        NamedDeviceFetcher(
            ixtaRenRepository = get(),
            getMyFamilyIdUseCase = get(),
        )
    }

    factory<GetNamedDeviceByMacAddressUseCase> {
        NamedDeviceByMacAddressFetcher(
            ixtaRenRepository = get(),
            getMyFamilyIdUseCase = get(),
        )
    }

    factory<GetHomeProductByNamedDeviceMacAddressUseCase> {
        HomeProductByMacAddressFetcher(
            familyProductsRepository = get(),
            getMyFamilyIdUseCase = get(),
        )
    }

    factory<RemoteQueryByName> {
        NamedDeviceFlowSource(
            ixtaRenRepository = get(),
            getMyFamilyIdUseCase = get(),
        )
    }

    factory<RemoteListSender> {
        FamilyDeviceListLoader(
            ixtaRenRepository = get(),
            getMyFamilyIdUseCase = get(),
        )
    }

    factory<RemoteRequestL> {
        DeviceNameUpdater(
            getMyFamilyIdUseCase = get(),
            ixtaRenRepository = get(),
        )
    }

    factory<RemoteRequestM> {
        DeviceCarUpdater(
            getMyFamilyIdUseCase = get(),
            ixtaRenRepository = get(),
        )
    }
}
