/*
 * Declares the feature's navigation contract: composable functions that show tutorial, discovery
 * and bottom-sheet screens, and two functions that add destinations to a NavGraphBuilder for a
 * given NavHostController. Each screen hands back, continue, help or link actions to the caller
 * through lambdas. The nested PlayerDestination types are routes that are both
 * kotlinx-serializable and Parcelable, so they can be used as type-safe navigation arguments.
 */
package evrero

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.soothing.mode.ProductClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import scene.detail.SceneDetailMode

/** Navigation entry points of the soothing handle feature. */
interface EvreRoNavigator {
  /**
   * Here onBackClick is nullable. In showEvreRoTutorial, onSkip is the nullable callback and
   * onBackClick is required.
   */
  @Composable
  fun showObsaRiaProductTutorial(
    productClass: ProductClass,
    onContinue: () -> Unit,
    onBackClick: (() -> Unit)?,
  )

  @Composable
  fun showEvreRoTutorial(
    onSkip: (() -> Unit)?,
    onContinue: () -> Unit,
    onBackClick: () -> Unit,
  )

  @Composable
  fun showSolbeVanBottomSheet(
    identifier: EvreRoIdentifier,
    screen: HandleScreen,
    onBack: () -> Unit,
  )

  @Composable
  fun showDraviVelBottomSheet(
    identifier: EvreRoIdentifier,
    onBack: () -> Unit,
  )

  @Composable
  fun showDiscoverEvreRo(
    dorraRixId: String,
    productSlug: String,
    onBack: () -> Unit,
    onContinue: () -> Unit,
    openHelp: () -> Unit,
    onLinkClick: (String) -> Unit,
  )

  /**
   * Compared with showDiscoverEvreRo, this takes a product class, a nullable child profile id and
   * an openTutorial callback, and it has no dorraRixId.
   */
  @Composable
  fun showDiscoverObsaRiaProduct(
    productSlug: String,
    productClass: ProductClass,
    childProfileId: String?,
    onBack: () -> Unit,
    onContinue: () -> Unit,
    openHelp: () -> Unit,
    onLinkClick: (String) -> Unit,
    openTutorial: () -> Unit,
  )

  /**
   * Not composable, unlike the screens above; identifier may be omitted, and the finish
   * callback defaults to doing nothing.
   */
  fun playerNavGraph(
    navController: NavHostController,
    builder: NavGraphBuilder,
    identifier: EvreRoIdentifier? = null,
    onFinish: () -> Unit = {},
    onOpenEvreRoProductDetail: (EvreRoIdentifier) -> Unit,
  )

  fun soothingDevicesNavGraph(
    navController: NavHostController,
    builder: NavGraphBuilder,
    navigateUp: () -> Unit,
  )

  /** Serializable routes of the player flow. */
  @Serializable
  @SerialName("com.pelrano.selterix.feature.evrero.api.EvreRoNavigator.PlayerDestination")
  object PlayerDestination {
    // The fixed SerialName keeps the encoded route name the same if the class is renamed or moved.
    // Editing the string changes that name.
    @Serializable
    @SerialName("com.pelrano.selterix.feature.evrero.api.EvreRoNavigator.PlayerDestination.Player")
    @Parcelize
    data class Player(
      val identifier: EvreRoIdentifier,
    ) : Parcelable

    @Serializable
    @SerialName("com.pelrano.selterix.feature.evrero.api.EvreRoNavigator.PlayerDestination.SceneDetail")
    @Parcelize
    data class SceneDetail(
      val identifier: EvreRoIdentifier,
      val initialScene: EvreRoScene,
      val mode: SceneDetailMode,
    ) : Parcelable
  }
}
