/*
 * Lays out the player body inside the given padding and fills the remaining space. It dims that
 * space with a translucent overlay when the player is not editable. It then opens a
 * BoxWithConstraints and hands its scope to BoxWithConstraintsLambda, which passes the measured
 * height on to PlayerContentLambda.
 */
package evrero.player

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.player.PlayerConfigWithScene
import app.player.PlayerLists
import app.defaults.ThemeColors

internal class PaddingLambda(
    private val isEditable: Boolean,
    private val config: PlayerConfigWithScene,
    private val isCompact: Boolean,
    private val showHeader: Boolean,
    private val onSceneSelected: (SceneAction) -> Unit,
    private val lists: PlayerLists,
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        ContentWithPadding(padding)
    }

    @Composable
    fun ContentWithPadding(padding: PaddingValues) {
        // This is the theme background at 40 percent opacity. It is read during composition,
        // outside the draw block, and the draw block captures it.
        val overlayColor = ThemeColors.current.background.copy(alpha = 0.4f)
        // Padding comes before fillMaxSize, so the box fills only the area left inside the
        // padding.
        val baseModifier = Modifier.padding(padding)
            .fillMaxSize()
        // A translucent overlay is drawn over the content unless the flag is set.
        val modifier =
            if (isEditable) baseModifier else baseModifier.drawWithContent { drawOverlay(overlayColor, this) }

        BoxWithConstraints(modifier = modifier) {
            BoxWithConstraintsLambda(
                config = config,
                isEditable = isEditable,
                isCompact = isCompact,
                showHeader = showHeader,
                onSceneSelected = onSceneSelected,
                lists = lists,
            ).ComposeBox(this)
        }
    }

    /**
     * The content is drawn first and the rect second, so the tint covers everything drawn.
     * Swapping the two calls would hide the tint beneath the content.
     */
    private fun drawOverlay(color: Color, scope: ContentDrawScope) {
        scope.drawContent()
        scope.drawRect(color)
    }
}
