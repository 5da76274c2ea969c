/*
 * Declares child-profile storage: ItemStore operations plus finding one profile by id.
 */
package app.batch

import app.family.model.ChildProfileEntity
import family.ChildProfileId

interface ChildProfileDao : ItemStore<ChildProfileEntity> {
  suspend fun find(id: ChildProfileId): ChildProfileEntity?
}
