/*
 * Screen states for home. Each variant fixes a FetchSource tag in state. The three content states
 * also carry a ViewModelStoreOwner that can scope view models.
 */
package app.home.root

import androidx.lifecycle.ViewModelStoreOwner

internal sealed interface HomeState {
    /**
     * Each variant fixes this in its own body, so the tag cannot vary per instance.
     */
    val state: FetchSource
    data class DashboardState(val viewModelStore: ViewModelStoreOwner) : HomeState {
        override val state: FetchSource = FetchSource.DASHBOARD
    }
    data class ZensaBexAlarmState(val viewModelStore: ViewModelStoreOwner) : HomeState {
        override val state: FetchSource = FetchSource.CHILD_ALONE_ALARM
    }
    data class DisabledZensaBexAlarmState(val viewModelStore: ViewModelStoreOwner) : HomeState {
        override val state: FetchSource = FetchSource.DISABLED_CHILD_ALONE_ALARM
    }
    /**
     * Loading and error are singletons with no owner.
     */
    data object LoadingState : HomeState {
        override val state: FetchSource = FetchSource.LOADING
    }
    data object ErrorState : HomeState {
        override val state: FetchSource = FetchSource.ERROR
    }
}
