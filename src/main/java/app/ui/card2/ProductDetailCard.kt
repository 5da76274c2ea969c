/*
 * Renders a clickable rounded product card: an image tile, a title with an optional subtitle, and
 * caller-supplied trailing content in one row. ProductDetailCard picks the tile background from
 * the DetailImage variant and hands it to ProductImage, which picks what to draw inside the tile.
 * All colors come from one ProductDetailCardColors value. Its statusColor serves both the subtitle
 * text and the background of tiles that show no loaded image.
 */
package app.ui.card2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.card2.DetailImage.DetailImageModel
import app.ui.card2.DetailImage.DetailImagePlaceholder
import app.ui.card2.DetailImage.IconVector
import app.ui.component2.ProgressBar
import coil.compose.rememberAsyncImagePainter

@Composable
fun ProductDetailCard(name: String, productDetailImage: DetailImage, modifier: Modifier = Modifier, subtitle: String? = null, enabled: Boolean = true, colors: ProductDetailCardColors = ProductDetailCardDefaults.colors(), content: @Composable () -> Unit = {}, onClick: () -> Unit = {}
) {
    val cardShape = RoundedCornerShape(24.dp)
    // Only the two container colors are overridden, and the other card colors keep their
    // CardDefaults values; when enabled is false, disabledContainerColor replaces containerColor.
    Card(onClick = onClick, modifier = modifier, enabled = enabled,
        shape = cardShape,
        colors = CardDefaults.cardColors().copy(containerColor = colors.containerColor,
                disabledContainerColor = colors.disabledContainerColor))
    {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically)
        {
            // Only loaded images use the dedicated image background
            val imageBackground = when (productDetailImage) {
                is DetailImageModel -> colors.imageBackgroundColor
                // The when covers every variant of the sealed interface, so a new DetailImage
                // variant will not compile here until it gets a background.
                DetailImagePlaceholder, is IconVector -> colors.statusColor
            }
            ProductImage(productDetailImage, imageBackground, Modifier.size(56.dp))
            // With weight 1f, the text column takes only the width left after the tile and
            // content(), so a long name is cut with an ellipsis instead of pushing content() out.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = name, color = colors.titleColor, overflow = TextOverflow.Ellipsis, maxLines = 1, style = AppTheme.typography.title)
                subtitle?.let {
                    // Unlike the title, the subtitle has no line limit, so it can wrap and make
                    // the card taller.
                    Text(text = it, color = colors.statusColor, style = AppTheme.typography.subtitle)
                }
            }
            content()
        }
    }
}

@Composable
private fun ProductImage(productDetailImage: DetailImage, backgroundColor: Color, modifier: Modifier = Modifier) {
    Surface(modifier = modifier, shape = RoundedCornerShape(16.dp), color = backgroundColor) {
        // Every variant draws inside the same 16dp-rounded tile; Crop makes a non-square image
        // fill it.
        when (productDetailImage) {
            is DetailImageModel -> Image(painter = rememberAsyncImagePainter(productDetailImage.imageUri), contentDescription = null, contentScale = ContentScale.Crop)
            // The 48x12dp progress bar fits inside the 56dp tile passed in by the card.
            DetailImagePlaceholder -> ProgressBar(modifier = Modifier.size(width = 48.dp, height = 12.dp), color = AppTheme.colors.placeholder)
            is IconVector -> Icon(imageVector = productDetailImage.icon, contentDescription = null, tint = AppTheme.colors.icon, modifier = Modifier.padding(8.dp))
        }
    }
}
