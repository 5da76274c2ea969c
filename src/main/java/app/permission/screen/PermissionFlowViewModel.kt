package app.permission.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.permission.Permission
import app.prerequisites.PrerequisitesState
import app.prerequisites3.ListState
import app.variant.PermissionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Runs the permission flow over two lists derived from requirements. The visible list comes from
 * selectedItems and the important list from items. Both are deduplicated and sorted by priority,
 * and init checks that the important list is a subset of the visible one.
 */
class PermissionFlowViewModel(
    val requirements: ListState,
    private val tracker: ResolutionTracker,
) : ViewModel(), ActionSink<PrerequisiteAction> {

    private val channel = NavigationActionChannel<PrerequisiteAction>()

    /**
     * Goes through dispatchAction so that UI actions and actions raised inside this class use the
     * same channel.
     */
    override fun sendAction(action: PrerequisiteAction) {
        dispatchAction(action)
    }

    fun dispatchAction(action: PrerequisiteAction) {
        channel.sendAction(action)
    }

    override val actions: Flow<PrerequisiteAction>
        get() = channel.actions

    /** List of permissions that need to be managed in this flow. */
    private val visiblePermissions = requirements.selectedItems.sortedByPriority()

    private val importantPermissions = requirements.items.sortedByPriority()

    /**
     * Stays null until the first state arrives. Until then the UI state stays Loading and refresh
     * does nothing.
     */
    private val prerequisitesState = MutableStateFlow<PrerequisitesState?>(null)

    /** Permissions marked in the UI state. */
    private val grantedPermissions = MutableStateFlow<Set<Permission>>(emptySet())

    /** Current permission that is open for the user to respond to. */
    private val currentPermission = MutableStateFlow<Permission?>(null)

    /** Most recent permission user explicitly requested for resolution. */
    private var pendingPermission: Permission? = null

    /**
     * Properties are initialized in declaration order, so both lists must be declared above this
     * block or validation would read them before they are set.
     */
    init {
        // Ensure the list of permissions is properly set
        validatePermissions()
    }

    /**
     * Reactive UI state derived from core flow data.
     *
     * Combines the prerequisites state, the marked permissions and the current permission
     * into the UI state.
     */
    val state = combine(
        prerequisitesState.filterNotNull(),
        grantedPermissions,
        currentPermission,
    ) { prerequisites, granted, permission ->
        PermissionsUiState.Loaded(
            states = createRequests(visiblePermissions, prerequisites),
            expandedPermissions = granted,
            isVisibleNavigationButton = requirements.isLoading,
            selectedPermission = permission,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        PermissionsUiState.Loading,
    )

    fun setPrerequisites(state: PrerequisitesState) {
        prerequisitesState.value = state
    }

    /**
     * With no current permission, this goes straight to picking the next one.
     */
    fun refresh() {
        // Re-request the current permission while it is not granted, otherwise move on
        // to the next one.
        val state = prerequisitesState.value ?: return
        val permission = currentPermission.value
        if (permission != null &&
            getPermissionStatus(state, permission) !is PermissionStatus.Granted
        ) {
            requestPermission(permission)
        } else {
            // A true result means a new permission became current.
            if (requestNextPermission(state)) {
                // Successfully pushed new perm
            } else if (requirements.isLoading && requirements.contains(state)) {
                // There are no more permissions to request; let the flow continue.
                dispatchAction(PrerequisiteAction.ContinueAction)
            }
        }
    }

    /**
     * The first state is only stored, because tracking needs a previous state to compare against.
     */
    fun onPrerequisitesChanged(prerequisitesState: PrerequisitesState) {
        val oldState = this.prerequisitesState.value
        // The new state is stored before tracking, so the lookup below searches the new state.
        this.prerequisitesState.value = prerequisitesState

        if (oldState == null) {
            return
        }

        // The pending permission is consumed once, so a later state change is not attributed to
        // it.
        pendingPermission?.let { permission ->
            tracker.onPermissionChanged(oldState, prerequisitesState, permission)
            pendingPermission = null

            // Advances only when the pending permission is Granted in the new state.
            if (getPermissionStatus(prerequisitesState, permission) is PermissionStatus.Granted) {
                this.prerequisitesState.value?.let { requestNextPermission(it) }
            }
        }
    }

    /**
     * Begins resolution flow for a [Permission].
     */
    fun requestPermission(permissionsId: Permission) {
        // Throws IllegalStateException when the permission is not visible.
        requireVisible(permissionsId)
        // This permission is remembered so the next state change is reported to the tracker for
        // it.
        pendingPermission = permissionsId

        dispatchAction(PrerequisiteAction.ResolveAction(permissionsId))
    }

    /**
     * Toggles whether a permission is marked in the UI state.
     */
    fun toggleGranted(permissionId: Permission) {
        requireVisible(permissionId)

        // update retries the lambda if another write happens at the same time, so concurrent
        // toggles are not lost.
        grantedPermissions.update {
            if (permissionId in it) {
                it - permissionId
            } else {
                it + permissionId
            }
        }
    }

    /**
     * Makes a permission the current one and marks it in the UI state.
     */
    fun resetPermission(permissionId: Permission) {
        requireVisible(permissionId)
        // Clears the pending permission so the next state change neither reaches the tracker nor
        // advances the flow.
        pendingPermission = null
        currentPermission.value = permissionId

        grantedPermissions.update {
            it + permissionId
        }
    }

    private fun requireVisible(permission: Permission) {
        check(permission in visiblePermissions) {
            "Permission $permission is not in the visible permissions list: $visiblePermissions"
        }
    }

    /**
     * Validates the configured permission lists.
     */
    private fun validatePermissions() {
        // require throws IllegalArgumentException here, while requireVisible uses check and throws
        // IllegalStateException.
        require(visiblePermissions.isNotEmpty()) {
            "getVisiblePermissions() must return at least one permission"
        }

        require(importantPermissions.all { it in visiblePermissions }) {
            "getMostImportantPermissionsForFlow() must return only permissions from getVisiblePermissions()"
        }
    }

    /**
     * Finds the most important permission that can still be requested by the user in this current
     * iteration of the permission flow.
     *
     * A permission is considered importantly requestable if:
     * - The system allows a request (Not Requested or Denied)
     * - It appears in `getMostImportantPermissionsForFlow()`
     * - It appears in the permission list
     */
    private fun findImportantPermission(state: PrerequisitesState): Permission? =
        importantPermissions.firstOrNull { permission ->
            getPermissionStatus(state, permission).isRequestable()
        }

    /** Finds the first requestable permission after the current one. */
    private fun findNextPermission(state: PrerequisitesState): Permission? {
        // indexOf returns -1 when current is null or not visible, so the scan starts at index 0.
        // For example, with [NOTIFICATIONS, BLUETOOTH, LOCATION] and current BLUETOOTH, drop(2)
        // leaves [LOCATION]. The scan never wraps back to earlier entries.
        val current = currentPermission.value
        val currentIndex = visiblePermissions.indexOf(current)

        return visiblePermissions
            .drop(currentIndex + 1)
            .firstOrNull { permission ->
                getPermissionStatus(state, permission).isRequestable()
            }
    }

    /**
     * This when is exhaustive, so a new Permission constant will not compile until it is mapped
     * here.
     */
    private fun getPermissionStatus(
        state: PrerequisitesState,
        permission: Permission,
    ): PermissionStatus =
        when (permission) {
            Permission.NOTIFICATIONS -> state.notificationState
            Permission.BLUETOOTH -> state.bluetoothState
            Permission.LOCATION -> state.locationPermissionState
            Permission.BACKGROUND_LOCATION -> state.backgroundLocationPermissionState
            Permission.NEARBY_DEVICES -> state.nearbyDevicesPermissionState
            Permission.SCHEDULE_EXACT_ALARM -> state.scheduleExactAlarmPermissionState
            Permission.BATTERY_OPTIMISATION -> state.disabledBatteryOptimisationState
        }

    /**
     * Granted and every other status count as not requestable.
     */
    private fun PermissionStatus.isRequestable(): Boolean = this is PermissionStatus.Denied ||
            this is PermissionStatus.NotRequested

    /**
     * Yields one item per permission, in the same order as the input list.
     */
    private fun createRequests(permissions: List<Permission>, state: PrerequisitesState): List<PrerequisiteItem> =
        permissions.map { permission ->
            when (permission) {
                Permission.NOTIFICATIONS ->
                    notificationRequest(state)

                Permission.BLUETOOTH ->
                    bluetoothRequest(state)

                Permission.LOCATION ->
                    locationRequest(state)

                Permission.BACKGROUND_LOCATION ->
                    backgroundLocationRequest(state)

                Permission.NEARBY_DEVICES ->
                    nearbyDevicesRequest(state)

                Permission.SCHEDULE_EXACT_ALARM ->
                    exactAlarmRequest(state)

                Permission.BATTERY_OPTIMISATION ->
                    batteryOptimisationRequest(state)
            }
        }

    private fun requestNextPermission(state: PrerequisitesState): Boolean {
        // Returns false without changing the current or marked permissions.
        if (!requirements.isLoading) {
            return false
        }

        val startPermission = currentPermission.value
        // The important list is tried only when the flow has no current permission yet.
        val nextPermission = if (startPermission == null) {
            findImportantPermission(state)
                ?: findNextPermission(state)
        } else {
            findNextPermission(state)
        }

        // The previous permission is unmarked even if no next one is found. In that case it still
        // stays current.
        if (startPermission != null) {
            grantedPermissions.update {
                it - startPermission
            }
        }

        if (nextPermission != null) {
            currentPermission.value = nextPermission
            grantedPermissions.update {
                it + nextPermission
            }
        }
        return nextPermission != null
    }
}
