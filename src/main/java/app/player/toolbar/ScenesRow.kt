package app.player.toolbar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.view.HapticFeedbackConstantsCompat
import androidx.core.view.ViewCompat
import app.defaults.ThemeColors
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState
import evrero.EvreRoScene
import evrero.EvreRoSceneId

/**
 * A titled horizontal row of EvreRo scenes with drag-to-reorder
 * support.
 *
 * While a drag is in progress the row's local copy of [scenes] is reordered;
 * when the drag stops, [onReorder] receives the new order of scene ids.
 *
 * @param title            Visible section title rendered above the row.
 * @param editable         Passed on to each [SceneCard].
 * @param scenes           The ordered list of scenes to display.
 * @param onFavoriteClick  Callback invoked when a scene's favorite control
 *                         is tapped.
 * @param onSceneClick     Callback invoked when a scene card is tapped.
 * @param onReorder        Callback invoked when a drag stops, with the new
 *                         list of scene IDs.
 * @param modifier         Optional [Modifier] for the container.
 * @param enabled          Whether the scenes can be dragged to reorder.
 */
@Composable
fun EvreRoScenesRow(
	title: String,
	editable: Boolean,
	scenes: PersistentList<EvreRoScene>,
	onFavoriteClick: (EvreRoSceneId) -> Unit,
	onSceneClick: (EvreRoSceneId) -> Unit,
	onReorder: (List<EvreRoScene>) -> Unit,
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
) {
	// Keyed on scenes, so a new list from the caller replaces the local order, including any moves
	// not yet reported. Between updates, drag moves live only in this copy.
	var scenesState by remember(scenes) { mutableStateOf(scenes) }
	val view = LocalView.current

	// Drag-to-reorder state for the row. Moves are applied to the local
	// list; the caller is notified once the drag stops.
	val listState = rememberLazyListState()
	// from and to are positions in scenesState. Moving from 0 to 2 in [A, B, C] removes A to give
	// [B, C], then inserts at 2 to give [B, C, A]. Each step of a drag ticks once.
	val reorderableState = rememberReorderableLazyListState(listState) { from, to ->
		val current = scenesState.toMutableList()
		val moved = current.removeAt(from.index)
		current.add(to.index, moved)
		scenesState = current.toPersistentList()
		ViewCompat.performHapticFeedback(view, HapticFeedbackConstantsCompat.CLOCK_TICK)
	}

	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.spacedBy(8.dp),
	) {
		// Section label
		Text(
			text = title,
			modifier = Modifier.padding(start = 16.dp),
			color = ThemeColors.colors.sectionTitle,
			style = ThemeColors.typography.sectionTitle,
		)

		// -- Reorderable scene list ---------------------------------------
		LazyRow(
			modifier = Modifier.fillMaxWidth(),
			state = listState,
			contentPadding = PaddingValues(horizontal = 16.dp),
			horizontalArrangement = Arrangement.spacedBy(8.dp),
		) {
			// The key must be non-null and unique per scene, and must equal the key given to
			// ReorderableItem so the dragged card can be tracked across moves. A scene without a
			// sceneId throws here.
			items(
				items = scenesState,
				key = { it.sceneId ?: throw IllegalArgumentException("Required value was null.") },
			) { scene ->
				val sceneId = requireNotNull(scene.sceneId)

				// isDragging is true only for the card being moved. Its zIndex animates between 0
				// and 1.
				ReorderableItem(
					reorderableState,
					sceneId,
					enabled = enabled,
				) { isDragging ->
					// Keeps the dragged card above its neighbours.
					val dragZIndex = animateFloatAsState(targetValue = if (isDragging) 1f else 0f)

					// The whole card is the drag handle only while enabled. editable is passed on
					// to the card separately and does not affect dragging.
					PlayerSceneCard(
						scene = scene,
						onAddFavoriteClick = { scene.sceneId?.let(onFavoriteClick) },
						onSceneClick = { scene.sceneId?.let(onSceneClick) },
						modifier = Modifier
							.zIndex(dragZIndex.value)
							.then(
								if (enabled)
									Modifier.draggableHandle(
										onDragStarted = {
											ViewCompat.performHapticFeedback(view, HapticFeedbackConstantsCompat.LONG_PRESS)
										},
										onDragStopped = {
											ViewCompat.performHapticFeedback(view, HapticFeedbackConstantsCompat.CONFIRM)
											// Report the new order to the caller
											onReorder(scenesState)
										},
									)
								else Modifier
							),
						enabled = editable,
					)
				}
			}
		}
	}
}
