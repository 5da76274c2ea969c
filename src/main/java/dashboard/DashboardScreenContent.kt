/*
 * Renders the dashboard screen from a DashboardScreenState and sends every user interaction back
 * as an Action through one onAction callback. DashboardScreenContent wraps everything in a branded
 * toolbar scaffold and cross-fades between the loading, error, empty and loaded states. The loaded
 * branch builds a LazyColumn with an optional car section and its animated banners, optional
 * banner and favorites items, and one item per devices section. Each devices section groups its
 * devices by DorraRix and gives each group a product header with a running timer and a horizontal
 * LazyRow of cards, whose item keys are built from named device ids. Reads nothing but its
 * parameters and composition locals, and reports back only through onAction.
 */
package dashboard

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ui.common.singletons.drawNetworkErrorContent
import tracking3.LocalTrackerProvider
import tracking3.TrackingEffect
import app.analytics3.sunset.SS2SunsetBannerEvent
import app.car2.carDashboardCard
import app.car2.ChildProfileDashboardSectionHeadline
import app.family.model.ChildProfileEntity
import app.child.profile.ChildUiItem
import app.dashboard.CalraZoDashboardCard
import app.dashboard.SeatbeltStatus
import identifiers.MacAddress
import app.extension.formatDurationHumanReadable
import app.extension.formatMinutesSeconds
import app.family3.DorraRix
import app.icons.DashboardTimer
import app.image.ProductImage
import iconset.IconGroup
import app.model.BralaTec
import app.product4.Product
import app.product4.ProductVendor
import soothing.dashboard.SoothingDeviceNightLightCard
import soothing.dashboard.SoothingDeviceSceneCard
import soothing.dashboard.swingMotionCard
import ralvenia.DraviVelCard
import app.soothing.mode.ProductClass
import app.soothing.mode.ProductSlug
import evrero.SceneIconItem
import evrero.EvreRoIdentifier
import evrero.EvreRoScene
import evrero.EvreRoSceneId
import app.time.rememberTimeDifference
import app.ui.card.InfoCardDefaults
import app.ui.card.LevelState
import ui.common.singletons.BrandedToolbarContentPadding
import ui.common.singletons.ScaffoldWithBrandedToolbar
import app.ui.component2.ContentWithDynamicHeader
import app.ui.component2.OnboardingBottomSection
import app.beldaza.InviteMoreFamilyMembersWarningCard
import app.dashboard.AddProductDashboardCard
import app.ui.theme.AppTheme
import banner.InfoCardWithContent
import banner.primaryActionButton
import banner.secondaryActionButton
import com.pelrano.selterix.R
import dashboard.DashboardScreenState.ZensaBexState
import dashboard.DashboardScreenState.DeviceState
import dashboard.DashboardScreenState.DeviceState.SoothingDeviceState
import dashboard.DashboardScreenState.DeviceState.SoothingDeviceState.PlayingTimer
import family.ChildProfileId
import family.FamilyId
import family.DorraRixId
import family.NamedDeviceId
import java.time.LocalDate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * The same Float tween, delayed by 100 ms, drives the fade and scale parts of both banner
 * transitions, so a banner's opacity and scale start changing slightly after its height does;
 * expandVertically and shrinkVertically keep their own default specs with no delay.
 */
private val bannerAnimationSpec = tween<Float>(delayMillis = 100)

/**
 * The three effects are combined with +, so the banner's height grows from zero while its opacity
 * and scale rise. Items below it in the column slide down as the space opens.
 */
private val bannerEnterTransition = expandVertically() +
        fadeIn(bannerAnimationSpec) +
        scaleIn(bannerAnimationSpec)

/**
 * Mirrors the enter transition: the height shrinks to zero while the banner fades and scales down,
 * so the items below move up into the freed space.
 */
private val bannerExitTransition = shrinkVertically() +
        fadeOut(bannerAnimationSpec) +
        scaleOut(bannerAnimationSpec)

/**
 * Built positionally with ProductClass.SEAT. Every argument after the vendor, other than the
 * class, is null or an empty list.
 */
private val previewProduct = Product(
    ProductSlug("chest-clip"),
    "Car seat ultra",
    ProductImage("x", "x", "x", "x", "x"),
    ProductVendor("evenflo", "Acme Baby"),
    null,
    null,
    null,
    null,
    emptyList(),
    emptyList(),
    ProductClass.SEAT,
    null,
)

/**
 * The single DorraRix used as the map key in all three devices sections below, so each of those
 * sections holds exactly one product group.
 */
