/*
 * Picks the step after the tutorial. On continue it runs the prerequisite check in viewModelScope
 * and sends a navigation action through the delegated action channel, which the activity observes.
 */
package com.pelrano.selterix.ui.tutorial.evrero

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.soothing3.PrerequisiteCheck

class EvreRoTutorialViewModel(
    private val evreRoCanCommunicateWithDeviceUseCase: PrerequisiteCheck,
) : ViewModel(), ActionSink<EvreRoNavigation> by NavigationActionChannel() {

  fun continueToNextStep() {
    viewModelScope.launch {
      // A true result leads to discovery; false leads to permissions.
      if (evreRoCanCommunicateWithDeviceUseCase()) {
        sendAction(EvreRoNavigation.GoToDiscover.INSTANCE)
      } else {
        sendAction(EvreRoNavigation.GoToPermissions.INSTANCE)
      }
    }
  }
}
