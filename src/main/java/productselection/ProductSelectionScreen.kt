/*
 * Renders a product picker that pairs a barcode scanner with a browsable list of vendors and their
 * products, and turns user input into view model calls. ProductSelectionScreen collects the view
 * model's flows into state and routes every ScanScreenAction from the UI through one shared
 * onAction lambda to a view model method. It also maps the view model's navigation events back to
 * the caller's callbacks. Scanned barcodes travel from BarcodeScannerViewModel through a
 * two-second debounce into the product view model. The layout stacks the scanning section, then
 * the loading, error or loaded product content, then an optional permission dialog, all inside one
 * scrolling scaffold, while camera permission is kept locally and re-read after each resume and
 * each permission request.
 */
package productselection

import tracking3.TrackingEffect
import app.barcode.AnalyticsEvent
import app.barcode.ScanScreenAction
import app.navigation.core.NavigationEffect
import app.soothing.mode.Product
import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import brand.vendorLogoRes
import actionbutton.LargeFilledActionButton
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import com.pelrano.selterix.R
import app.ui.dialog3.ConfirmDialog
import ui.common.singletons.drawNetworkErrorContent
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import loading.LoadingContent
import org.koin.compose.viewmodel.koinViewModel
import app.extension.appSettingsIntent
import app.extension.hasPermission
import app.soothing.mode.ProductSlug
import ui.common.singletons.ScaffoldWithBrandedToolbar
import theme.AppTheme
import app.toolbar.NavigationBackButtonIcon
import kotlin.time.Duration.Companion.seconds

/**
 * Fixed product entries, each built from a slug, a display name and an image address that embeds
 * the same slug.
 */
private val products = listOf(
    ProductSelectionProduct(
        slug = ProductSlug("shyft-dualride"),
        name = "Shyft DualRide",
        imageUrl = "https://cdn.example/fit-in/700x700/filters:format(webp)/products/shyft-dualride/main-image/original",
    ),
    ProductSelectionProduct(
        slug = ProductSlug("cybex-swing"),
        name = "Brand B Swing",
        imageUrl = "https://cdn.example/fit-in/700x700/filters:format(webp)/products/cybex-swing/main-image/original",
    ),
    ProductSelectionProduct(
        slug = ProductSlug("shyft-intuiti-travel-system"),
        name = "Shyft Intuiti+ Travel System",
        imageUrl = "https://cdn.example/fit-in/700x700/filters:format(webp)/products/shyft-intuiti-travel-system/main-image/original",
    ),
    ProductSelectionProduct(
        slug = ProductSlug("pivot-xpand"),
        name = "Pivot Xpand",
        imageUrl = "https://cdn.example/fit-in/700x700/filters:format(webp)/products/pivot-xpand/main-image/original",
    ),
    ProductSelectionProduct(
        slug = ProductSlug("litemax"),
        name = "LiteMax",
        imageUrl = "https://cdn.example/fit-in/700x700/filters:format(webp)/products/litemax/main-image/original",
    ),
    ProductSelectionProduct(
        slug = ProductSlug("aton"),
        name = "Aton",
        imageUrl = "https://cdn.example/fit-in/700x700/filters:format(webp)/products/aton/main-image/original",
    ),
    ProductSelectionProduct(
        slug = ProductSlug("revolve360-extend"),
        name = "Revolve360 Extend",
        imageUrl = "https://cdn.example/fit-in/700x700/filters:format(webp)/products/revolve360-extend/main-image/original",
    ),
)

/**
 * Vendor entry with an empty product list, so a vendor box built from it would show only its
 * headline.
 */
private val sampleVendorA = ProductSelectionVendor(slug = "evenflo", name = "Brand A", products = emptyList())

/**
 * Second vendor entry, also with an empty product list.
 */
private val sampleVendorB = ProductSelectionVendor(slug = "cybex", name = "Brand B", products = emptyList())

/**
 * The FlowPreview opt-in is needed for debounce below. When onContinueWithoutProduct or onBack is
 * null, the matching toolbar control is hidden and the matching navigation events do nothing.
 */