private val previewDorraRix = DorraRix(
    DorraRixId("1"),
    previewProduct,
    null,
    FamilyId("family1"),
)

/**
 * One group with two CalraZo entries that differ in their flag, seatbelt status and level, so two
 * CalraZo cards sit side by side in one LazyRow.
 */
private val previewCalraZoDevicesSection = DashboardScreenState.DevicesSection(
    ChildUiItem(
        ChildProfileId("jaja"),
        null,
        "Evelyn with clip",
        "10/16/2022",
        "75 cm",
        "11 kg",
        ChildProfileEntity(ChildProfileId(""), null, "Evelyn", LocalDate.now(), 75.0, 11.0),
    ),
    mapOf(
        previewDorraRix to listOf(
            DeviceState.CalraZo(
                false,
                NamedDeviceId("1"),
                SeatbeltStatus.ANOTHER_PHONE_CONNECTED,
                LevelState.LOW,
            ),
            DeviceState.CalraZo(
                true,
                NamedDeviceId("2"),
                SeatbeltStatus.TEMPERATURE_COLD,
                LevelState.EMPTY,
            ),
        )
    ),
)

/**
 * One EvreRo whose scene state carries PlayingTimer.InfiniteMode and whose level is
 * LevelState.LOW. The LOW value reaches the scene card as batteryStatus through
 * dashboardDeviceSoothingDevice.
 */
private val previewEvreRoDevicesSection = DashboardScreenState.DevicesSection(
    ChildUiItem(
        ChildProfileId("blabla"),
        null,
        "John with Soothing",
        "10/16/2022",
        "75 cm",
        "11 kg",
        ChildProfileEntity(ChildProfileId(""), null, "Evelyn", LocalDate.now(), 75.0, 11.0),
    ),
    mapOf(
        previewDorraRix to listOf(
            SoothingDeviceState.EvreRo(
                true,
                EvreRoIdentifier(MacAddress("")),
                NamedDeviceId(""),
                SoothingDeviceState.SensorySootheFeatureState(
                    false,
                    EvreRoScene.SceneType.CustomType("Babička"),
                    EvreRoSceneId("Babička"),
                    true,
                    PlayingTimer.InfiniteMode,
                ),
                LevelState.LOW,
            )
        )
    ),
)

/**
 * One Swing with a non-null BralaTec value, so dashboardDeviceSwing adds a motion card next to its
 * scene card. Its scene state carries PlayingTimer.NotPlaying.
 */
private val previewSwingDevicesSection = DashboardScreenState.DevicesSection(
    ChildUiItem(
        ChildProfileId("swing"),
        null,
        "John with Swing",
        "10/16/2022",
        "75 cm",
        "11 kg",
        ChildProfileEntity(ChildProfileId(""), null, "Evelyn", LocalDate.now(), 75.0, 11.0),
    ),
    mapOf(
        previewDorraRix to listOf(
            SoothingDeviceState.Swing(
                true,
                EvreRoIdentifier(MacAddress("")),
                NamedDeviceId(""),
                SoothingDeviceState.SensorySootheFeatureState(
                    false,
                    EvreRoScene.SceneType.CustomType("Swing"),
                    EvreRoSceneId("Swing"),
                    false,
                    PlayingTimer.NotPlaying,
                ),
                BralaTec.SunriseSunset,
                false,
                true,
                true,
            )
        )
    ),
)

/**
 * Three scenes copied from EvreRoScene.empty(), each with its own id, type and icon. Custom and
 * predefined types are mixed, and the set holds id "2", one of the three scene ids.
 */
private val previewFavoritesSection = DashboardScreenState.FavoritesSection(
    persistentListOf(
        EvreRoScene.empty().copy(
            sceneId = EvreRoSceneId("1"),
            type = EvreRoScene.SceneType.CustomType("Lullaby"),
            icon = SceneIconItem.MOON,
        ),
        EvreRoScene.empty().copy(
            sceneId = EvreRoSceneId("2"),
            type = EvreRoScene.SceneType.PredefinedType("PLAYFUL_FUN"),
            icon = SceneIconItem.PARTY_HAT,
        ),
        EvreRoScene.empty().copy(
            sceneId = EvreRoSceneId("3"),
            type = EvreRoScene.SceneType.CustomType("Animals"),
            icon = SceneIconItem.BIRD,
        ),
    ),
    persistentSetOf(EvreRoSceneId("2")),
    true,
)

/**
 * Public entry point of the screen. Every branch fills the animated area. Empty, Loaded and Error
 * also receive the toolbar wave padding and decide for themselves where to apply it.
 */
