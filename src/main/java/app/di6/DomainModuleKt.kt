/*
 * Binds the child-profile use cases to the app.api interfaces that callers inject. Each is a
 * factory, so every injection builds a fresh instance, while the repository and family-id use case
 * they receive come from other modules.
 */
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
    return module {
        factory<TokenFetcher> {
            // Named arguments tie these bindings to the constructors' parameter names, so renaming
            // a parameter breaks this module at compile time rather than at resolution.
            ChildProfileSync(
                garveNexRepository = get(),
                getMyFamilyIdUseCase = get()
            )
        }
        factory<RecordUploader> {
            // This binding and the photo updater below are the only ones here that also need the
            // file-upload use case.
            ChildProfileCreator(
                garveNexRepository = get(),
                uploadFileUseCase = get(),
                getMyFamilyIdUseCase = get()
            )
        }
        factory<UpdateChildProfileUseCase> {
            ChildProfilePhotoUpdater(
                garveNexRepository = get(),
                uploadFileUseCase = get(),
                getMyFamilyIdUseCase = get()
            )
        }
        factory<RequestSender> {
            ChildProfileFetcher(
                getMyFamilyIdUseCase = get(),
                garveNexRepository = get()
            )
        }
        factory<StatusSource> {
            // The only binding that takes just the repository, with no family-id lookup.
            GarveNexFlowProvider(
                garveNexRepository = get()
            )
        }
        factory<StatusProvider> {
            CachedChildProfileSource(
                garveNexRepository = get(),
                getMyFamilyIdUseCase = get()
            )
        }
        factory<StateSubmitter> {
            FamilyChildProfileLoader(
                garveNexRepository = get(),
                getMyFamilyIdUseCase = get()
            )
        }
    }
}
