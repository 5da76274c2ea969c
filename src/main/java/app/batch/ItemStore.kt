package app.batch

import family.ChildProfile
import family.ChildProfileId
import kotlinx.coroutines.flow.Flow

/**
 * Bulk store keyed by ChildProfileId, where replaceAll treats the given batch as the complete new
 * contents.
 */
interface ItemStore<E : ChildProfile> {
  suspend fun load(): List<E>

  fun observeState(): Flow<List<E>>

  suspend fun prepare(batch: List<E>)

  // Upserts the batch, then deletes every stored row whose id is not part of it.
  suspend fun replaceAll(batch: List<E>) {
    // Not atomic on its own: if submit fails, the upserted rows stay unless an override wraps both
    // calls in one transaction.
    prepare(batch)
    // An empty batch passes an empty id list, which removes every stored row.
    submit(batch.map { it.id })
  }

  suspend fun submit(ids: List<ChildProfileId>)
}