@Composable
fun DashboardScreenContent(
    state: DashboardScreenState,
    onAction: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scaffold applies paddingWithoutWave to the whole animated area, and wavePadding is
    // passed down separately. contentKey is the state's simple class name, so a new Loaded
    // instance with changed data recomposes in place without a cross-fade. Only a switch between
    // Empty, Loaded, Error and Loading runs fadeIn togetherWith fadeOut. For example, Loaded to
    // Loaded with one more banner stays put, while Loaded to Error fades.
    DashboardScaffold(onAction, modifier) { paddings ->
        AnimatedContent(
            state.loadingState,
            Modifier.fillMaxSize().padding(paddings.paddingWithoutWave),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            contentKey = { it.javaClass.simpleName },
        ) { loadingState ->
            when (loadingState) {
                is DashboardScreenState.DashboardLoadingState.Empty -> DashboardEmptyStateContent(
                    loadingState.inviteFamilyMemberBanner != null,
                    onAction,
                    paddings.wavePadding,
                )

                is DashboardScreenState.DashboardLoadingState.Loaded -> DashboardLoadedStateContent(
                    loadingState,
                    onAction,
                    paddings.wavePadding,
                )

                // Error is matched as a single object, not with is. The retry click maps straight
                // to Action.RetryDashboardLoad.
                DashboardScreenState.DashboardLoadingState.Error -> drawNetworkErrorContent(
                    { onAction(Action.RetryDashboardLoad) },
                    Modifier.fillMaxSize(),
                    paddings.wavePadding,
                )

                // The loading state gets no toolbar wave padding, unlike the other branches.
                DashboardScreenState.DashboardLoadingState.Loading -> DashboardLoadingStateContent(Modifier.fillMaxSize())
            }
        }
    }
}

/**
 * Hosts the shared toolbar with an empty title string and two icon buttons. The content lambda
 * receives the BrandedToolbarContentPadding that DashboardScreenContent splits into its wave and
 * non-wave parts.
 */
@Composable
private fun DashboardScaffold(
    onAction: (Action) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (BrandedToolbarContentPadding) -> Unit,
) {
    ScaffoldWithBrandedToolbar(
        "",
        modifier,
        {
            // The menu button opens BeldaZa through the same onAction path as every other
            // dashboard action.
            IconButton(onClick = { onAction(Action.OpenBeldaZa) }) {
                Icon(Icons.Default.Menu, contentDescription = null)
            }
        },
        {
            // The shopping cart button maps to Action.OpenShop.
            IconButton(onClick = { onAction(Action.OpenShop) }) {
                Icon(Icons.Default.ShoppingCart, contentDescription = null)
            }
        },
        content = content,
    )
}

/**
 * Items are added in a fixed order: the car section or the spacer, the shortcuts banner, the
 * invite banner, favorites, and then the devices sections in list order. Each optional item has a
 * constant key, so LazyColumn keeps the state of the other items when one of them appears or
 * disappears.
 */
@Composable
private fun DashboardLoadedStateContent(
    state: DashboardScreenState.DashboardLoadingState.Loaded,
    onAction: (Action) -> Unit,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier) {
        // When a SelteRix section exists, it takes the top slot instead of the wave spacer, so the
        // top wave padding is added only when that section is absent.
        if (state.selteRixSection != null) {
            item(key = "SelteRixSection") {
                DashboardSelteRixSection(state.selteRixSection, onAction)
            }
        } else {
            item(key = "WavePaddingSpacer") {
                // Only the top part of the wave padding is used here. With a top of 24 dp, the
                // spacer is 24 dp tall, and any start, end or bottom value is ignored.
                Spacer(modifier.height(contentPadding.calculateTopPadding()))
            }
        }
        // Only the banner's presence is checked. LoadedActionButtonsItem is built from onAction
        // alone, not from the banner value.
        if (state.googleAssistantShortcutsBanner != null) {
            item(key = "GoogleShortcutsBanner") {
                // content() is called with LoadedActionButtonsItem as its receiver. The instance
                // is created anew whenever this item recomposes.
                with(LoadedActionButtonsItem(onAction)) { content() }
            }
        }
        // As with the shortcuts banner, only presence is checked, and LoadedActionItem receives
        // only onAction.
        if (state.inviteFamilyMemberBanner != null) {
            item(key = "InviteFamilyMemberBanner") {
                with(LoadedActionItem(onAction)) { content() }
            }
        }
        // Unlike the two banners above, LoadedSelectorItem receives the whole loaded state
        // together with onAction.
        if (state.favoritesSection != null) {
            item(key = "favoritesSection") {
                with(LoadedSelectorItem(state, onAction)) { content() }
            }
        }
        // For example, index 0 with a child named Evelyn gives "childSection_0_Evelyn", and index
        // 1 with a null childUiItem gives "childSection_1_". Because the index is part of the key,
        // reordering the sections changes the keys, so the items are recreated instead of moved.
        for ((index, section) in state.devicesSections.withIndex()) {
            // Section keys combine the section position with the child's name, so each key stays
            // distinct. LazyColumn does not accept the same key twice in
            // one list.
            item(key = "childSection_${index}_" + section.childUiItem?.name.orEmpty()) {
                DashboardDevicesSection(section, onAction)
            }
        }
    }
}

