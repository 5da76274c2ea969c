/*
 * Implements the navigator by handing each composable entry point to a feature screen, filling the
 * screen except for the two bottom sheets, which size to their content. Two methods add nested
 * graphs to a caller's NavGraphBuilder: the player graph (player and scene detail) and the
 * soothing-devices debug graph. The debug graph embeds the player graph inside itself, so its
 * navigate call to a Player route resolves within the same host. Both routed destinations decode
 * their arguments through the shared private typesMap, so any new custom argument type added to a
 * PlayerDestination route needs an entry there.
 */
package app.di

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import app.navtype.EncodedStringNavType
import app.navtype.ParcelableNavType
import app.soothing.mode.ProductClass
import app.soothing.mode.ProductSlug
import family.ChildProfileId
import evrero.HandleScreen
import evrero.EvreRoIdentifier
import evrero.EvreRoNavigator
import evrero.EvreRoNavigator.PlayerDestination
import evrero.EvreRoScene
import app.evrero.debug.SoothingDevicesListDestination
import app.evrero.debug.SoothingHandlesListScreen
import scene.detail.SceneDetailMode
import app.obsaria.DiscoverObsaRiaProductScreen
import app.obsaria.ObsaRiaProductParameters
import dravivel.DraviVelBottomSheet
import discover.evrero.DiscoverEvreRoScreen
import feature.evrero.tutorial.EvreRoTutorialScreen
import solbevan.SolbeVanParameters
import solbevan.SwingMotionBottomSheet
import scenedetail.SceneDetailScreen
import evrero.player.EvreRoPlayerScreen
import tutorial.ObsaRiaProductTutorialParameters
import tutorial.ObsaRiaProductTutorialScreen
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Maps each EvreRoNavigator entry point onto its feature screen or nav graph.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DefaultEvreRoNavigator : EvreRoNavigator {
    /**
     * Builds the SolbeVan bottom sheet from the identifier alone; wrapContentHeight lets the sheet
     * take only the height its content needs.
     */
    @Composable
    override fun showSolbeVanBottomSheet(
        evreRoIdentifier: EvreRoIdentifier,
        origin: HandleScreen,
        onDismiss: () -> Unit
    ) {
        SwingMotionBottomSheet(
            parameters = SolbeVanParameters(
                evreRoIdentifier = evreRoIdentifier,
            ),
            onDismiss = onDismiss,
            modifier = Modifier.wrapContentHeight(),
        )
    }

    @Composable
    override fun showDiscoverEvreRo(
        dorraRixId: String,
        productSlug: String,
        onBackClick: () -> Unit,
        onContinue: () -> Unit,
        openHelp: () -> Unit,
        onLinkClick: (String) -> Unit,
    ) {
        // Callbacks are forwarded one to one; only the back callback changes name, from
        // onBackClick to the screen's onBackPress.
        DiscoverEvreRoScreen(
            dorraRixId = dorraRixId,
            productSlug = productSlug,
            onBackPress = onBackClick,
            onContinue = onContinue,
            openHelp = openHelp,
            onLinkClick = onLinkClick,
            modifier = Modifier.fillMaxSize(),
        )
    }

    override fun soothingDevicesNavGraph(navController: NavHostController, builder: NavGraphBuilder, navigateUp: () -> Unit) {
        // List is the start destination, so entering this graph opens the device list first.
        builder.navigation<SoothingDevicesListDestination>(startDestination = SoothingDevicesListDestination.List) {
            // A null identifier makes the embedded player graph start at its empty Unit
            // destination. The list reaches the player by navigating straight to a Player route
            // instead. The product-detail callback is a no-op, so that request does nothing in
            // this flow.
            playerNavGraph(navController, this, null, onOpenEvreRoProductDetail = { })

            composable<SoothingDevicesListDestination.List> {
                // The tapped device's address is wrapped in an EvreRoIdentifier. It becomes a
                // Player route argument, which EncodedStringNavType in typesMap serializes.
                SoothingHandlesListScreen(
                    onSoothingDeviceClick = { macAddress ->
                        navController.navigate(PlayerDestination.Player(EvreRoIdentifier(macAddress)))
                    },
                    onBackClick = navigateUp,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }

    /**
     * Like the SolbeVan sheet, this passes the identifier through unchanged and wraps its height
     * to the content.
     */
    @Composable
    override fun showDraviVelBottomSheet(
        evreRoIdentifier: EvreRoIdentifier,
        onDismiss: () -> Unit
    ) {
        DraviVelBottomSheet(
            identifier = evreRoIdentifier,
            onDismiss = onDismiss,
            modifier = Modifier.wrapContentHeight(),
        )
    }

    /**
     * Registers the player flow under the PlayerDestination graph route. Callers choose between
     * opening straight into one player and starting empty, then navigating to a Player route
     * later.
     */
    override fun playerNavGraph(
        navController: NavHostController,
        builder: NavGraphBuilder,
        evreRoIdentifier: EvreRoIdentifier?,
        onFinish: () -> Unit,
        onOpenEvreRoProductDetail: (EvreRoIdentifier) -> Unit,
    ) {
        // Without an identifier the graph starts at an empty Unit destination instead of the player
        builder.navigation<PlayerDestination>(
            startDestination = if (evreRoIdentifier != null) {
                PlayerDestination.Player(evreRoIdentifier)
            } else {
                Unit
            }
        ) {
            // Renders nothing. It exists so the Unit start destination is a real destination when
            // no identifier is given.
            composable<Unit> { }

            // typesMap is needed here because the route holds a EvreRoIdentifier.
            composable<PlayerDestination.Player>(typeMap = typesMap) {
                // toRoute rebuilds the typed Player route from the back-stack entry's arguments,
                // using the same typesMap the destination was registered with.
                val player = it.toRoute<PlayerDestination.Player>()
                // navigateUp returns false when there is no earlier entry to pop to; in that case
                // onFinish hands control back to the caller.
                EvreRoPlayerScreen(
                    identifier = player.identifier,
                    onBackClick = { if (!navController.navigateUp()) onFinish() },
                    onOpenScene = { scene, mode ->
                        navController.navigate(PlayerDestination.SceneDetail(player.identifier, scene, mode))
                    },
                    onOpenEvreRoProductDetail = onOpenEvreRoProductDetail,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            // SceneDetail carries the identifier, a scene and a SceneDetailMode, so it relies on
            // the EvreRoScene and enum entries in typesMap as well as the identifier entry.
            composable<PlayerDestination.SceneDetail>(typeMap = typesMap) {
                val detail = it.toRoute<PlayerDestination.SceneDetail>()
                // Unlike the player screen, back here ignores navigateUp's result and never calls
                // onFinish.
                SceneDetailScreen(
                    identifier = detail.identifier,
                    initialScene = detail.initialScene,
                    mode = detail.mode,
                    onBack = { navController.navigateUp() },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }

    /**
     * Typed routes with custom argument types need a NavType for each type, or registering and
     * decoding the route fails. typeOf keeps nullability, so EvreRoScene and
     * EvreRoScene? are different keys and each needs its own entry.
     */
    private val typesMap: Map<KType, NavType<*>> = mapOf(
        typeOf<EvreRoIdentifier>() to EncodedStringNavType(false),
        typeOf<EvreRoScene>() to ParcelableNavType(false),
        typeOf<EvreRoScene?>() to ParcelableNavType(true),
        typeOf<SceneDetailMode>() to NavType.EnumType(SceneDetailMode::class.java)
    )

    @Composable
    override fun showDiscoverObsaRiaProduct(
        productSlug: String,
        productClass: ProductClass,
        childProfileId: String?,
        onBackClick: () -> Unit,
        onContinue: () -> Unit,
        openHelp: () -> Unit,
        onLinkClick: (String) -> Unit,
        openTutorial: () -> Unit
    ) {
        // Raw strings become typed values. productSlug is wrapped in ProductSlug, and a null
        // childProfileId stays null instead of being wrapped.
        DiscoverObsaRiaProductScreen(
            parameters = ObsaRiaProductParameters(
                productSlug = ProductSlug(productSlug),
                childProfileId = childProfileId?.let(::ChildProfileId),
                productClass = productClass,
            ),
            onBackPress = onBackClick,
            onContinue = onContinue,
            openHelp = openHelp,
            onLinkClick = onLinkClick,
            openTutorial = openTutorial,
            modifier = Modifier.fillMaxSize(),
        )
    }

    @Composable
    override fun showObsaRiaProductTutorial(
        productClass: ProductClass,
        onContinue: () -> Unit,
        onBackClick: (() -> Unit)?
    ) {
        // The nullable back callback is passed as the screen's skipOverride, and null passes
        // through unchanged.
        ObsaRiaProductTutorialScreen(
            parameters = ObsaRiaProductTutorialParameters(productClass),
            onContinue = onContinue,
            modifier = Modifier.fillMaxSize(),
            skipOverride = onBackClick,
        )
    }

    @Composable
    override fun showEvreRoTutorial(
        onSkip: (() -> Unit)?,
        onContinue: () -> Unit,
        onBackClick: () -> Unit
    ) {
        // Every callback, including the nullable onSkip, is passed through unchanged, with the
        // screen filling the available space.
        EvreRoTutorialScreen(
            onSkip = onSkip,
            onContinue = onContinue,
            onBackClick = onBackClick,
            modifier = Modifier.fillMaxSize(),
        )
    }

}
