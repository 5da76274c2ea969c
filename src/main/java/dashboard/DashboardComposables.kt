/*
 * Supplies the dashboard's small composable building blocks and a set of preview fixtures for the
 * dashboard screen. Each public value is a `@Composable () -> Unit` lambda that calls a private
 * composable, so callers can pass it as slot content without seeing the function itself. The four
 * public slots are a title icon, a shop icon, a first-child illustration and an empty-dashboard
 * message. Each private preview builds a `DashboardScreenState` for one loading case: loaded with
 * various banners and sections, loading, error or empty. It hands that state to
 * `DashboardScreenContent` with an `onEvent` that ignores every event. Several previews reuse the
 * shared fixtures `calraZoSection`, `soothingSection`, `swingSection`, `seatDevice` and
 * `previewState`.
 */
package dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.car2.CarConnectionState
import app.child.profile.ChildProfile
import app.child.profile.ChildUiItem
import app.dashboard.SeatbeltStatus
import app.defaults.ThemeColors
import app.soothing.mode.ProductSlug
import app.ui.card.LevelState
import family.ChildProfileId
import family.DorraRixId
import family.NamedDeviceId
import identifiers.MacAddress
import evrero.EvreRoIdentifier
import evrero.EvreRoScene
import evrero.EvreRoSceneId
import units.temperature
import java.time.LocalDate
import com.pelrano.selterix.R

/**
 * A single object holds the lambdas, so each slot is one instance that can be referenced anywhere
 * without a composition scope; the composable inside runs only when a caller invokes the lambda
 * inside composition.
 */
object DashboardComposables {

  /**
   * Wraps the private composable so the public surface is a value of function type rather than a
   * function.
   */
  val beldaZaTitle: @Composable () -> Unit = { BeldaZaTitle() }

  @Composable
  private fun BeldaZaTitle() {
    // The string is resolved through `stringResource`, so it follows the current configuration,
    // and the same text is reused as the icon's content description.
    val beldaZa = stringResource(R.string.family_center_title)
    // The icon carries a content description, so accessibility services announce it; the tint
    // comes from the theme instead of the drawable's own colours.
    Icon(
      painter = painterResource(R.drawable.ic_family_center),
      contentDescription = beldaZa,
      tint = ThemeColors.colors.iconTint,
    )
  }

  /**
   * Slot for the shop icon, built the same way as the title slot.
   */
  val eshopDescription: @Composable () -> Unit = { EshopDescription() }

  @Composable
  private fun EshopDescription() {
    // Resolved once per composition and used only as the icon's accessibility label.
    val shop = stringResource(R.string.dashboard_open_eshop_description_android)
    Icon(
      painter = painterResource(R.drawable.ic_shop),
      contentDescription = shop,
      tint = ThemeColors.colors.iconTint,
    )
  }

  /**
   * Slot for the first-child illustration; it takes no parameters, so every caller gets the same
   * padded image.
   */
  val firstChildIcon: @Composable () -> Unit = { FirstChildIcon() }