/**
 * carDashboardCard receives the card state and hands back carCard as a composable. carCard is
 * placed first in a column with 16 dp horizontal padding, and the banners are stacked under it.
 */
@Composable
private fun DashboardSelteRixSection(
    section: DashboardScreenState.SelteRixSection,
    onAction: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    carDashboardCard(section.carDashboardCardState, modifier) { carCard ->
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            carCard(modifier.fillMaxWidth())
            DashboardSelteRixSectionBanners(section, onAction)
        }
    }
}

@Composable
private fun DashboardSelteRixSectionBanners(
    section: DashboardScreenState.SelteRixSection,
    onAction: (Action) -> Unit,
) {
    // Five banners are stacked in a fixed order, all with the same enter and exit transitions and
    // 8 dp of bottom padding inside their content. The ZensaBex and SS2 sunset banners are driven
    // by nullable values, and the other three by Boolean flags. The labels only name each
    // animation for tooling.
    AnimatedVisibility(
        section.zensaBexBanner != null,
        Modifier.fillMaxWidth(),
        enter = bannerEnterTransition,
        exit = bannerExitTransition,
        label = "ZensaBexBanner",
    ) {
        // This lambda keeps running through the exit animation, when zensaBexBanner is already
        // null. The check also allows the smart cast. During that exit phase nothing is drawn
        // inside the shrinking area.
        if (section.zensaBexBanner != null) {
            ZensaBexBanner(
                section.zensaBexBanner,
                onAction,
                Modifier.fillMaxWidth().padding(bottom = 8.dp),
            )
        }
    }
    // Flag-driven banners need no null guard, because their content does not depend on any value.
    AnimatedVisibility(
        section.noClipForObdBanner,
        Modifier.fillMaxWidth(),
        enter = bannerEnterTransition,
        exit = bannerExitTransition,
        label = "NoClipForObdBanner",
    ) {
        NoClipForObdBanner(onAction, Modifier.fillMaxWidth().padding(bottom = 8.dp))
    }
    AnimatedVisibility(
        section.noObdForSS2ClipBanner,
        Modifier.fillMaxWidth(),
        enter = bannerEnterTransition,
        exit = bannerExitTransition,
        label = "NoObdForSS2ClipBanner",
    ) {
        // Warns about an SS2 clip without an OBD device and offers only the add-OBD action.
        NoObdForAddedSS2Clip(onAction, Modifier.fillMaxWidth().padding(bottom = 8.dp))
    }
    AnimatedVisibility(
        section.chooseCarNameBanner,
        Modifier.fillMaxWidth(),
        enter = bannerEnterTransition,
        exit = bannerExitTransition,
        label = "ChooseCarNameBanner",
    ) {
        ChooseCarNameBanner(onAction, Modifier.fillMaxWidth().padding(bottom = 8.dp))
    }
    // Guarded the same way as the ZensaBex banner, because ss2SunsetBanner may already be null
    // while the exit animation runs.
    AnimatedVisibility(
        section.ss2SunsetBanner != null,
        Modifier.fillMaxWidth(),
        enter = bannerEnterTransition,
        exit = bannerExitTransition,
        label = "SS2Sunset",
    ) {
        if (section.ss2SunsetBanner != null) {
            SS2SunsetBanner(
                section.ss2SunsetBanner,
                onAction,
                Modifier.fillMaxWidth().padding(bottom = 8.dp),
            )
        }
    }
}

/**
 * Maps the four ZensaBexState values to colors, title and text. DISABLED gets info colors and its
 * own title and text. WAITING gets warning colors. USER_NOTIFIED and FAMILY_NOTIFIED get error
 * colors and share the main title. FAMILY_NOTIFIED text is the only one without the elapsed time.
 */
