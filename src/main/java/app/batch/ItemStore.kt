package app.batch

import kotlinx.coroutines.flow.Flow
import app.family.model.ChildProfileEntity
import family.ChildProfileId

interface ItemStore {

    val observeState: Flow<*>

    suspend fun find(id: String): ChildProfileEntity

    suspend fun submit(items: List<ChildProfileEntity>)

    suspend fun load()

    suspend fun remove(itemIds: List<ChildProfileId>)

    /** Submits the items, then passes their ids on to [remove]. */
    suspend fun submitItems(items: List<ChildProfileEntity>) {
        submit(items)

        // Runs only after submit returns; if submit throws, nothing is removed.
        remove(
            itemIds = items.map { it.id }
        )
    }
}
