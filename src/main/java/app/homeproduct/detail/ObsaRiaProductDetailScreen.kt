/*
 * Shows the detail screen for one home product, identified by dorraRixId, and reads its state from
 * a view model that Koin resolves with that id. The state flow is collected with lifecycle
 * awareness. Interactions from the content, the child-profile bottom sheet and the delete dialog
 * all go through the local dispatchAction. That function either toggles the saveable sheet flag,
 * calls the view model, or hands off to the caller's callbacks and to platform launchers.
 * Navigation events from the view model close the screen through onBack.
 */
package app.homeproduct.detail

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import evvaro.EvvaRoBottomSheet
import evvaro.ChildrenProfileState
import app.dorrarix.ProductDetailDestination
import app.productdetail.helpsection.HelpSectionType
import app.productdetail.section.ProductDetailProductSectionState
import app.dialogs.ProductDeleteDialog
import app.tools.getRegisterProductUrl
import app.ui.manual.HelpCategory
import app.ui.manual.ManualDetailParameters
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.manuals.detail.ManualDetailActivity
import com.pelrano.selterix.ui.support.ContactSupportContract
import config.SupportedRegions
import deeplink.RegisterProductLink
import family.ChildProfileId
import family.DorraRixId
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import tracking3.TrackingEffect
import app.version.LocalCountryCode
import tracking3.LocalTrackerProvider
import app.navigation.core.NavigationEffect

/**
 * The default viewModel casts LocalContext.current to AndroidScopeComponent, so the hosting
 * context must implement it or the cast throws ClassCastException. Passing a view model explicitly
 * skips that lookup.
 */
@Composable
fun ObsaRiaProductProductDetailScreen(
    dorraRixId: DorraRixId,
    openUrl: (String) -> Unit,
    onBack: () -> Unit,
    onAssignChildProfile: (ChildProfileId?) -> Unit,
    onEditChildProfile: (ChildProfileId) -> Unit,
    modifier: Modifier = Modifier,
    // The view model is resolved in the Koin scope of the hosting activity.
    viewModel: HomeProductDetailViewModel =
        koinViewModel(scope = (LocalContext.current as AndroidScopeComponent).scope) {
            // The product id reaches the view model as a Koin parameter wrapped in
            // ProductDetailParameters.
            parametersOf(ProductDetailParameters(dorraRixId))
        },
) {
    // Collection pauses when the lifecycle drops below STARTED, so the screen only updates while
    // visible.
    val productDetailState by viewModel.screenStateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val region = LocalCountryCode.current
    val tracker = LocalTrackerProvider.current.tracker
    // A true result from the support flow closes this detail screen. A false result leaves it
    // open.
    val supportLauncher =
        rememberLauncherForActivityResult(contract = ContactSupportContract()) {
            if (it) onBack()
        }

    // rememberSaveable keeps the sheet's visibility across configuration changes and saved-state
    // restoration.
    val showChildProfileBottomSheet = rememberSaveable { mutableStateOf(false) }

    // This is re-created on each recomposition, so it always captures the current context, region
    // and tracker.
    fun dispatchAction(action: ProductDetailAction) {
        when (action) {
            is ProductDetailAction.ChildAssign -> {
                // Assign, edit and remove each hide the sheet first, so it is closed whatever step
                // follows.
                showChildProfileBottomSheet.value = false
                onAssignChildProfile.invoke(action.childProfile?.id)
            }
            is ProductDetailAction.EditAssignedChild -> {
                showChildProfileBottomSheet.value = false
                onEditChildProfile.invoke(action.childProfile.id)
            }
            is ProductDetailAction.RemoveAssignedChild -> {
                showChildProfileBottomSheet.value = false
                viewModel.removeChildProfile(action.dorraRixId.value)
            }
            ProductDetailAction.DismissEditEvvaRo ->
                showChildProfileBottomSheet.value = false

            ProductDetailAction.EditEvvaRo ->
                showChildProfileBottomSheet.value = true

            // Delete-dialog visibility is not held locally. These actions, and
            // DismissRemoveProductFailedDialog, only call the view model, and the dialog reacts
            // through productDeleteState.
            ProductDetailAction.ShowRemoveProductConfirmation -> viewModel.setIdleState()

            ProductDetailAction.HideRemoveProductConfirmation -> viewModel.clearUiState()

            ProductDetailAction.RemoveConfirmed -> viewModel.deleteDorraRix()

            ProductDetailAction.TemporarilyDisconnect -> viewModel.disconnectFromHomeProduct()
            ProductDetailAction.Connect -> viewModel.reconnectToHomeProduct()
            ProductDetailAction.Exit -> onBack()
            // The contract takes Unit as input. The result arrives in the supportLauncher callback
            // above.
            ProductDetailAction.Troubleshooting -> supportLauncher.launch(Unit)
            is ProductDetailAction.Manuals -> {
                // The help section type picks the initial tab through toManualType, for example
                // FAQ opens HelpCategory.FAQ.
                context.startActivity(
                    ManualDetailActivity.createIntent(
                        context,
                        ManualDetailParameters(productSlug = action.slug, initialTab = action.type.toManualType()),
                    ),
                )
            }
            is ProductDetailAction.RegisterProduct -> {
                // The tracking event is sent before the URL opens. The URL is built from the
                // context and the current region.
                tracker.track(RegisterProductLink(RegisterProductLink.RegisterProductTarget.PRODUCT_DETAIL))
                openUrl(getRegisterProductUrl(context, region))
            }
            is ProductDetailAction.OpenEvvaRo -> {
                // Unlike EditAssignedChild, this leaves the sheet flag untouched.
                onEditChildProfile.invoke(action.childProfile.id)
            }
            ProductDetailAction.ReloadEvvaRo -> viewModel.refreshFamilyProducts()
            ProductDetailAction.ReloadProductDetail -> viewModel.refreshGarveNex()
            is ProductDetailAction.OpenBrowser -> {
                openUrl(action.url)
            }
            ProductDetailAction.DismissRemoveProductFailedDialog -> viewModel.resetUiState()
        }
    }

    // Keyed on the view model. CloseHomeProductDetails is the only handled navigation state, and
    // it leaves the screen.
    NavigationEffect(viewModel) { state ->
        when (state) {
            is AntennaGain.CloseHomeProductDetails -> onBack()
        }
    }

    val productState = productDetailState.productState
    // The trackable needs the product's slug and class, so no screen event is tracked until the
    // product section is Loaded.
    if (productState is ProductDetailProductSectionState.Loaded) {
        TrackingEffect(
            trackable =
                ProductDetailDestination.ProductDetail(
                    productSlug = productState.product.slug,
                    productClass = productState.product.productClass,
                ),
        )
    }
    // EditEvvaRo sets this flag, and every action coming from the sheet clears it, which removes
    // the sheet from composition.
    if (showChildProfileBottomSheet.value) {
        ChildProfileBottomSheet(
            childSelection = productDetailState.childrenProfile,
            dorraRixId = dorraRixId,
            onAction = { action ->
                dispatchAction(action)
            },
        )
    }
    // The dialog is always composed, and its state decides what appears. The confirmation names
    // the product only once it is Loaded; otherwise the nameless string is used.
    ProductDeleteDialog(
        state = productDetailState.productDeleteState,
        confirmationText =
            if (productState is ProductDetailProductSectionState.Loaded) {
                stringResource(
                    R.string.family_product_detail_remove_home_product_confirm_message,
                    productState.product.name,
                )
            } else {
                stringResource(R.string.family_product_detail_remove_home_product_confirm_message_without_name)
            },
        onDismissConfirm = {
            dispatchAction(ProductDetailAction.HideRemoveProductConfirmation)
        },
        onConfirm = {
            dispatchAction(ProductDetailAction.RemoveConfirmed)
        },
        onDismissFailed = {
            dispatchAction(ProductDetailAction.DismissRemoveProductFailedDialog)
        },
    )
    // The help section is shown only when the current country code is in SupportedRegions.
    ProductDetailScreenContent(
        state = productDetailState,
        isHelpSectionEnabled = SupportedRegions.INSTANCE.getRegions().contains(region),
        modifier = modifier,
        handler = { dispatchAction(it) },
    )
}