@OptIn(FlowPreview::class)
@Composable
internal fun ProductSelectionScreen(
    onProductSelected: (Product) -> Unit,
    onScannedProductFound: (Product, String) -> Unit,
    onAddObd: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    onContinueWithoutProduct: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    viewModel: ProductSelectionViewModel2 = koinViewModel(),
    barcodeScannerViewModel: BarcodeScannerViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    // Starts false and changes only in the resume effect and the permission callback, so the first
    // frames treat the camera as not granted.
    var isCameraPermissionGranted by remember { mutableStateOf(false) }
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {
        // The callback's result argument is not used; the grant is read again with hasPermission,
        // the same check the resume effect uses.
        isCameraPermissionGranted = hasPermission(context, Manifest.permission.CAMERA)
        if (!isCameraPermissionGranted) {
            // On denial showFilterSheet is called; the settings dialog at the end of the layout is
            // shown while filterSheetVisibleFlow is true.
            viewModel.showFilterSheet()
        }
    }
    // Each flow is collected only while the lifecycle is at least started. The local names follow
    // how each value is used below: product list state, scanner-open flag, not-found state,
    // secondary button flag and permission dialog flag.
    val contentState by viewModel.productsFlow.collectAsStateWithLifecycle()
    val isScanning by viewModel.bottomSheetVisibleFlow.collectAsStateWithLifecycle()
    val notFoundState by viewModel.selectionFlow.collectAsStateWithLifecycle()
    val isSecondaryButtonVisible by viewModel.hasWarningsFlow.collectAsStateWithLifecycle()
    val isCameraPermissionDialogVisible by viewModel.filterSheetVisibleFlow.collectAsStateWithLifecycle()

    // Turns one-off view model events into caller callbacks. The two nullable callbacks are
    // skipped when absent, and GoToSettings starts the app's system settings screen from this
    // context.
    NavigationEffect(viewModel) { event ->
        when (event) {
            is ScanEvent.ShowScannedProductFound -> onScannedProductFound(event.product, event.scannedBarcode)
            is ScanEvent.ContinueWithProduct -> onProductSelected(event.product)
            is ScanEvent.AddObd -> onAddObd(event.needPermission)
            ScanEvent.CloseOnUserWithoutProduct -> onContinueWithoutProduct?.invoke()
            ScanEvent.GoBack -> onBack?.invoke()
            ScanEvent.GoToSettings -> context.startActivity(context.appSettingsIntent())
        }
    }

    // The permission may change while the app is in the background, so it is re-read on every resume.
    LifecycleResumeEffect(viewModel) {
        isCameraPermissionGranted = hasPermission(context, Manifest.permission.CAMERA)
        // Nothing needs undoing on pause, but LifecycleResumeEffect requires the block.
        onPauseOrDispose { }
    }

    // Keyed on both view models, so collection restarts if either instance changes. debounce
    // forwards a batch only after two seconds pass with no newer one: batches at 0 s, 0.5 s and 1
    // s followed by silence deliver only the 1 s batch, at 3 s. Each barcode in that batch then
    // goes to onBarcodeScanned in order.
    LaunchedEffect(viewModel, barcodeScannerViewModel) {
        barcodeScannerViewModel.results
            .debounce(2.seconds)
            .collect { barcodes -> barcodes.forEach(viewModel::onBarcodeScanned) }
    }

    LaunchedEffect(viewModel) {
        // Runs on first composition and again only if a different view model instance is supplied.
        viewModel.loadProductsOnce()
    }

    // When onBack is provided, system back goes through the view model, which decides via
    // NavigateBack whether onBack is called.
    BackHandler(enabled = onBack != null) {
        // Back goes to onNextClicked, the same call the toolbar GoBack action makes, so both paths
        // behave alike.
        viewModel.onNextClicked()
    }

    // Remembered per view model instance, so the same lambda reaches the children across
    // recompositions. isCameraPermissionGranted is read through its state holder, so the check
    // inside sees the current value.
    val onAction: (ScanScreenAction) -> Unit = remember(viewModel) {
        { action ->
            when (action) {
                is ScanScreenAction.GoAddObd -> viewModel.checkCanCommunicateWithDevice()
                is ScanScreenAction.GoBack -> viewModel.onNextClicked()
                is ScanScreenAction.SelectProduct -> viewModel.selectProductBySlug(action.productSlug)
                is ScanScreenAction.Skip -> {
                    // Skip reaches the view model only when the caller supplied
                    // onContinueWithoutProduct. The toolbar shows the skip text under the same
                    // condition.
                    if (onContinueWithoutProduct != null) {
                        viewModel.onCloseClicked()
                    }
                }
                is ScanScreenAction.ReloadProductList -> viewModel.reloadIfNeeded()
                ScanScreenAction.CloseBarcodeScanner -> viewModel.hideBottomSheet()
                ScanScreenAction.DismissProductNotFound -> viewModel.clearSelection()
                ScanScreenAction.OpenBarcodeScanner -> {
                    // The scanner is marked open first. The camera appears only once permission is
                    // also granted, because showCamera needs both flags. If permission is missing,
                    // the system request runs, and its callback updates the grant or raises the
                    // dialog.
                    viewModel.showBottomSheet()
                    if (!isCameraPermissionGranted) {
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }
                // Both not-found dismiss actions call clearSelection. The in-camera banner is
                // visible only while selectionFlow holds a NoMatch state.
                ScanScreenAction.DismissScannedNotFoundDialog -> viewModel.clearSelection()
            }
        }
    }

    ProductSelectionLayout(
        showBackButton = onBack != null,
        showSecondaryButton = isSecondaryButtonVisible,
        showWithoutProductAction = onContinueWithoutProduct != null,
        onAction = onAction,
        modifier = modifier,
    ) {
        // The tracking effect stays in composition only while the camera is actually shown, so the
        // opened event is tied to both flags being true.
        if (isScanning && isCameraPermissionGranted) {
            TrackingEffect(AnalyticsEvent.ScanBarcodeOpened)
        }
        ProductSelectionBarcodeScanningSection(
            showCamera = isScanning && isCameraPermissionGranted,
            onAction = onAction,
            cameraContent = {
                ProductSelectionCameraBox(viewModel = barcodeScannerViewModel)
                ProductSelectionProductNotFoundInCameraBox(
                    state = notFoundState,
                    onAction = onAction,
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
            },
        )
        // Cross-fades between the loading, error and loaded views whenever contentState changes.
        AnimatedContent(
            targetState = contentState,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
        ) { state ->
            when (state) {
                ProductsState.Loading -> ProductSelectionLoadingContent()
                ProductsState.LoadingError -> ProductSelectionErrorContent(onAction = onAction)
                is ProductsState.Loaded -> ProductSelectionLoadedContent(
                    allVendors = state.allProducts,
                    carSeatVendors = state.carSeats,
                    homeGoodsVendors = state.homeGoods,
                    onAction = onAction,
                )
            }
        }
        // Dismissing calls hideFilterSheet and confirming calls applyFilter. The four strings are
        // passed by position: the denied-permission title, its text, the close label and the
        // go-to-settings label.
        if (isCameraPermissionDialogVisible) {
            ConfirmDialog(
                { viewModel.hideFilterSheet() },
                { viewModel.applyFilter() },
                stringResource(R.string.scan_barcode_camera_permission_denied_title),
                stringResource(R.string.scan_barcode_camera_permission_denied_text),
                stringResource(R.string.scan_barcode_camera_permission_denied_close_button),
                stringResource(R.string.scan_barcode_camera_permission_denied_go_to_setting),
                Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Wraps content in the branded scaffold with an empty title and two slot lambdas: an optional back
 * icon and an optional skip text. Both emit actions instead of calling navigation callbacks
 * directly.
 */
@Composable
private fun ProductSelectionLayout(
    showBackButton: Boolean,
    showSecondaryButton: Boolean,
    showWithoutProductAction: Boolean,
    onAction: (ScanScreenAction) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    ScaffoldWithBrandedToolbar(
        "",
        modifier,
        {
            if (showBackButton) {
                NavigationBackButtonIcon(onClick = { onAction(ScanScreenAction.GoBack) })
            }
        },
        {
            if (showWithoutProductAction) {
                // Upper-cases the string resource and makes the text itself clickable, emitting
                // Skip.
                BasicText(
                    text = AnnotatedString(
                        stringResource(R.string.scan_barcode_user_without_product).uppercase(),
                    ),
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .clickable { onAction(ScanScreenAction.Skip) },
                    style = AppTheme.typography.button.copy(color = AppTheme.colors.primary),
                )
            }
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(paddingValues.paddingWithoutWave),
        ) {
            // The whole body, including the scanner box and the vendor lists, scrolls as one
            // column padded by the scaffold's paddingWithoutWave values.
            content()
            // Shown while hasWarningsFlow is true. Tapping it emits GoAddObd, which the screen
            // routes to checkCanCommunicateWithDevice.
            if (showSecondaryButton) {
                TextButton(
                    onClick = { onAction(ScanScreenAction.GoAddObd) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp, bottom = 24.dp),
                ) {
                    Text(text = stringResource(R.string.scan_barcode_secondary_button))
                }
            }
        }
    }
}

@Composable
private fun ProductSelectionLoadingContent(modifier: Modifier = Modifier) {
    // Loading text reuses a seat-selection string resource.
    LoadingContent(stringResource(R.string.manufacturer_seat_selection_pick_loading), modifier)
}

@Composable
private fun ProductSelectionErrorContent(
    modifier: Modifier = Modifier,
    onAction: (ScanScreenAction) -> Unit,
) {
    // Retry emits ReloadProductList, which the screen hands to reloadIfNeeded.
    drawNetworkErrorContent(
        onRetry = { onAction(ScanScreenAction.ReloadProductList) },
        modifier = modifier.padding(16.dp),
    )
}

/**
 * Shows the three vendor lists behind a category switch: allVendors for ALL, and the other two
 * lists for their own categories.
 */
@Composable
private fun ProductSelectionLoadedContent(
    allVendors: List<ProductSelectionVendor>,
    carSeatVendors: List<ProductSelectionVendor>,
    homeGoodsVendors: List<ProductSelectionVendor>,
    onAction: (ScanScreenAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        Text(
            text = stringResource(R.string.scan_barcode_header_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.subtitle,
        )
        // Keyed on the two category lists, so a loaded state with different lists resets the
        // choice to ALL.
        var selectedCategory by remember(homeGoodsVendors, carSeatVendors) {
            mutableStateOf(ProductSelectionCategory.ALL)
        }
        // The picker only makes sense when both categories have vendors.
        if (homeGoodsVendors.isNotEmpty() && carSeatVendors.isNotEmpty()) {
            ProductSelectionCategoryPicker(
                selectedCategory = selectedCategory,
                onCategorySelected = { selectedCategory = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )
        }
        // Switching category animates between separate ProductVendorList instances, and each
        // instance keeps its own expanded-vendor state.
        AnimatedContent(targetState = selectedCategory) { selectedSectionVal ->
            when (selectedSectionVal) {
                ProductSelectionCategory.ALL -> ProductVendorList(allVendors, onAction)
                ProductSelectionCategory.CAR_SEATS -> ProductVendorList(carSeatVendors, onAction)
                ProductSelectionCategory.HOME_GOODS -> ProductVendorList(homeGoodsVendors, onAction)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProductSelectionCategoryPicker(
    selectedCategory: ProductSelectionCategory,
    onCategorySelected: (ProductSelectionCategory) -> Unit,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Min together with fillMaxHeight on each button gives every segment the height
    // of the tallest label.
    SingleChoiceSegmentedButtonRow(modifier = modifier.height(IntrinsicSize.Min)) {
        val categories = ProductSelectionCategory.entries
        // The shape index uses ordinal, which matches the position in entries because entries
        // lists constants in declaration order. The first segment gets the start-rounded shape and
        // the last gets the end-rounded one.
        categories.forEach { category ->
            SegmentedButton(
                selected = selectedCategory == category,
                onClick = { onCategorySelected(category) },
                shape = SegmentedButtonDefaults.itemShape(index = category.ordinal, count = categories.size),
                modifier = Modifier.fillMaxHeight(),
                icon = {},
                label = { Text(text = stringResource(category.title)) },
            )
        }
    }
}

@Composable
private fun ProductVendorList(
    vendors: List<ProductSelectionVendor>,
    onAction: (ScanScreenAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Holds the slug of the one expanded vendor, and null means all are collapsed. The first
    // vendor starts expanded. The state is remembered without keys, so this initial pick is made
    // once per instance.
    var expandedVendorId by remember { mutableStateOf(vendors.firstOrNull()?.slug) }
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // In inspection mode every vendor is forced open so previews show all products. Expanding
        // a vendor replaces the stored slug, which collapses the one expanded before.
        vendors.forEach { vendor ->
            ProductVendorBox(
                vendor = vendor,
                isExpanded = vendor.slug == expandedVendorId || LocalInspectionMode.current,
                onExpand = { expandedVendorId = vendor.slug },
                onCollapse = { expandedVendorId = null },
                onProductSelected = { onAction(ScanScreenAction.SelectProduct(it)) },
            )
        }
    }
}

@Composable
private fun ProductVendorBox(
    vendor: ProductSelectionVendor,
    isExpanded: Boolean,
    onExpand: () -> Unit,
    onCollapse: () -> Unit,
    onProductSelected: (ProductSlug) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Vertical padding animates between 0 and 16 dp, so the expanded box grows smoothly instead of
    // jumping.
    val verticalPadding by animateDpAsState(
        targetValue = if (isExpanded) 16.dp else 0.dp,
        label = "padding",
    )
    // Clip comes before the background, so the expanded background takes the medium shape.
    // Collapsed boxes get no background.
    Column(
        modifier = modifier
            .clip(AppTheme.shapes.medium)
            .then(
                if (isExpanded) Modifier.background(AppTheme.colors.backgroundSecondary) else Modifier,
            )
            .padding(horizontal = 16.dp, vertical = verticalPadding),
    ) {
        ProductVendorBoxHeadline(vendor, isExpanded, onExpand, onCollapse)
        AnimatedVisibility(visible = isExpanded) {
            Column {
                vendor.products.forEachIndexed { index, product ->
                    ProductItem(
                        product = product,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onProductSelected(product.slug) }
                            .padding(vertical = 16.dp),
                    )
                    // Dividers go only between products. With three products, indexes 0 and 1 are
                    // followed by one and index 2 is not.
                    if (vendor.products.size - 1 != index) {
                        SectionDivider()
                    }
                }
            }
        }
    }
    // Every vendor box, the last included, is followed by a divider drawn outside its clipped
    // column.
    SectionDivider()
}

@Composable
private fun ProductVendorBoxHeadline(
    vendor: ProductSelectionVendor,
    isExpanded: Boolean,
    onExpand: () -> Unit,
    onCollapse: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole row and the arrow button both toggle, and each picks collapse or expand from the
    // current isExpanded.
    Row(
        modifier = modifier.clickable { if (isExpanded) onCollapse() else onExpand() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val logoRes = vendorLogoRes(vendor.slug)
        // Vendors without a bundled logo are shown by name.
        if (logoRes != null) {
            Image(
                painter = painterResource(logoRes),
                contentDescription = vendor.name,
                modifier = Modifier.height(48.dp),
                contentScale = ContentScale.Fit,
            )
        } else {
            Text(
                text = vendor.name,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.subtitle,
            )
        }
        // The weighted spacer pushes the arrow to the end of the row.
        Spacer(Modifier.weight(1f))
        // Rotating 180 degrees when expanded turns the down arrow to point up.
        val arrowRotation by animateFloatAsState(
            targetValue = if (isExpanded) 180f else 0f,
            label = "arrow",
        )
        IconButton(
            onClick = if (isExpanded) onCollapse else onExpand,
            modifier = Modifier.size(24.dp),
        ) {
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = "Open",
                modifier = Modifier.rotate(arrowRotation),
                tint = AppTheme.colors.textSecondary,
            )
        }
    }
}

/**
 * A 48 dp white, bordered thumbnail beside the product name. Click handling and outer padding come
 * from the caller's modifier.
 */
@Composable
fun ProductItem(
    product: ProductSelectionProduct,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .border(0.5.dp, AppTheme.colors.border, AppTheme.shapes.small)
                .clip(AppTheme.shapes.small)
                .background(Color.White),
        ) {
            ProductItemIcon(product.imageUrl)
        }
        Text(
            text = product.name,
            modifier = Modifier
                .padding(start = 8.dp)
                .align(Alignment.CenterVertically),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.subtitle,
        )
    }
}

@Composable
private fun ProductItemIcon(imageUrl: String, modifier: Modifier = Modifier) {
    // Previews can't load remote images, so a bundled drawable is shown instead.
    if (LocalInspectionMode.current) {
        Image(
            painter = painterResource(R.drawable.flag_ae),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Fit,
        )
    } else {
        // Loads the remote image from imageUrl with Coil, and SubcomposeAsyncImageContent draws
        // the result with the given scaling.
        SubcomposeAsyncImage(
            model = imageUrl,
            contentDescription = "",
            modifier = modifier,
            contentScale = ContentScale.Fit,
        ) {
            SubcomposeAsyncImageContent()
        }
    }
}

@Composable
private fun ProductSelectionProductNotFoundInCameraBox(
    state: SeatRegistration?,
    onAction: (ScanScreenAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Visible only for a NoMatch state, so null or any other SeatRegistration hides it. On entry
    // it slides up from one full height below, and the exit's target offset is 0.
    AnimatedVisibility(
        visible = state is SeatRegistration.NoMatch,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { 0 }),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.infoBackground)
                .padding(vertical = 8.dp)
                .padding(start = 24.dp, end = 16.dp),
        ) {
            // The weight lets the message take the remaining width and wrap, keeping the close
            // button at the end.
            Text(
                text = stringResource(R.string.scan_barcode_barcode_not_found),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
            )
            IconButton(onClick = { onAction(ScanScreenAction.DismissProductNotFound) }) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}

/**
 * Title, description and a slot that swaps between the scan button and the camera box. A divider
 * always follows the section.
 */
@Composable
private fun ProductSelectionBarcodeScanningSection(
    showCamera: Boolean,
    onAction: (ScanScreenAction) -> Unit,
    cameraContent: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.scan_barcode_title),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title,
        )
        Text(
            text = stringResource(R.string.scan_barcode_description_common),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
        // Animates between the scan button and the camera box whenever showCamera flips.
        AnimatedContent(targetState = showCamera) { isCameraShown ->
            if (isCameraShown) {
                // Full-width square area that holds the camera content, with a close button in its
                // top end corner.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .heightIn(max = 200.dp)
                        .border(0.5.dp, AppTheme.colors.border, AppTheme.shapes.medium)
                        .clip(AppTheme.shapes.medium)
                        .background(AppTheme.colors.backgroundSecondary),
                ) {
                    // cameraContent is drawn first, so the close button added after it stays on
                    // top.
                    cameraContent()
                    IconButton(
                        onClick = { onAction(ScanScreenAction.CloseBarcodeScanner) },
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(16.dp),
                    ) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            } else {
                // Tapping emits OpenBarcodeScanner, which also starts the permission request when
                // the camera is not yet granted.
                LargeFilledActionButton(
                    stringResource(R.string.scan_barcode_scan),
                    { onAction(ScanScreenAction.OpenBarcodeScanner) },
                    Modifier.fillMaxWidth(),
                    leadingIcon = painterResource(R.drawable.ic_barcode_scan),
                )
            }
        }
    }
    // 40 dp of space above and below the divider separates the scanner section from the product
    // content.
    SectionDivider(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(vertical = 40.dp),
    )
}

@Composable
private fun SectionDivider(modifier: Modifier = Modifier) {
    // Shared thin divider used between products, after each vendor box and below the scanner
    // section.
    HorizontalDivider(
        modifier = modifier,
        thickness = 0.5.dp,
        color = AppTheme.colors.divider,
    )
}
