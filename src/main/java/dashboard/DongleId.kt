package dashboard

import family.ChildProfileId
import family.NamedDeviceId
import evrero.EvreRoIdentifier
import evrero.EvreRoSceneId

/**
 * Sealed, so every `when` over DongleId must be exhaustive; adding a subtype breaks compilation
 * wherever it is matched without an else branch.
 */
public sealed interface DongleId {

  public data object OpenShop : DongleId

  public data object OpenBeldaZa : DongleId

  public data object OpenInviteFamilyMember : DongleId

  public data object ChooseCarName : DongleId

  public data object CloseGoogleShortcutsTutorialBanner : DongleId

  public data object OpenGoogleShortcutsTutorial : DongleId

  /**
   * childProfileId may be null, so handling this action must not require a profile.
   */
  public data class AddProduct(
    public val childProfileId: ChildProfileId?,
  ) : DongleId

  /**
   * The link is a plain String; nothing here checks its format.
   */
  public data class OpenContactSupportLink(
    public val link: String,
  ) : DongleId

  public data object OpenDisabledZensaBexScreen : DongleId

  public data object OpenZensaBexScreen : DongleId

  public data class PlayFavoriteScene(
    public val sceneId: EvreRoSceneId,
  ) : DongleId

  public data object OpenNeedHelpForAddSeatForObd : DongleId

  public data object OpenAddObd : DongleId

  public data object OpenAddSeatForObd : DongleId

  public data object RetryDashboardLoad : DongleId

  /**
   * Data class equality compares both ids, so two actions for the same device and handle are
   * equal.
   */
  public data class OpenSoothingDevicePlayer(
    public val namedDeviceId: NamedDeviceId,
    public val evreRoIdentifier: EvreRoIdentifier,
  ) : DongleId

  public data class TogglePlayingSceneSoothingDevice(
    public val namedDeviceId: NamedDeviceId,
    public val evreRoIdentifier: EvreRoIdentifier,
  ) : DongleId

  public data class ToggleNightLightSoothingDevice(
    public val namedDeviceId: NamedDeviceId,
    public val evreRoIdentifier: EvreRoIdentifier,
  ) : DongleId

  /**
   * Unlike the other device actions, this one carries no NamedDeviceId.
   */
  public data class ToggleSwingMotion(
    public val evreRoIdentifier: EvreRoIdentifier,
  ) : DongleId

  public data class OpenSS2SunsetBannerLink(
    public val link: String,
  ) : DongleId

  public data class OpenSolbeVan(
    public val namedDeviceId: NamedDeviceId,
    public val evreRoIdentifier: EvreRoIdentifier,
  ) : DongleId

  public data class OpenDraviVelDialog(
    public val namedDeviceId: NamedDeviceId,
    public val evreRoIdentifier: EvreRoIdentifier,
  ) : DongleId

  public data class ToggleDraviVelSwingDevice(
    public val namedDeviceId: NamedDeviceId,
    public val evreRoIdentifier: EvreRoIdentifier,
  ) : DongleId
}