  @Composable
  private fun FirstChildIcon() {
    // A null content description marks the image as decorative, so accessibility services skip it.
    // The top padding of 40 dp and side padding of 16 dp match the empty-dashboard message, but
    // this image has no bottom padding.
    Image(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 40.dp, end = 16.dp),
      painter = painterResource(R.drawable.ic_first_child),
      contentDescription = null,
    )
  }

  /**
   * Slot for the message shown when the dashboard has nothing to list.
   */
  val emptyDashboard: @Composable () -> Unit = { EmptyDashboard() }

  @Composable
  private fun EmptyDashboard() {
    // Centers the content on both axes. The 24 dp bottom padding separates the message from
    // whatever the caller places below it.
    Column(
      Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 24.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally) {
      // The title uses the theme's title style and primary text colour, and fills the width so
      // center alignment applies across the whole row.
      Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.empty_dashboard_title),
        textAlign = TextAlign.Center,
        style = ThemeColors.typography.title,
        color = ThemeColors.colors.textPrimary,
      )

      // The description sits 8 dp below the title in the secondary colour, so it reads as
      // subordinate to the heading.
      Text(
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = 8.dp),
        text = stringResource(R.string.empty_dashboard_description),
        textAlign = TextAlign.Center,
        style = ThemeColors.typography.body,
        color = ThemeColors.colors.textSecondary,
      )
    }
  }

  /**
   * Holding each preview as a lambda value follows the same slot pattern as the public members
   * above.
   */
  private val sunsetNotificationPreview: @Composable () -> Unit = { SunsetNotificationPreview() }

  @Composable
  @Suppress("UnusedPrivateMember")
  private fun SunsetNotificationPreview() {
    // The richest loaded fixture: both banners are set, and the car is connected with one name, an
    // average temperature of 23 and a started moving state. All three SelteRix flags are true, and
    // the ZensaBex banner is in `USER_NOTIFIED` with both timestamps at 0. The sunset banner has a
    // title, body and link. The device list holds the two shared sections, a child section with no
    // devices and a childless section with one `JalviDex`.
    DashboardScreenContent(state = DashboardScreenState(DashboardScreenState.DashboardLoadingState.LoadedState(
      inviteFamilyMemberBanner = DashboardScreenState.InviteFamilyMemberBanner,
      sS2GoogleAssistantTutorialBanner = DashboardScreenState.GoogleAssistantTutorialBanner,
      selteRixSection = DashboardScreenState.SelteRixSection(
        carConnectionState = CarConnectionState.Connected(
          carNames = listOf(
            "Opel",
          ),
          averageTemperature = CarConnectionState.Connected.AverageTemperature.Value(temperature(23)),
          movingState = CarConnectionState.Connected.MovingState.STARTED,
        ),
        showLiveOnStartAnimation = true,
        showSSLiveBanner = true,
        showSSLiveRecordToggle = true,
        sS2ZensaBexBanner = DashboardScreenState.ZensaBexBanner(
          zensaBexState = DashboardScreenState.ZensaBexState.USER_NOTIFIED,
          timeDetached = 0L,
          timeDetected = 0L,
        ),
        sS2SunsetBanner = DashboardScreenState.SS2SunsetBanner(
          "SS2 sunset is coming",
          "Sed ut perspiciatis, unde omnis iste natus error sit voluptatem accusantium doloremque laudantium, totam rem aperiam eaque ipsa, quae ab illo inventore veritatis et quasi architecto beatae vitae dicta sunt, explicabo. ",
          "https://hello.its.me/"
        ),
      ),
      devicesSections = listOf(
        calraZoSection,
        soothingSection,
        DashboardScreenState.DevicesSection(
          childDevice = ChildUiItem(
            id = ChildProfileId(""),
            avatarImage = null,
            name = "John Alone",
            dateOfBirth = "10/16/2022",
            height = "75 cm",
            weight = "11 kg",
            birthChild = ChildProfile(
              id = ChildProfileId(""),
              avatarImage = null,
              name = "Evelyn",
              birthday = LocalDate.now(),
              height = 75.0,
              weight = 11.0
            )
          ),
          devices = emptyMap()
        ),
        DashboardScreenState.DevicesSection(
          childDevice = null,
          devices = mapOf(
            seatDevice to listOf(
              DashboardScreenState.DeviceState.JalviDex(
                pendingForPairing = false,
                name = NamedDeviceId(""),
                seatbeltStatus = SeatbeltStatus.ANOTHER_PHONE_CONNECTED,
                batteryLevel = LevelState.NORMAL
              )
            )
          )
        ),
      ),
      previewState = previewState
    )), onEvent = {})
  }

  private val sunsetComingPreview: @Composable () -> Unit = { SunsetComingPreview() }

  /**
   * Pairs with the connected-car previews to show the same sunset banner in the opposite car
   * state.
   */
  @Composable
  @Suppress("UnusedPrivateMember")
  private fun SunsetComingPreview() {
    // The sunset banner with a disconnected car and every SelteRix toggle off. previewState is
    // null, so that part of the loaded state is absent.
    DashboardScreenContent(state = DashboardScreenState(
      DashboardScreenState.DashboardLoadingState.LoadedState(
        inviteFamilyMemberBanner = null,
        sS2GoogleAssistantTutorialBanner = null,
        selteRixSection = DashboardScreenState.SelteRixSection(
          carConnectionState = CarConnectionState.Disconnected,
          showLiveOnStartAnimation = false,
          showSSLiveBanner = false,
          showSSLiveRecordToggle = false,
          sS2ZensaBexBanner = null,
          sS2SunsetBanner = DashboardScreenState.SS2SunsetBanner(
            "SS2 sunset is coming",
            "Sed ut perspiciatis, unde omnis iste natus error sit voluptatem accusantium doloremque laudantium, totam rem aperiam eaque ipsa, quae ab illo inventore veritatis et quasi architecto beatae vitae dicta sunt, explicabo. ",
            "https://hello.its.me/"
          )
        ),
        devicesSections = listOf(
          calraZoSection
        ),
        previewState = null
      )
    ), onEvent = {})
  }

  /**
   * Shows the sunset banner with a title and body but a null third argument, so it covers the
   * no-link case.
   */
  private val closingNoticePreview: @Composable () -> Unit = { ClosingNoticePreview() }

  @Composable
  @Suppress("UnusedPrivateMember")
  private fun ClosingNoticePreview() {
    // Unlike the first preview, this fixture adds `swingSection` and keeps the Google Assistant
    // banner null while the invite banner stays set.
    DashboardScreenContent(state = DashboardScreenState(DashboardScreenState.DashboardLoadingState.LoadedState(
      inviteFamilyMemberBanner = DashboardScreenState.InviteFamilyMemberBanner,
      sS2GoogleAssistantTutorialBanner = null,
      selteRixSection = DashboardScreenState.SelteRixSection(
        carConnectionState = CarConnectionState.Connected(
          carNames = listOf(
            "Opel",
          ),
          averageTemperature = CarConnectionState.Connected.AverageTemperature.Value(temperature(23)),
          movingState = CarConnectionState.Connected.MovingState.STARTED,
        ),
        showLiveOnStartAnimation = false,
        showSSLiveBanner = false,
        showSSLiveRecordToggle = false,
        sS2ZensaBexBanner = null,
        sS2SunsetBanner = DashboardScreenState.SS2SunsetBanner(
          "We are closing",
          "No spaghetti, just croissant!",
          null,
        ),
      ),
      devicesSections = listOf(
        calraZoSection,
        soothingSection,
        swingSection,
        DashboardScreenState.DevicesSection(
          childDevice = null,
          devices = mapOf(
            seatDevice to listOf(
              DashboardScreenState.DeviceState.JalviDex(
                pendingForPairing = false,
                name = NamedDeviceId(""),
                seatbeltStatus = SeatbeltStatus.ANOTHER_PHONE_CONNECTED,
                batteryLevel = LevelState.NORMAL
              )
            )
          )
        ),
      ),
      previewState = previewState
    )), onEvent = {})
  }

  /**
   * Covers a single child that owns several products.
   */
  private val childProductsPreview: @Composable () -> Unit = { ChildProductsPreview() }

  @Composable
  @Suppress("UnusedPrivateMember")
  private fun ChildProductsPreview() {
    // The two map keys are `seatDevice` and a `copy` with id "2" and a different product slug and
    // name. Because the keys differ, both entries survive in the map instead of one replacing the
    // other. The first maps to a `JalviDex` with low battery. The second maps to an `EvreRo` that
    // is still pending pairing, is disconnected but charging, and uses the `ConditionalSource`
    // soothe state with a custom "Lullaby" scene.
    val soothingChildSection = DashboardScreenState.DevicesSection(
      childDevice = ChildUiItem(
        id = ChildProfileId("child1"),
        avatarImage = null,
        name = "Child with multiple products",
        dateOfBirth = "10/16/2022",
        height = "75 cm",
        weight = "11 kg",
        birthChild = ChildProfile(
          id = ChildProfileId(""),
          avatarImage = null,
          name = "Evelyn",
          birthday = LocalDate.now(),
          height = 75.0,
          weight = 11.0
        )
      ),
      devices = mapOf(
        seatDevice to listOf(
          DashboardScreenState.DeviceState.JalviDex(
            pendingForPairing = false,
            name = NamedDeviceId("1"),
            seatbeltStatus = SeatbeltStatus.ANOTHER_PHONE_CONNECTED,
            batteryLevel = LevelState.LOW
          )
        ),
        seatDevice.copy(
          id = DorraRixId("2"),
          product = seatProduct.copy(productSlug = ProductSlug("car-seat-lame"), name = "Car seat lame")
        ) to listOf(
          DashboardScreenState.DeviceState.SoothingDeviceState.EvreRo(
            pendingForPairing = true,
            id = EvreRoIdentifier(
              macAddress = MacAddress("2")
            ),
            name = NamedDeviceId("2"),
            soothingStateUi = DashboardScreenState.DeviceState.SoothingDeviceState.SensorySootheFeatureState(
              isConnected = false,
              scene = EvreRoScene.SceneType.CustomType("Lullaby"),
              sceneId = EvreRoSceneId("Lullaby"),
              isSoothingDeviceCharging = true,
              sensorySootheState = DashboardScreenState.DeviceState.SoothingDeviceState.SensorySootheState.ConditionalSource
            ),
            batteryLevel = LevelState.NORMAL
          )
        ),
      )
    )

    // selteRixSection is null, so only the device list is rendered, with no SelteRix block
    // above it.
    DashboardScreenContent(state = DashboardScreenState(DashboardScreenState.DashboardLoadingState.LoadedState(
      inviteFamilyMemberBanner = null,
      sS2GoogleAssistantTutorialBanner = null,
      selteRixSection = null,
      devicesSections = listOf(
        soothingChildSection
      ),
      previewState = previewState,
    )), onEvent = {})
  }

  /**
   * Minimal loaded fixture: no banners, no SelteRix section, one shared section and a null
   * `previewState`.
   */
  private val noPhonesPreview: @Composable () -> Unit = { NoPhonesPreview() }

  @Composable
  @Suppress("UnusedPrivateMember")
  private fun NoPhonesPreview() {
    // Passing null for `previewState` exercises the loaded state without that field, as in the
    // sunset-coming preview.
    DashboardScreenContent(state = DashboardScreenState(DashboardScreenState.DashboardLoadingState.LoadedState(
      inviteFamilyMemberBanner = null,
      sS2GoogleAssistantTutorialBanner = null,
      selteRixSection = null,
      devicesSections = listOf(
        calraZoSection,
      ),
      previewState = null,
    )), onEvent = {})
  }

  /**
   * Combines only the Google Assistant tutorial banner with the soothing section.
   */
  private val deviceListPreview: @Composable () -> Unit = { DeviceListPreview() }

  @Composable
  @Suppress("UnusedPrivateMember")
  private fun DeviceListPreview() {
    // Both `inviteFamilyMemberBanner` and `selteRixSection` are null, so the only variable beyond
    // the shared section is the tutorial banner.
    DashboardScreenContent(state = DashboardScreenState(DashboardScreenState.DashboardLoadingState.LoadedState(
      inviteFamilyMemberBanner = null,
      sS2GoogleAssistantTutorialBanner = DashboardScreenState.GoogleAssistantTutorialBanner,
      selteRixSection = null,
      devicesSections = listOf(
        soothingSection,
      ),
      previewState = previewState
    )), onEvent = {})
  }

  /**
   * Uses the swing section alone, with no banners and no SelteRix section.
   */
  private val emptyDeviceListPreview: @Composable () -> Unit = { EmptyDeviceListPreview() }

  @Composable
  @Suppress("UnusedPrivateMember")
  private fun EmptyDeviceListPreview() {
    // Only the swing section, with no banners and no SelteRix block.
    DashboardScreenContent(state = DashboardScreenState(DashboardScreenState.DashboardLoadingState.LoadedState(
      inviteFamilyMemberBanner = null,
      sS2GoogleAssistantTutorialBanner = null,
      selteRixSection = null,
      devicesSections = listOf(
        swingSection,
      ),
      previewState = previewState
    )), onEvent = {})
  }

  /**
   * Mirrors the device-list preview but swaps the tutorial banner for the invite-family-member
   * banner, so the two banners can be compared over the same section.
   */
  private val alertPreview: @Composable () -> Unit = { AlertPreview() }

  @Composable
  @Suppress("UnusedPrivateMember")
  private fun AlertPreview() {
    DashboardScreenContent(state = DashboardScreenState(DashboardScreenState.DashboardLoadingState.LoadedState(
      inviteFamilyMemberBanner = DashboardScreenState.InviteFamilyMemberBanner,
      sS2GoogleAssistantTutorialBanner = null,
      selteRixSection = null,
      devicesSections = listOf(
        soothingSection,
      ),
      previewState = previewState
    )), onEvent = {})
  }

  /**
   * Despite its name, this preview drives the screen with the loading state, not a loaded state.
   */
  private val noAlertPreview: @Composable () -> Unit = { NoAlertPreview() }

  @Composable
  @Suppress("UnusedPrivateMember")
  private fun NoAlertPreview() {
    // `LoadingState` carries no data, so this fixture needs none of the shared sections.
    DashboardScreenContent(state = DashboardScreenState(DashboardScreenState.DashboardLoadingState.LoadingState),
      onEvent = {})
  }

  /**
   * Drives the screen with the error state.
   */
  private val placeholderPreview: @Composable () -> Unit = { PlaceholderPreview() }

  @Composable
  @Suppress("UnusedPrivateMember")
  private fun PlaceholderPreview() {
    // `ErrorState` is a data-free case like `LoadingState`, so this is the whole fixture.
    DashboardScreenContent(state = DashboardScreenState(DashboardScreenState.DashboardLoadingState.ErrorState),
      onEvent = {})
  }

  /**
   * Drives the screen with the empty state.
   */
  private val notificationPreview: @Composable () -> Unit = { NotificationPreview() }

  @Composable
  @Suppress("UnusedPrivateMember")
  private fun NotificationPreview() {
    // `EmptyState` takes one argument, and this preview passes null for it.
    DashboardScreenContent(state = DashboardScreenState(DashboardScreenState.DashboardLoadingState.EmptyState(null)),
      onEvent = {})
  }
}
