/*
 * Holds composable lambdas as fixed values. Two of them show the custom scene duration dialog's
 * title and subtitle from string resources. Three call duration UI with fixed inputs and empty
 * callbacks. The private lambdas run those three inside a CompositionLocalProvider that supplies a
 * new UnitLabelFormatter as LocalUnitLabelFormatter, so anything inside that reads the local gets
 * a formatter without needing an outer provider.
 */
package app.scene.component

import Wf.u_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.format.LocalUnitLabelFormatter
import app.format.UnitLabelFormatter
import com.pelrano.selterix.feature.evrero.impl.R
import l0.d_2
import evrero.SceneDuration

object DurationSectionLambdas {
  val dialogTitleLambda: @Composable (() -> Unit) = {
    Text(
      stringResource(
        R.string.soothing_handle_custom_scene_duration_dialog_title_android,
      ),
    )
  }

  /**
   * The d_2 receiver means this lambda can only be invoked on a d_2 instance, though the body
   * never uses it.
   */
  val dialogSubtitleLambda: @Composable (d_2.() -> Unit) = {
    Text(
      stringResource(
        R.string.soothing_handle_custom_scene_duration_dialog_subtitle_android,
      ),
    )
  }

  /**
   * Empty onDismiss and onSelect make any choice a no-op; the duration argument is u_2.o0 applied
   * to SceneDuration.all().
   */
  val iconSectionDefaultLambda: @Composable (() -> Unit) = {
    selectDurationDialog(
      duration = u_2.o0(SceneDuration.all()),
      onDismiss = {},
      onSelect = {},
    )
  }

  private val customIconPreviewLambda: @Composable () -> Unit = {
    CompositionLocalProvider(LocalUnitLabelFormatter provides UnitLabelFormatter()) {
      iconSectionDefaultLambda()
    }
  }

  val iconSectionFillLambda: @Composable (() -> Unit) = {
    durationSection(
      duration = SceneDuration.zero(),
      onDurationSelected = {},
      modifier = Modifier.fillMaxWidth(),
    )
  }

  private val zeroIconPreviewLambda: @Composable () -> Unit = {
    CompositionLocalProvider(LocalUnitLabelFormatter provides UnitLabelFormatter()) {
      iconSectionFillLambda()
    }
  }

  /**
   * Same as the fill variant except the input is SceneDuration.default() instead of zero().
   */
  val iconSectionAltLambda: @Composable (() -> Unit) = {
    durationSection(
      duration = SceneDuration.default(),
      onDurationSelected = {},
      modifier = Modifier.fillMaxWidth(),
    )
  }

  private val altIconPreviewLambda: @Composable () -> Unit = {
    CompositionLocalProvider(LocalUnitLabelFormatter provides UnitLabelFormatter()) {
      iconSectionAltLambda()
    }
  }
}
