/*
 * Shows a dialog pinned to the bottom of the screen that lists devices and reports which device
 * the user picks. The dialog turns the map of device identifiers to optional child profiles into a
 * list of pairs and draws one private row per pair. Each row sees only the child profile, and the
 * dialog wraps the identifier in that row's click lambda. Tapping a row calls onDeviceClick
 * without closing the dialog, while a dismiss request and the Cancel button both call onDismiss,
 * so the caller decides when the dialog goes away.
 */
package dashboard

import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import family.ChildProfile
import coil.compose.AsyncImage
import com.pelrano.selterix.R
import actionbutton.ActionButtonDefaults
import actionbutton.SmallTextActionButton
import evrero.EvreRoIdentifier
import iconset.BluetoothState
import icons.babyIcon
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import theme.AppTheme

/**
 * usePlatformDefaultWidth is false so the Surface below can fill the window width minus its own
 * 16dp side padding, instead of the platform's narrower dialog width.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectDeviceForFavoriteScenePlayDialog(
    devices: ImmutableMap<EvreRoIdentifier, ChildProfile?>,
    onDeviceClick: (EvreRoIdentifier) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each map entry becomes an (identifier, profile) pair so LazyColumn can take a list, and rows
    // follow the map's iteration order. Nothing remembers this list, so it is rebuilt on every
    // recomposition of the dialog.
    val deviceList = devices.toList().toImmutableList()
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // The dialog's content view sits inside the dialog window's view, and that view's parent
        // is read here. If the parent is not a DialogWindowProvider, as? gives null and the
        // gravity step below does nothing.
        val dialogWindowProvider = LocalView.current.parent as? DialogWindowProvider
        // Anchors the dialog window to the bottom of the screen.
        SideEffect {
            val window = dialogWindowProvider?.window
            window?.setGravity(Gravity.BOTTOM)
        }

        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(28.dp),
            color = AppTheme.colors.background,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    text = stringResource(R.string.dashboard_soothing_handle_favorite_banner_title),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                // A weight with fill = false lets the list be only as tall as its rows but never
                // taller than the space left over. With many devices the list scrolls while the
                // title and Cancel button stay on screen.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, fill = false)
                ) {
                    // The pair is destructured so that only the profile goes to the row, while the
                    // identifier is captured in the click lambda and passed to onDeviceClick.
                    items(deviceList) { (device, child) ->
                        SelectDeviceForFavoriteScenePlayRow(
                            modifier = Modifier.fillMaxWidth(),
                            child = child,
                            onClick = { onDeviceClick(device) },
                        )
                    }
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp)
                ) {
                    SmallTextActionButton(
                        stringResource(R.string.cancel_dialog),
                        onDismiss,
                        Modifier.align(Alignment.CenterEnd),
                        colors = ActionButtonDefaults.textButtonColors(AppTheme.colors.primary),
                    )
                }
            }
        }
    }
}

/**
 * Draws one tappable device row, with a 56dp rounded thumbnail on the left and two single-line
 * texts on the right. The whole padded row, not just the text, responds to clicks because
 * clickable comes before padding.
 */
@Composable
private fun SelectDeviceForFavoriteScenePlayRow(
    modifier: Modifier = Modifier,
    child: ChildProfile?,
    onClick: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(16.dp))
        ) {
            // A null profile and a profile without a main image both give null here, and both fall
            // through to the placeholder icon.
            val url152 = child?.mainImage?.url152
            if (url152 != null) {
                AsyncImage(
                    model = url152,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // The placeholder is drawn at 40dp and centred, so it sits inside the 56dp clipped
                // box instead of filling it the way the cropped photo does.
                Image(
                    BluetoothState.babyIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.Center)
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp)
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.dashboard_soothing_handle_favorite_banner_subtitle_connected),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // A device with no assigned child, or a child with a null name, shows the fallback
            // string in place of a name.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = child?.name ?: stringResource(R.string.dashboard_no_child_assigned_devices_section_name),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