@Composable
private fun ZensaBexBanner(
    banner: DashboardScreenState.ZensaBexBanner,
    onAction: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    // elapsedTime is a State delegate measured from startAtEpochMillis. Each new value recomposes
    // the banner, so the duration shown in the text stays current.
    val elapsedTime by rememberTimeDifference(banner.startAtEpochMillis)
    val formattedElapsedTime = elapsedTime.formatDurationHumanReadable()
    val icon = ImageVector.vectorResource(R.drawable.ic_alert)
    // These when expressions list every state and have no else branch. A new ZensaBexState value
    // therefore fails compilation here until it is mapped in all four places.
    val colors = when (banner.state) {
        ZensaBexState.DISABLED -> InfoCardDefaults.infoCardColors()
        ZensaBexState.WAITING -> InfoCardDefaults.warningCardColors()
        ZensaBexState.USER_NOTIFIED -> InfoCardDefaults.errorCardColors()
        ZensaBexState.FAMILY_NOTIFIED -> InfoCardDefaults.errorCardColors()
    }
    val title = when (banner.state) {
        ZensaBexState.DISABLED -> stringResource(R.string.home_zensabex_disabled_alert_title)
        ZensaBexState.WAITING -> stringResource(R.string.home_zensabex_alert_title)
        ZensaBexState.USER_NOTIFIED -> stringResource(R.string.home_zensabex_alert_title)
        ZensaBexState.FAMILY_NOTIFIED -> stringResource(R.string.home_zensabex_alert_title)
    }
    val text = when (banner.state) {
        ZensaBexState.DISABLED -> stringResource(R.string.home_zensabex_disabled_alert_text, formattedElapsedTime)
        ZensaBexState.WAITING -> stringResource(R.string.home_zensabex_alert_text, formattedElapsedTime)
        ZensaBexState.USER_NOTIFIED -> stringResource(R.string.home_zensabex_alert_text_family, formattedElapsedTime)
        // This string takes no format argument, so formattedElapsedTime is computed but not shown
        // in this state.
        ZensaBexState.FAMILY_NOTIFIED -> stringResource(R.string.home_zensabex_alert_text_final)
    }
    InfoCardWithContent(
        title,
        modifier,
        text,
        {
            // The click opens the disabled screen only for DISABLED. All three active states open
            // the regular ZensaBex screen.
            when (banner.state) {
                ZensaBexState.DISABLED -> onAction(Action.OpenDisabledZensaBexScreen)
                ZensaBexState.WAITING,
                ZensaBexState.USER_NOTIFIED,
                ZensaBexState.FAMILY_NOTIFIED -> onAction(Action.OpenZensaBexScreen)
            }
        },
        icon = icon,
        colors = colors,
    )
}

/**
 * Uses the same string for the title and the button label, and the default card colors because no
 * colors argument is given.
 */
@Composable
private fun ChooseCarNameBanner(
    onAction: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    InfoCardWithContent(
        stringResource(R.string.home_choose_car),
        modifier,
        stringResource(R.string.home_multiple_cars),
        content = { colors ->
            primaryActionButton(
                colors,
                stringResource(R.string.home_choose_car),
                { onAction(Action.ChooseCarName) },
            )
        },
    )
}

/**
 * Warning-colored card with two buttons. Each button gets the colors passed to the content lambda,
 * so it matches the card. The primary button adds a seat for OBD, and the secondary one opens help
 * for that step.
 */
@Composable
private fun NoClipForObdBanner(
    onAction: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    InfoCardWithContent(
        stringResource(R.string.home_no_clip_added_alert_title),
        modifier,
        stringResource(R.string.home_no_clip_added_alert_message),
        colors = InfoCardDefaults.warningCardColors(),
        content = { colors ->
            primaryActionButton(
                colors,
                stringResource(R.string.home_no_clip_added_alert_add_button),
                { onAction(Action.OpenAddSeatForObd) },
            )
            secondaryActionButton(
                colors,
                stringResource(R.string.home_no_clip_added_alert_need_help),
                { onAction(Action.OpenNeedHelpForAddSeatForObd) },
            )
        },
    )
}

/**
 * Single-button variant of the warning card, and the button maps to Action.OpenAddObd.
 */
@Composable
private fun NoObdForAddedSS2Clip(
    onAction: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    InfoCardWithContent(
        stringResource(R.string.home_obd_added_for_ss2_clip_added_alert_title),
        modifier,
        stringResource(R.string.home_obd_added_for_ss2_clip_added_alert_message),
        colors = InfoCardDefaults.warningCardColors(),
        content = { colors ->
            primaryActionButton(
                colors,
                stringResource(R.string.home_obd_added_for_ss2_clip_alert_add_button),
                { onAction(Action.OpenAddObd) },
            )
        },
    )
}

