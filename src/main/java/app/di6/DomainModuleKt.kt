package app.di6

import app.api.RecordUploader
import app.api.RequestSender
import app.api.StateSubmitter
import app.api.StatusProvider
import app.api.StatusSource
import app.api.TokenFetcher
import app.api.UpdateChildProfileUseCase
import app.childprofile2.CachedChildProfileSource
import app.childprofile2.ChildProfileCreator
import app.childprofile2.ChildProfileFetcher
import app.childprofile2.ChildProfilePhotoUpdater
import app.childprofile2.ChildProfileSync
import app.childprofile2.GarveNexFlowProvider
import app.childprofile2.FamilyChildProfileLoader
import org.koin.core.module.Module
import org.koin.dsl.module

public fun domainModule(): Module {
    // Every binding here is a factory, so each injection builds a new instance and no state is
    // shared between callers.
    return module {
        // Bindings are keyed by the interface type only, so callers must ask for TokenFetcher, not
        // ChildProfileSync.
        factory<TokenFetcher> {
            // Dependencies are resolved by get() when an instance is created, so a missing one
            // fails on first injection, not at startup.
            ChildProfileSync(
                childProfileRepo = get(),
                getFamilyIdUseCase = get()
            )
        }
        factory<RecordUploader> {
            ChildProfileCreator(
                childProfileRepo = get(),
                fileUploader = get(),
                getFamilyIdUseCase = get()
            )
        }
        factory<UpdateChildProfileUseCase> {
            ChildProfilePhotoUpdater(
                childProfileRepo = get(),
                fileUploader = get(),
                getFamilyIdUseCase = get()
            )
        }
        factory<RequestSender> {
            ChildProfileFetcher(
                getFamilyIdUseCase = get(),
                childProfileRepo = get()
            )
        }
        factory<StatusSource> {
            GarveNexFlowProvider(
                childProfileRepo = get()
            )
        }
        factory<StatusProvider> {
            CachedChildProfileSource(
                childProfileRepo = get(),
                getFamilyIdUseCase = get()
            )
        }
        factory<StateSubmitter> {
            FamilyChildProfileLoader(
                childProfileRepo = get(),
                getFamilyIdUseCase = get()
            )
        }
    }
}
