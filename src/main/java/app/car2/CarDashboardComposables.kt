/*
 * Holds two composable lambdas for a car dashboard card. The first draws a car drawable inside an
 * animated visibility scope. The second places caller content in a padded, centered column.
 */
package app.car2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.R

object CarDashboardComposables {

    val iconContent: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        // The null content description marks the image as decorative, so accessibility services
        // skip it. The graphics layer turns it 270 degrees without changing its measured layout
        // size.
        Image(
            painter = painterResource(R.drawable.ic_car_motion_blur),
            contentDescription = null,
            modifier = Modifier
                .graphicsLayer(rotationZ = 270F)
        )
    }

    private val cardContent: @Composable ColumnScope.(content: @Composable (Modifier) -> Unit) -> Unit =
        @Composable {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The caller's slot gets a bare Modifier, so its layout comes only from the
                // column's 16dp horizontal padding and centering.
                it(Modifier)
            }
        }
}
