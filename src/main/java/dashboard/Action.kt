/*
 * Lists the actions the dashboard can dispatch as one closed hierarchy. Actions with no input are
 * singleton data objects, and actions that need context are data classes carrying the ids or link
 * they act on. Because data classes compare by value, two actions built from the same ids are
 * equal.
 */
package dashboard

import family.ChildProfileId
import family.NamedDeviceId
import evrero.EvreRoIdentifier
import evrero.EvreRoSceneId

/**
 * Sealed, so every `when` over Action must be exhaustive; adding a subtype breaks compilation
 * wherever it is matched without an else branch.
 */
public sealed interface Action {

  /**
   * As a data object this has one instance, so equality and identity checks agree, and its
   * toString is its plain name.
   */
  public data object OpenShop : Action

  public data object OpenBeldaZa : Action

  public data object OpenInviteFamilyMember : Action

  public data object ChooseCarName : Action

  public data object CloseGoogleShortcutsTutorialBanner : Action

  public data object OpenGoogleShortcutsTutorial : Action

  /**
   * The profile id is nullable, so handlers must accept an AddProduct that names no child.
   */
  public data class AddProduct(
    public val childProfileId: ChildProfileId?,
  ) : Action

  /**
   * The link is a plain String, unchecked here, and passes to the handler as given.
   */
  public data class OpenContactSupportLink(
    public val link: String,
  ) : Action

  public data object OpenDisabledZensaBexScreen : Action

  public data object OpenZensaBexScreen : Action

  public data class PlayFavoriteScene(
    public val sceneId: EvreRoSceneId,
  ) : Action

  public data object OpenNeedHelpForAddSeatForObd : Action

  public data object OpenAddObd : Action

  public data object OpenAddSeatForObd : Action

  public data object RetryDashboardLoad : Action

  public data class OpenSoothingDevicePlayer(
    public val namedDeviceId: NamedDeviceId,
    public val evreRoIdentifier: EvreRoIdentifier,
  ) : Action

  public data class TogglePlayingSceneSoothingDevice(
    public val namedDeviceId: NamedDeviceId,
    public val evreRoIdentifier: EvreRoIdentifier,
  ) : Action

  public data class ToggleNightLightSoothingDevice(
    public val namedDeviceId: NamedDeviceId,
    public val evreRoIdentifier: EvreRoIdentifier,
  ) : Action

  /**
   * Unlike the other device actions, this one carries only the EvreRoIdentifier, with no
   * NamedDeviceId.
   */
  public data class ToggleSwingMotion(
    public val evreRoIdentifier: EvreRoIdentifier,
  ) : Action

  public data class OpenSS2SunsetBannerLink(
    public val link: String,
  ) : Action

  public data class OpenSolbeVan(
    public val namedDeviceId: NamedDeviceId,
    public val evreRoIdentifier: EvreRoIdentifier,
  ) : Action

  public data class OpenDraviVelDialog(
    public val namedDeviceId: NamedDeviceId,
    public val evreRoIdentifier: EvreRoIdentifier,
  ) : Action

  public data class ToggleDraviVelSwingDevice(
    public val namedDeviceId: NamedDeviceId,
    public val evreRoIdentifier: EvreRoIdentifier,
  ) : Action
}
