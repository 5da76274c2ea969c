/*
 * Room entity with one row per SceneType, since type is the primary key, holding that group's
 * scene id list and an optional last sync time.
 */
package app.evrero

import androidx.room.ColumnInfo
import androidx.room.Entity
import evrero.EvreRoSceneId
import java.time.OffsetDateTime

@Entity(tableName = "EvreRoSceneState", primaryKeys = ["type"])
data class SceneState(
    @ColumnInfo val type: SceneType,
    @ColumnInfo val scenes: SceneHolder,
    @ColumnInfo val lastSyncAt: OffsetDateTime?,
) {
    data class SceneHolder(val scenes: List<EvreRoSceneId>)

    /**
     * Each group has a string value alongside its enum name.
     */
    enum class SceneType(val value: String) {
        RECENT("recent"),
        FAVORITES("favorites"),
        CATEGORY_ENTERTAINING("category_entertaining"),
        CATEGORY_SOOTHING("category_soothing"),
        CATEGORY_NONE("category_none"),
    }
}
