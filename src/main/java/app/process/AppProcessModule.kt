/*
 * Declares the Koin singletons kept only in the main process: the feedback controller, the
 * store-review tracker and two user-properties trackers. Each one is built on its first lookup and
 * shared after that.
 */
package app.process

import account.UserPropertiesCollector
import androidx.lifecycle.ProcessLifecycleOwner
import app.tools.AppFeedbackController
import app.tracking3.UserPropertiesTracker
import account.UserPropertiesTracker as AccountUserPropertiesTracker
import data.eshop.StoreReviewTracker
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** What App starts in the main process only. */
object AppProcessModule {
    fun createModule(): Module = module {
        single {
            // The controller gets the application context and the process-wide lifecycle, plus a
            // value named showFirebaseAppDistributionFeedback.
            AppFeedbackController(
                androidContext().applicationContext,
                ProcessLifecycleOwner.get().lifecycle,
                get(),
                get(named("showFirebaseAppDistributionFeedback")),
            )
        }
        singleOf(::StoreReviewTracker)
        singleOf(::UserPropertiesTracker)
        // This tracker is bound under the UserPropertiesCollector interface, so lookups by that
        // interface receive it.
        single<UserPropertiesCollector> {
            AccountUserPropertiesTracker(get(), androidContext(), get(), get(), get(), get(), get())
        }
    }
}
