/*
 * Shows the seat product detail screen. It collects two state flows from the Koin-provided view
 * model and sends every ProductFlowAction from the content, bottom sheets and delete dialog
 * through one dispatcher. That dispatcher turns each action into a view-model call, an activity
 * launch or a caller callback. A saveable flag, set only by the dispatcher, decides whether the
 * child-profile sheet is composed. The screen can be closed in three ways: a NavigateBack event
 * from the view model, the Exit action, or a positive troubleshooting result.
 */
package app.dorrarix

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import tracking3.LocalTrackerProvider
import tracking3.TrackingEffect
import deeplink.RegisterProductLink
import app.dorrarix.SeatProductDetailState.EvreRoControlsState
import app.dorrarix.ProductFlowAction.AddNewProduct
import app.dorrarix.ProductFlowAction.ChildAssign
import app.dorrarix.ProductFlowAction.DismissEditEvvaRo
import app.dorrarix.ProductFlowAction.DismissRemoveProductFailedDialog
import app.dorrarix.ProductFlowAction.EditAssignedChild
import app.dorrarix.ProductFlowAction.EditEvvaRo
import app.dorrarix.ProductFlowAction.Exit
import app.dorrarix.ProductFlowAction.HideRemoveProductConfirmation
import app.dorrarix.ProductFlowAction.HideEvreRoControls
import app.dorrarix.ProductFlowAction.Manuals
import app.dorrarix.ProductFlowAction.OpenEvvaRo
import app.dorrarix.ProductFlowAction.OpenBrowser
import app.dorrarix.ProductFlowAction.OpenCalraZoDetail
import app.dorrarix.ProductFlowAction.OpenGoogleAssistantTutorial
import app.dorrarix.ProductFlowAction.OpenEvreRoControls
import app.dorrarix.ProductFlowAction.RegisterProduct
import app.dorrarix.ProductFlowAction.ReloadEvvaRo
import app.dorrarix.ProductFlowAction.ReloadConnectedDevices
import app.dorrarix.ProductFlowAction.ReloadProductDetail
import app.dorrarix.ProductFlowAction.RemoveAssignedChild
import app.dorrarix.ProductFlowAction.RemoveConfirmed
import app.dorrarix.ProductFlowAction.ShowRemoveProductConfirmation
import app.dorrarix.ProductFlowAction.Troubleshooting
import app.dorrarix.Navigation.NavigateBack
import evvaro.EvvaRoBottomSheet
import evvaro.ChildrenProfileState
import app.productdetail.section.ProductDetailProductSectionState
import app.dialogs.ProductDeleteDialog
import app.version.LocalCountryCode
import app.navigation.core.NavigationEffect
import app.tools.getRegisterProductUrl
import app.ui.manual.HelpCategory
import app.ui.manual.ManualDetailParameters
import config.SupportedRegions
import family.ChildProfileId
import family.DorraRixId
import family.NamedDeviceId
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.device.productsetupoptions.ProductSetupOptionsActivity
import com.pelrano.selterix.ui.googleassistant.GoogleAssistantTutorialActivity
import com.pelrano.selterix.ui.manuals.detail.ManualDetailActivity
import com.pelrano.selterix.ui.support.ContactSupportContract
import app.selterix.setup.ProductSetupOptionsParameters
import app.productdetail.helpsection.HelpSectionType
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default view model comes from the Koin scope of the current Context, so that Context must
 * implement AndroidScopeComponent or the cast throws. The view model is given
 * SeatProductDetailParameters built from dorraRixId.
 */