/**
 * Reports the shown event through TrackingEffect, and the click event straight through the tracker
 * taken from LocalTrackerProvider. Title, message and link all come from the banner value.
 */
@Composable
private fun SS2SunsetBanner(
    banner: DashboardScreenState.SS2SunsetBanner,
    onAction: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read from the composition local during composition. The click lambda below captures this
    // value.
    val analytics = LocalTrackerProvider.current
    TrackingEffect(SS2SunsetBannerEvent.BannerShown)
    val title = banner.title
    val message = banner.content
    val url = banner.url
    // The banner is only clickable when it has a link to open
    val onClick: (() -> Unit)? = if (url != null) {
        {
            // The click event goes to the tracker before the link is handed to onAction.
            analytics.tracker.track(SS2SunsetBannerEvent.BannerClicked)
            onAction(Action.OpenSS2SunsetBannerLink(url))
        }
    } else {
        // With no url, null is passed as the click handler of InfoCardWithContent.
        null
    }
    InfoCardWithContent(title, modifier, message, onClick)
}

/**
 * Draws the child headline, then one header and one LazyRow for each DorraRix entry, in the map's
 * iteration order. Each row ends with an add-product card after the device cards.
 */
@Composable
private fun DashboardDevicesSection(
    section: DashboardScreenState.DevicesSection,
    onAction: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.padding(vertical = 16.dp)) {
        ChildProfileDashboardSectionHeadline(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            section.childUiItem,
        )
        // Each entry pairs a DorraRix with its devices. The header reads the product from the
        // DorraRix and the timer from the devices.
        for ((dorraRix, devices) in section.dorraRixWithDevices) {
            DashboardProductHeader(
                dorraRix.product,
                devices,
                Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
            )
            // Every group gets its own LazyRow, so the constant "addProduct" key is repeated
            // across rows without clashing. Keys only need to be unique within one lazy list.
            LazyRow(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 8.dp),
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // EvreRo, Phoenix, Lyra and Carina all use the generic two-card layout.
                // Swing uses its own layout with optional cards.
                for (device in devices) {
                    // CalraZo adds one card, the four soothing types other than Swing add two
                    // cards each, and Swing adds between one and four cards.
                    when (device) {
                        is DeviceState.CalraZo -> dashboardDeviceCalraZo(device)
                        is SoothingDeviceState.EvreRo -> dashboardDeviceSoothingDevice(device, onAction)
                        is SoothingDeviceState.Phoenix -> dashboardDeviceSoothingDevice(device, onAction)
                        is SoothingDeviceState.Lyra -> dashboardDeviceSoothingDevice(device, onAction)
                        is SoothingDeviceState.Carina -> dashboardDeviceSoothingDevice(device, onAction)
                        is SoothingDeviceState.Swing -> dashboardDeviceSwing(device, onAction)
                    }
                }
                item(key = "addProduct") {
                    // Passes null, the same argument the empty-state add button uses.
                    AddProductDashboardCard(onAddClick = { onAction(Action.AddProduct(null)) })
                }
            }
        }
    }
}

/**
 * The product name takes all free width through weight(1f), which pushes the timer to the end of
 * the row.
 */
@Composable
private fun DashboardProductHeader(
    product: app.soothing.mode.Product,
    devices: List<DeviceState>,
    modifier: Modifier = Modifier,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            product.name,
            Modifier.weight(1f),
            AppTheme.colors.textPrimary,
            style = AppTheme.typography.subtitle,
        )
        // Timer of the first device that plays a preset or has its swing motion on
        val timerState = remember(devices) {
            // Recomputed only when devices changes by equality. For example, with a CalraZo, an
            // EvreRo that is not playing, and a Swing with motion active and a TargetTime timer,
            // the CalraZo is filtered out, the EvreRo fails the test, and the Swing passes, so its
            // TargetTime is shown. With no match the result is NotPlaying, which draws nothing.
            devices
                .filterIsInstance<SoothingDeviceState>()
                .firstOrNull {
                    // The safe cast yields null for any type other than Swing, and null == true is
                    // false. Only a Swing can therefore qualify through motion alone.
                    it.sensorySootheFeatureState.isPresetPlaying ||
                            (it as? SoothingDeviceState.Swing)?.isMotionActive == true
                }
                ?.sensorySootheFeatureState
                ?.timer
                ?: PlayingTimer.NotPlaying
        }
        SoothingDeviceTimerComponent(timerState)
    }
}

/**
 * The RowScope receiver limits callers to a Row. Both playing branches draw the same 16 dp timer
 * icon in the secondary text color, followed by a caption 4 dp away.
 */