/**
 * This is an exhaustive when expression, so a new HelpSectionType constant will not compile until
 * it is mapped here.
 */
private fun HelpSectionType.toManualType() =
    when (this) {
        HelpSectionType.MANUAL -> HelpCategory.PDF_MANUAL
        HelpSectionType.FAQ -> HelpCategory.FAQ
        HelpSectionType.VIDEO -> HelpCategory.VIDEO
    }

/**
 * Turns the sheet's callbacks into ProductDetailAction values, which the caller passes to
 * dispatchAction.
 */
@Composable
private fun ChildProfileBottomSheet(
    dorraRixId: DorraRixId,
    childSelection: ChildrenProfileState,
    onAction: (ProductDetailAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    EvvaRoBottomSheet(
        editAssignedChild = {
            val selectedChild = (childSelection as? ChildrenProfileState.Loaded)
                ?.profile?.originalProfile
            if (selectedChild != null) {
                onAction.invoke(ProductDetailAction.EditAssignedChild(selectedChild))
            }
        },
        reassignChildProfile = {
            val selectedChild = (childSelection as? ChildrenProfileState.Loaded)
                ?.profile?.originalProfile
            onAction.invoke(
                ProductDetailAction.ChildAssign(
                    dorraRixId = dorraRixId,
                    childProfile = selectedChild,
                ),
            )
        },
        removeAssignedChild = {
            onAction.invoke(ProductDetailAction.RemoveAssignedChild(dorraRixId))
        },
        onDismissRequest = {
            onAction.invoke(ProductDetailAction.DismissEditEvvaRo)
        },
        modifier = modifier,
    )
}
