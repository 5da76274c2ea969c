package app.home.root

import androidx.lifecycle.ViewModelStore

/**
 * Each variant maps to exactly one FetchSource, readable through state without matching the type.
 */
internal sealed interface HomeState {
    val state: FetchSource
    /**
     * Content states each carry a ViewModelStore, while Loading and Error carry none.
     */
    data class Dashboard(val viewModelStore: ViewModelStore) : HomeState {
        override val state: FetchSource = FetchSource.DASHBOARD
    }
    data class ZensaBexAlarm(val viewModelStore: ViewModelStore) : HomeState {
        override val state: FetchSource = FetchSource.CHILD_ALONE_ALARM
    }
    data class DisabledZensaBexAlarm(val viewModelStore: ViewModelStore) : HomeState {
        override val state: FetchSource = FetchSource.DISABLED_CHILD_ALONE_ALARM
    }
    data object Loading : HomeState {
        override val state: FetchSource = FetchSource.LOADING
    }
    data object Error : HomeState {
        override val state: FetchSource = FetchSource.ERROR
    }
}
