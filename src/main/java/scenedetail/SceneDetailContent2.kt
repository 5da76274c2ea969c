/*
 * Draws the scene editing screen as a stateless composable. Every value it shows comes in as a
 * parameter, and every user action becomes a SceneDetailEvent sent to the single handleAction
 * callback. Changes therefore happen in whatever owns handleAction and reach this screen only as
 * new parameter values on the next recomposition. A top bar holds the title and a close button.
 * Below it, one scrolling column shows photo, name, lights, sounds, duration, icon and category
 * sections in a fixed order, ending with the save button.
 */
package scenedetail

import actionbutton.ActionButtonDefaults
import actionbutton.ButtonState
import actionbutton.SmallFilledActionButton
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.scene.component.CategorySection
import app.scene.component.IconSection
import app.scene.component.NameSection
import app.scene.component.PhotoSection
import app.scene.component.DurationSection
import app.scenedetail.LightsSetupCard
import app.evrero.sound.SoundsSetupCard
import com.pelrano.selterix.feature.evrero.impl.R
import kotlinx.collections.immutable.toPersistentList
import evrero.SceneCategory
import evrero.SceneDuration
import evrero.SceneIconItem
import evrero.EvreRoScene
import evrero.button.evreRoFilledButtonColors
import sceneoptions.SceneOptions
import theme.AppTheme

/**
 * The edited values (preset, category) are read from scene, while initialScene is consulted only
 * for whether its sceneId is null and whether it is predefined. Its isPredefined flag picks the
 * save button label, "save as new" for a predefined scene and "save" otherwise. The button's
 * appearance follows buttonState, and a click always sends SaveClick. scrollState is passed in
 * rather than created here, so the caller owns the scroll position.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun drawSceneDetail(
    photoConfig: SceneOptions,
    enabled: Boolean,
    sceneName: String,
    nameEnabled: Boolean,
    scene: EvreRoScene,
    initialScene: EvreRoScene,
    duration: SceneDuration,
    selectedIcon: SceneIconItem,
    buttonState: ButtonState,
    handleAction: (SceneDetailEvent) -> Unit,
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
) {
    // imePadding on the Scaffold shrinks the whole screen while the keyboard is open, so the
    // scrolling column can still reach the lower sections. contentWindowInsets is limited to the
    // status bar, so paddingValues carries only the top bar and status bar space. The navigation
    // bar inset is added inside the column after verticalScroll, so it pads the end of the
    // scrolled content instead of shrinking the viewport.
    Scaffold(
        modifier = modifier.imePadding(),
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        // A blank name falls back to the "create new scene" title
                        text = sceneName.takeUnless { it.isBlank() }
                            ?: stringResource(R.string.soothing_handle_custom_scene_create_new_scene),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.titleLarge,
                    )
                },

                navigationIcon = {
                    IconButton(
                        onClick = { handleAction(SceneDetailEvent.DismissClick) },
                    ) {
                        // With a null contentDescription the close button has no spoken label of
                        // its own. Its click sends DismissClick and leaves the closing to
                        // handleAction's owner.
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = AppTheme.colors.background,
                    navigationIconContentColor = AppTheme.colors.onBackground,
                    titleContentColor = AppTheme.colors.onBackground,
                ),
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(scrollState)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top
        ) {

            // Choosing a listed photo option sends PhotoSelected carrying that option, while the
            // add-custom action sends PhotoClick with no data. This section gets only top padding,
            // so it spans the full width, unlike the inset cards below.
            PhotoSection(
                photoConfig = photoConfig,
                onPhotoOptionClick = { handleAction(SceneDetailEvent.PhotoSelected(it)) },
                onAddCustomClick = { handleAction(SceneDetailEvent.PhotoClick) },
                hasError = enabled,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
            )

            // Each edit sends NameChanged, and the text shown comes back only through sceneName,
            // which also feeds the top bar title. nameEnabled is passed through as isCustom.
            NameSection(
                name = sceneName,

                onNameChange = { handleAction(SceneDetailEvent.NameChanged(it)) },
                isCustom = nameEnabled,
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
            )

            // Effect and brightness come from scene.preset, not initialScene. The card is enabled
            // only when initialScene has a sceneId; with a null sceneId it is shown disabled.
            LightsSetupCard(
                selectedLights = scene.preset.lightsEffect,
                onPresetSelect = { handleAction(SceneDetailEvent.LightModeChanged(it)) },
                onLightsOnOffClick = { handleAction(SceneDetailEvent.LightPreviewClick) },
                brightness = scene.preset.lightsBrightness,
                onBrightnessChange = { handleAction(SceneDetailEvent.BrightnessChanged(it)) },
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .fillMaxWidth(),
                enabled = initialScene.sceneId != null,
            )

            // The same sceneId check as the lights card drives isExpanded here instead of enabled.
            // For example, a non-null initialScene.sceneId opens this card expanded.
            SoundsSetupCard(
                selectedEffect = scene.preset.soundEffect,
                onEffectSelect = { handleAction(SceneDetailEvent.SoundEffectChanged(it)) },
                onSoundsOnOffClick = { handleAction(SceneDetailEvent.SoundPreviewClick) },
                volume = scene.preset.soundVolume,
                onVolumeChange = { handleAction(SceneDetailEvent.SoundVolumeChanged(it)) },
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .fillMaxWidth(),
                isExpanded = initialScene.sceneId != null,
            )

            // The duration comes from its own parameter, not from scene, and each selection sends
            // DurationChanged.
            DurationSection(
                duration = duration,
                onDurationSelect = { handleAction(SceneDetailEvent.DurationChanged(it)) },
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .fillMaxWidth(),
            )

            // Like duration, the selected icon is a separate parameter, and a click sends
            // IconSelected with the clicked item. Top-only padding keeps it full width, matching
            // the photo section.
            IconSection(
                selectedIcon = selectedIcon,
                onIconClick = { handleAction(SceneDetailEvent.IconSelected(it)) },
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
            )

            // Every SceneCategory entry is offered, in declaration order, as an immutable
            // persistent list. The highlighted category is read from scene.category.
            CategorySection(
                allCategories = SceneCategory.entries.toPersistentList(),
                selectedCategory = scene.category,
                onCategoryClick = { category ->
                    handleAction(SceneDetailEvent.CategorySelected(category))
                },
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .fillMaxWidth(),
            )

            // Save
            SmallFilledActionButton(
                text = stringResource(
                    if (initialScene.isPredefined) R.string.soothing_handle_custom_scene_save_as_new
                    else R.string.soothing_handle_custom_scene_save
                ),
                onClick = { handleAction(SceneDetailEvent.SaveClick) },
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                state = buttonState,
                colors = ActionButtonDefaults.evreRoFilledButtonColors(),
            )
        }

    }

}
