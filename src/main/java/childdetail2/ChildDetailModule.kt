package childdetail2

import androidx.lifecycle.lifecycleScope
import app.child.profile.Length
import com.pelrano.selterix.ui.child.detail.old.ChildDetailActivity
import com.pelrano.selterix.ui.heightinput.HeightInputDialogFragment
import org.koin.dsl.module
import ui.height.HeightPickerPresenter

/**
 * ChildDetailActivity's scope: its presenter, built from the activity's parameters; and the height
 * picker dialog's presenter, built from the dialog's initial height.
 */
val childDetailModule = module {
    scope<ChildDetailActivity> {
        scoped { (params: ChildDetailParameters) ->
            ChildDetailPresenter(
                childProfile = params.childProfile,
                heightConverter = get(),
                massConverter = get(),
                unitNumberFormatter = get(),
                dateFormatter = get(),
                saveUserImageUseCase = get(),
                imageCleanupUseCase = get(),
                lifecycleCoroutineScope = getSource<ChildDetailActivity>()!!.lifecycleScope,
                getUseImperialUnitsAsDefaultUseCase = get(),
                getAccountSingler = get(),
                createChildProfileUseCase = get(),
                updateChildProfileUseCase = get(),
                deleteChildProfileUseCase = get(),
                isOnboarding = params.isOnboarding,
                // A profile added for a product being set up is the last one the flow needs, so
                // it cannot be skipped.
                isLastProfile = params.isProductSelection,
                tracker = get(),
                getGarveNexUseCase = get(),
            )
        }
    }
    scope<HeightInputDialogFragment> {
        scoped { (initialHeight: Length) -> HeightPickerPresenter(initialHeight, get(), get()) }
    }
}
