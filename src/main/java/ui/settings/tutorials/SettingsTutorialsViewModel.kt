/*
 * Supplies the tutorials screen's flag and sends its navigation events. The flag comes from a
 * single create() call on the injected ResultFactory, made when state gets its first collector.
 * Each click method sends one fixed event through the delegated NavigationActionChannel.
 */
package ui.settings.tutorials

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mapping.ResultFactory
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

class SettingsTutorialsViewModel(private val getRemoteConfigHomeGoodsEnabledUseCase: ResultFactory) : ViewModel(), ActionSink<SettingsTutorialNavigationEvent> by NavigationActionChannel() {

    /**
     * Lazily keeps this upstream running for viewModelScope's lifetime after the first subscriber,
     * so create() runs at most once per view model. Collectors see the false default until it
     * returns.
     */
    val state: StateFlow<SettingsTutorialsState> = flow { emit(getRemoteConfigHomeGoodsEnabledUseCase.create()) }
        .mapLatest { SettingsTutorialsState(it) }
        .stateIn(viewModelScope, SharingStarted.Lazily, SettingsTutorialsState())

    fun onTitleClick() = sendAction(SettingsTutorialNavigationEvent.Title)

    fun onFirstItemClick() = sendAction(SettingsTutorialNavigationEvent.First)

    fun onSecondItemClick() = sendAction(SettingsTutorialNavigationEvent.Second)

    fun onThirdItemClick() = sendAction(SettingsTutorialNavigationEvent.Third)

    fun onFourthItemClick() = sendAction(SettingsTutorialNavigationEvent.Fourth)

    fun onFifthItemClick() = sendAction(SettingsTutorialNavigationEvent.Fifth)

    fun onSixthItemClick() = sendAction(SettingsTutorialNavigationEvent.Sixth)
}
