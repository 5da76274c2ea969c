/*
 * Draws the add icon for the create-preset action, with a localized content description that
 * accessibility services can read out.
 */
package evrero.player

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelrano.selterix.feature.evrero.impl.R

internal class CreatePresetActionLambda private constructor() {

    @Composable
    operator fun invoke() {
        Content()
    }

    @Composable
    fun Content() {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = stringResource(R.string.soothing_handle_player_create_new_preset),
        )
    }

    companion object {
        /**
         * This is the one shared instance. The constructor is private, so ComposableSingletons and
         * any other caller must go through this object.
         */
        val instance: CreatePresetActionLambda = CreatePresetActionLambda()
    }
}