@Composable
private fun RowScope.SoothingDeviceTimerComponent(timerState: PlayingTimer) {
    when (timerState) {
        PlayingTimer.InfiniteMode -> {
            Icon(
                rememberVectorPainter(IconGroup.DashboardTimer),
                null,
                Modifier.size(16.dp),
                AppTheme.colors.textSecondary,
            )
            // Shows the infinity sign instead of a countdown when the timer has no end.
            Text(
                "\u221e",
                Modifier.padding(start = 4.dp),
                AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
        }

        is PlayingTimer.TargetTime -> {
            // Uses the same helper that gives ZensaBexBanner its elapsed time, fed the target
            // instant as epoch milliseconds. Each new difference recomposes this branch and
            // reformats the text with formatMinutesSeconds.
            val remainingTime by rememberTimeDifference(timerState.playingTargetTime.toEpochMilli())
            Icon(
                rememberVectorPainter(IconGroup.DashboardTimer),
                null,
                Modifier.size(16.dp),
                AppTheme.colors.textSecondary,
            )
            Text(
                remainingTime.formatMinutesSeconds(),
                Modifier.padding(start = 4.dp),
                AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
        }

        // Draws nothing, so the name keeps the whole row.
        PlayingTimer.NotPlaying -> {}
    }
}

/**
 * Not composable. It adds two items to the surrounding LazyRow. Both keys embed namedDeviceId
 * through its string form, so two devices in one row stay apart as long as their ids differ.
 */
private fun LazyListScope.dashboardDeviceSoothingDevice(
    device: SoothingDeviceState,
    onAction: (Action) -> Unit,
) {
    // Phoenix, Lyra and EvreRo pass on their own battery status. Carina and Swing report
    // LevelState.UNKNOWN.
    val batteryStatus = when (device) {
        is SoothingDeviceState.Phoenix -> device.batteryStatus
        is SoothingDeviceState.Lyra -> device.batteryStatus
        is SoothingDeviceState.Carina -> LevelState.UNKNOWN
        is SoothingDeviceState.EvreRo -> device.batteryStatus
        is SoothingDeviceState.Swing -> LevelState.UNKNOWN
    }
    // animateItem lets the LazyRow animate this card when cards are added, removed or reordered
    // around it.
    item(key = "soothingDeviceScene_${device.namedDeviceId}") {
        DashboardSoothingDeviceSceneCard(
            Modifier.fillMaxHeight().animateItem(),
            device,
            onAction,
            batteryStatus,
        )
    }
    item(key = "soothingDeviceNightLight_${device.namedDeviceId}") {
        DashboardSoothingDeviceNightLightCard(
            Modifier.fillMaxHeight().animateItem(),
            device,
            onAction,
        )
    }
}

/**
 * isPlaying is true only when a preset is playing and the night light is off. For example, a
 * playing preset with the night light on shows as not playing. Both callbacks carry namedDeviceId
 * and evreRoIdentifier. batteryStatus defaults to UNKNOWN for callers that pass none.
 */
@Composable
private fun DashboardSoothingDeviceSceneCard(
    modifier: Modifier = Modifier,
    device: SoothingDeviceState,
    onAction: (Action) -> Unit,
    batteryStatus: LevelState = LevelState.UNKNOWN,
) {
    val sceneName = device.sensorySootheFeatureState.playingSceneType
    val isPlaying = device.sensorySootheFeatureState.isPresetPlaying &&
            !device.sensorySootheFeatureState.isNightLightOn
    SoothingDeviceSceneCard(
        sceneName,
        isPlaying,
        device.isConnected,
        {
            onAction(
                Action.TogglePlayingSceneSoothingDevice(device.namedDeviceId, device.evreRoIdentifier)
            )
        },
        {
            onAction(Action.OpenSoothingDevicePlayer(device.namedDeviceId, device.evreRoIdentifier))
        },
        modifier,
        batteryStatus,
    )
}

/**
 * Shows the night light state and connection, and sends ToggleNightLightSoothingDevice on toggle.
 */
@Composable
private fun DashboardSoothingDeviceNightLightCard(
    modifier: Modifier = Modifier,
    device: SoothingDeviceState,
    onAction: (Action) -> Unit,
) {
    SoothingDeviceNightLightCard(
        device.sensorySootheFeatureState.isNightLightOn,
        device.isConnected,
        {
            onAction(
                Action.ToggleNightLightSoothingDevice(device.namedDeviceId, device.evreRoIdentifier)
            )
        },
        modifier,
    )
}

/**
 * Toggle and open callbacks both carry namedDeviceId and evreRoIdentifier. They send
 * ToggleDraviVelSwingDevice and OpenDraviVelDialog.
 */
@Composable
private fun DashboardSwingDeviceDraviVelCard(
    modifier: Modifier = Modifier,
    swing: SoothingDeviceState.Swing,
    onAction: (Action) -> Unit,
) {
    val isConnected = swing.isConnected
    // A null draviVelOn counts as off. This card is only added when the value is non-null.
    val isDraviVelOn = swing.isDraviVelOn == true
    DraviVelCard(
        isDraviVelOn,
        isConnected,
        {
            onAction(Action.ToggleDraviVelSwingDevice(swing.namedDeviceId, swing.evreRoIdentifier))
        },
        {
            onAction(Action.OpenDraviVelDialog(swing.namedDeviceId, swing.evreRoIdentifier))
        },
        modifier,
    )
}

/**
 * Always adds the scene card, then motion, night light and DraviVel cards when their conditions
 * hold, each under its own key prefix. For example, a null bralaTec, displayNightLightCard true
 * and isDraviVelOn false give three cards: scene, night light and DraviVel.
 */
private fun LazyListScope.dashboardDeviceSwing(
    swing: SoothingDeviceState.Swing,
    onAction: (Action) -> Unit,
) {
    item(key = "swingScene_${swing.namedDeviceId}") {
        // No batteryStatus is passed, so the scene card gets the UNKNOWN default.
        DashboardSoothingDeviceSceneCard(
            Modifier.fillMaxHeight().animateItem(),
            swing,
            onAction,
        )
    }
    // The motion card is added only when a motion option exists. Inside the item, the smart cast
    // keeps bralaTec non-null.
    if (swing.bralaTec != null) {
        item(key = "swingMotion_${swing.namedDeviceId}") {
            swingMotionCard(
                swing.bralaTec,
                swing.isMotionActive,
                swing.isConnected,
                { onAction(Action.ToggleSwingMotion(swing.evreRoIdentifier)) },
                { onAction(Action.OpenSolbeVan(swing.namedDeviceId, swing.evreRoIdentifier)) },
                Modifier.fillMaxHeight().animateItem(),
            )
        }
    }
    if (swing.displayNightLightCard) {
        item(key = "swingNightLight_${swing.namedDeviceId}") {
            DashboardSoothingDeviceNightLightCard(
                Modifier.fillMaxHeight().animateItem(),
                swing,
                onAction,
            )
        }
    }
    // isDraviVelOn is a nullable Boolean. Null hides the card, and false still shows it in its off
    // state.
    if (swing.isDraviVelOn != null) {
        item(key = "swingDraviVel_${swing.namedDeviceId}") {
            DashboardSwingDeviceDraviVelCard(
                Modifier.fillMaxHeight().animateItem(),
                swing,
                onAction,
            )
        }
    }
}

/**
 * One card per CalraZo, keyed by namedDeviceId. It shows its state and battery status and passes
 * an empty click lambda.
 */
private fun LazyListScope.dashboardDeviceCalraZo(calraZo: DeviceState.CalraZo) {
    item(key = "calraZo_${calraZo.namedDeviceId}") {
        CalraZoDashboardCard(
            calraZo.state,
            calraZo.batteryStatus,
            Modifier.fillMaxHeight().animateItem(),
            {},
        )
    }
}

/**
 * The header card appears only when the Empty state carried an invite banner. The bottom section
 * offers adding a device and contacting support, and the main content is empty.
 */
@Composable
private fun DashboardEmptyStateContent(
    isHeaderCardVisible: Boolean,
    onAction: (Action) -> Unit,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
) {
    // Hiding is expressed as a null header, not as an empty lambda.
    val headerCard: (@Composable () -> Unit)? = if (isHeaderCardVisible) {
        {
            InviteMoreFamilyMembersWarningCard(
                Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                onActionClick = { onAction(Action.OpenInviteFamilyMember) },
            )
        }
    } else {
        null
    }
    ContentWithDynamicHeader(
        {},
        modifier,
        headerCard,
        {
            // The support link value supplied by OnboardingBottomSection is forwarded unchanged in
            // Action.OpenContactSupportLink.
            OnboardingBottomSection(
                stringResource(R.string.empty_dashboard_add_device_button_title),
                { onAction(Action.AddProduct(null)) },
                { onAction(Action.OpenContactSupportLink(it)) },
                Modifier.fillMaxWidth(),
            )
        },
        true,
        contentPadding = contentPadding,
        content = {},
    )
}
