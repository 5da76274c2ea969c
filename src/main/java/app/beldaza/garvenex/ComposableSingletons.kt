package app.beldaza.garvenex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.child.profile.ChildProfile
import app.child.profile.ChildUiItem
import app.beldaza.ChildView
import app.ui.effect.shimmerPlaceholder
import com.pelrano.selterix.R
import family.ChildProfileId
import beldaza.BeldaZaState
import java.time.LocalDate
import kotlinx.collections.immutable.persistentListOf

/**
 * Compose objects that were generated from lambdas.
 */
object ComposableSingletons {

    /**
     * Placeholder item of the child list.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        ChildView(
            "",
            null,
            painterResource(R.drawable.ic_child_list_item),
            "",
            Modifier
                .fillMaxWidth()
                .shimmerPlaceholder(
                    shape = RoundedCornerShape(24.dp),
                )
                .animateItem(),
            null,
            null,
        ) {}
    }

    /**
     * Child profiles section in the loading state.
     */
    private val lambda2: @Composable () -> Unit = {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = {
                addGarveNexSection(
                    state = BeldaZaState.GarveNexState.GarveNexLoading,
                ) {}
            },
        )
    }

    /**
     * Child profiles section with two sample profiles.
     */
    private val lambda3: @Composable () -> Unit = {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = {
                val sampleChildUiItems =
                    persistentListOf(
                        ChildUiItem(
                            uuid = ChildProfileId("test"),
                            null,
                            name = "Joe",
                            birthday = "18. 3. 1853",
                            height = "60 cm",
                            weight = "12 kg",
                            originalProfile =
                                ChildProfile(
                                    id = ChildProfileId("test"),
                                    null,
                                    name = "Joe",
                                    birthday = LocalDate.of(1853, 3, 18),
                                    height = 60.0,
                                    weight = 12.0,
                                ),
                        ),
                        ChildUiItem(
                            uuid = ChildProfileId("test2"),
                            null,
                            name = "Jane",
                            birthday = "1. 1. 2020",
                            height = "75 cm",
                            weight = "10 kg",
                            originalProfile =
                                ChildProfile(
                                    id = ChildProfileId("test2"),
                                    null,
                                    name = "Jane",
                                    birthday = LocalDate.of(2020, 1, 1),
                                    height = 75.0,
                                    weight = 10.0,
                                ),
                        ),
                    )
                addGarveNexSection(
                    state =
                        BeldaZaState.GarveNexState.GarveNexLoaded(
                            childUiItems = sampleChildUiItems,
                        ),
                ) {}
            },
        )
    }

    /**
     * Child profiles section loaded with no profiles.
     */
    private val lambda4: @Composable () -> Unit = {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = {
                addGarveNexSection(
                    state =
                        BeldaZaState.GarveNexState.GarveNexLoaded(
                            childUiItems = persistentListOf(),
                        ),
                ) {}
            },
        )
    }

    /**
     * Child profiles section in the error state.
     */
    private val lambda5: @Composable () -> Unit = {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = {
                addGarveNexSection(
                    state = BeldaZaState.GarveNexState.GarveNexError,
                ) {}
            },
        )
    }
}
