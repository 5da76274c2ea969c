/*
 * Declares the family member store operations, including a default replaceAll that upserts a list
 * and then deletes every member whose id is not in it.
 */
package app.batch

import app.family.model.FamilyMemberEntity
import kotlinx.coroutines.flow.Flow

public interface FamilyMemberDao {
  public suspend fun getAllMembers(): List<FamilyMemberEntity>

  public fun observeAllMembers(): Flow<List<FamilyMemberEntity>>

  public suspend fun upsertAll(users: List<FamilyMemberEntity>)

  public suspend fun deleteNotIn(ids: List<String>)

  /**
   * Order matters: upserting first and then deleting ids not in users leaves the table holding
   * exactly users. With an empty list, deleteNotIn is called with no ids at all.
   */
  public suspend fun replaceAll(users: List<FamilyMemberEntity>): Unit {
    upsertAll(users)
    deleteNotIn(users.map { it.id })
  }
}
