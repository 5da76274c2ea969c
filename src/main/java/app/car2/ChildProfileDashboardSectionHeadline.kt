/*
 * Draws a dashboard headline row with a 40 dp avatar followed by either the child's details or a
 * fallback title when no child is given. The public composable works out the image URL and passes
 * it to the image helper. That helper loads the URL remotely, or shows a padded baby icon when the
 * URL is null. The content helper puts the name above a line of birthday, height and weight.
 */
package app.car2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.pelrano.selterix.common.ui.R
import app.child.profile.ChildUiItem
import identifiers.ImageResourceSource
import app.image.pickClosestUrl
import identifiers.ImageSize
import app.defaults.ThemeColors
import iconset.BluetoothState
import app.ui.components.Separator
import icons.babyIcon

@Composable
fun ChildProfileDashboardSectionHeadline(
    modifier: Modifier = Modifier,
    child: ChildUiItem? = null
) {
    // Keyed on child, so the closest-size URL lookup reruns only when a different child arrives,
    // not on every recomposition. A null child or a null image gives a null URL and so the
    // fallback icon.
    val imageUrl = remember(child) {
        child?.image?.pickClosestUrl(ImageSize.URL304)
    }
    
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ChildProfileDashboardSectionHeadlineImage(url = imageUrl)
        
        // Without a child, the details give way to the no-child section title, while the image
        // slot still shows the icon.
        if (child != null) {
            ChildProfileDashboardSectionHeadlineContent(
                name = child.name,
                birthday = child.birthday,
                weight = child.weight,
                height = child.height
            )
        } else {
            Text(
                text = stringResource(id = R.string.dashboard_no_child_assigned_devices_section_name),
                color = ThemeColors.colors.textPrimary,
                style = ThemeColors.typography.headline
            )
        }
    }
}

@Composable
private fun ChildProfileDashboardSectionHeadlineContent(
    name: String,
    birthday: String,
    weight: String?,
    height: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = name,
            color = ThemeColors.colors.textPrimary,
            style = ThemeColors.typography.headline
        )

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = birthday,
                color = ThemeColors.colors.textSecondary,
                style = ThemeColors.typography.body
            )

            // Each optional value adds its own separator just before it, so a missing height or
            // weight leaves no stray divider. With both present, the line reads birthday, height,
            // weight.
            if (height != null) {
                Separator(modifier = Modifier.padding(horizontal = 8.dp))
                Text(
                    text = height,
                    color = ThemeColors.colors.textSecondary,
                    style = ThemeColors.typography.body
                )
            }

            if (weight != null) {
                Separator(modifier = Modifier.padding(horizontal = 8.dp))
                Text(
                    text = weight,
                    color = ThemeColors.colors.textSecondary,
                    style = ThemeColors.typography.body
                )
            }
        }
    }
}

@Composable
private fun ChildProfileDashboardSectionHeadlineImage(
    modifier: Modifier = Modifier,
    url: String?
) {
    if (url != null) {
        // Cropped and clipped to the avatar shape, so an image of any aspect ratio fills the 40 dp
        // square.
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = modifier
                .size(40.dp)
                .clip(ThemeColors.shapes.avatar),
            contentScale = ContentScale.Crop
        )
    } else {
        // The 4 dp padding inside the 40 dp box leaves 32 dp for the icon, and unlike the photo it
        // is not clipped.
        Image(
            BluetoothState.babyIcon,
            contentDescription = null,
            modifier = modifier
                .size(40.dp)
                .padding(4.dp)
        )
    }
}