@Composable
internal fun SeatProductDetailScreen(
    dorraRixId: DorraRixId,
    openClipDetail: (NamedDeviceId) -> Unit,
    openUrl: (String) -> Unit,
    onBack: () -> Unit,
    onAssignChildProfile: (ChildProfileId?) -> Unit,
    onEditChildProfile: (ChildProfileId) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: DorraRixDetailViewModel = koinViewModel(
        scope = (LocalContext.current as AndroidScopeComponent).scope,
        parameters = { parametersOf(SeatProductDetailParameters(dorraRixId)) },
    ),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so both
    // values hold the last emission while the screen is in the background.
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val scrollState by viewModel.selteRixStateFlow.collectAsStateWithLifecycle()

    // A positive result of the troubleshooting flow closes this screen
    val troubleshootingLauncher = rememberLauncherForActivityResult(ContactSupportContract()) { result ->
        if (result) {
            onBack()
        }
    }
    // Starts false and survives configuration changes. Only onAction writes it: EditEvvaRo sets
    // it, and every sheet outcome clears it.
    var assignSheetVisible by rememberSaveable { mutableStateOf(false) }

    // Gives each of the three help section types its own HelpCategory, used when a Manuals action
    // opens ManualDetailActivity.
    val toSupportCategory = { type: HelpSectionType ->
        when (type) {
            HelpSectionType.MANUAL -> HelpCategory.PDF_MANUAL
            HelpSectionType.FAQ -> HelpCategory.FAQ
            HelpSectionType.VIDEO -> HelpCategory.VIDEO
        }
    }

    val trackedDetailUiState = state.productDetailProductSectionState
    // The tracking effect is composed only while the product section is Loaded, because the
    // destination needs the product's slug and productClass.
    if (trackedDetailUiState is ProductDetailProductSectionState.Loaded) {
        TrackingEffect(
            ProductDetailDestination.ProductDetail(
                trackedDetailUiState.product.slug,
                trackedDetailUiState.product.productClass,
            )
        )
    }

    // NavigateBack is the only navigation event handled; it closes the screen the same way as
    // Exit.
    NavigationEffect(viewModel) {
        when (it) {
            is NavigateBack -> onBack()
        }
    }

    val tracker = LocalTrackerProvider.current.tracker
    val region = LocalCountryCode.current
    val context = LocalContext.current
    // This holds the latest slug, read when OpenGoogleAssistantTutorial is handled. It is null
    // until the section is Loaded, and in that case the tutorial intent gets null.
    val productSlug by rememberUpdatedState(
        (state.productDetailProductSectionState as? ProductDetailProductSectionState.Loaded)?.product?.slug
    )

    // This single dispatcher is passed to the content, both sheets and the dialog, so adding a
    // ProductFlowAction case means handling it here.
    val onAction: (ProductFlowAction) -> Unit = { action ->
        when (action) {
            is ChildAssign -> {
                // The sheet is hidden before the caller's callback runs, so it is no longer
                // composed when control comes back to this screen.
                assignSheetVisible = false
                onAssignChildProfile(action.childProfile?.id)
            }

            is EditAssignedChild -> {
                assignSheetVisible = false
                onEditChildProfile(action.childProfile.id)
            }

            is RemoveAssignedChild -> {
                assignSheetVisible = false
                // Uses the id carried by the action, which ChildProfileBottomSheet fills from this
                // screen's dorraRixId.
                viewModel.removeChildProfile(action.dorraRixId)
            }

            DismissEditEvvaRo -> {
                assignSheetVisible = false
            }

            EditEvvaRo -> {
                assignSheetVisible = true
            }

            // The delete dialog draws only from state.productDeleteDialogState. These four actions
            // affect it only through the view-model calls they make here.
            ShowRemoveProductConfirmation -> viewModel.clearState()
            HideRemoveProductConfirmation -> viewModel.showLoading()
            RemoveConfirmed -> viewModel.deleteDorraRix()
            Exit -> onBack()
            // ContactSupportContract takes Unit as input. The result comes back to
            // troubleshootingLauncher above.
            Troubleshooting -> troubleshootingLauncher.launch(Unit)
            is Manuals -> context.startActivity(
                ManualDetailActivity.createIntent(
                    context,
                    ManualDetailParameters(action.slug, toSupportCategory(action.type)),
                )
            )

            is RegisterProduct -> {
                // The click is tracked before the registration URL, built from context and the
                // current region, is opened.
                tracker.track(RegisterProductLink(RegisterProductLink.RegisterProductTarget.PRODUCT_DETAIL))
                openUrl(getRegisterProductUrl(context, region))
            }

            is OpenCalraZoDetail -> openClipDetail(action.namedDeviceId)
            is OpenEvvaRo -> onEditChildProfile(action.childProfile.id)
            is AddNewProduct -> {
                // Tracking comes first, then ProductSetupOptionsActivity starts with the action's
                // product and childProfileId, false, and this screen's dorraRixId.
                viewModel.trackAddDeviceClick()
                context.startActivity(
                    ProductSetupOptionsActivity.createIntent(
                        context,
                        ProductSetupOptionsParameters(
                            action.product,
                            action.childProfileId,
                            false,
                            dorraRixId,
                        ),
                    )
                )
            }

            is OpenEvreRoControls -> viewModel.selectNamedDevice(action.identifier, action.namedDeviceId)
            // Hiding the controls is done by the view model's dismissDialog, which changes
            // evreRoControlsState.
            HideEvreRoControls -> viewModel.dismissDialog()
            // These three only request refreshes; new data reaches the screen through uiStateFlow.
            ReloadEvvaRo -> viewModel.requestChildProfileRefresh()
            ReloadConnectedDevices -> viewModel.requestDorraRixItemsRefresh()
            ReloadProductDetail -> viewModel.requestDeviceDetailsRefresh()
            is OpenGoogleAssistantTutorial -> context.startActivity(
                GoogleAssistantTutorialActivity.createIntent(context, productSlug?.value)
            )

            is OpenBrowser -> openUrl(action.url)
            // Leaving the failed-removal dialog is handled by the same call as
            // HideRemoveProductConfirmation.
            DismissRemoveProductFailedDialog -> viewModel.showLoading()
        }
    }

    // Always composed; whether anything shows depends on state.evreRoControlsState alone.
    EvreRoControlsStateBottomSheet(state.evreRoControlsState, onAction)

    if (assignSheetVisible) {
        // Composed only while the flag is set. Each of its four callbacks leads to an action that
        // clears the flag.
        ChildProfileBottomSheet(dorraRixId, state.childrenProfile, onAction)
    }

    val removeProductDialogState = state.productDeleteDialogState
    val detailUiState = state.productDetailProductSectionState
    // The confirmation names the product only once the section is Loaded; otherwise the message
    // without a name is used.
    val removeConfirmMessage = if (detailUiState is ProductDetailProductSectionState.Loaded) {
        stringResource(R.string.family_product_detail_remove_confirm_message, detailUiState.product.name)
    } else {
        stringResource(R.string.family_product_detail_remove_confirm_message_without_name)
    }
    // Each dialog callback goes through onAction, so the dialog follows the same mapping as every
    // other caller.
    ProductDeleteDialog(
        removeProductDialogState,
        removeConfirmMessage,
        { onAction(HideRemoveProductConfirmation) },
        { onAction(RemoveConfirmed) },
        { onAction(DismissRemoveProductFailedDialog) },
    )

    // The third argument is true only when the current region is in
    // SupportedRegions.INSTANCE.regions.
    SeatProductDetailScreenContent(
        state,
        scrollState,
        region in SupportedRegions.INSTANCE.regions,
        modifier,
        onAction,
    )
}

/**
 * Passes the raw value of namedDeviceId, not the wrapper. Back sends HideEvreRoControls, and the
 * tutorial button sends OpenGoogleAssistantTutorial.
 */
@Composable
private fun EvreRoControlsStateBottomSheet(
    state: EvreRoControlsState,
    onAction: (ProductFlowAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Nothing is rendered for any other EvreRoControlsState, so hiding it just means
    // changing that state.
    if (state is EvreRoControlsState.Identified) {
        EvreRoControlsBottomSheet(
            state.identifier,
            state.namedDeviceId.value,
            modifier,
            onGoogleAssistantTutorialClick = { onAction(OpenGoogleAssistantTutorial) },
            onBackClick = { onAction(HideEvreRoControls) },
        )
    }
}

/**
 * The callbacks are passed to EvvaRoBottomSheet in this order: edit, assign, remove, dismiss. The
 * edit callback does nothing unless childProfileState is Loaded with a non-null originalProfile.
 */
@Composable
private fun ChildProfileBottomSheet(
    dorraRixId: DorraRixId,
    childProfileState: ChildrenProfileState,
    onAction: (ProductFlowAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    EvvaRoBottomSheet(
        {
            (childProfileState as? ChildrenProfileState.Loaded)?.profile?.originalProfile?.let {
                onAction(EditAssignedChild(it))
            }
        },
        {
            // Unlike edit, assign always sends an action: with no loaded profile, ChildAssign
            // carries null, and the caller's onAssignChildProfile then receives a null id.
            onAction(
                ChildAssign(
                    dorraRixId,
                    (childProfileState as? ChildrenProfileState.Loaded)?.profile?.originalProfile,
                )
            )
        },
        { onAction(RemoveAssignedChild(dorraRixId)) },
        { onAction(DismissEditEvvaRo) },
        modifier,
    )
}
