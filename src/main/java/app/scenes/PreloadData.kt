/*
 * Clears all stored state first, then all stored scenes, through the repository's DAOs.
 */
package app.scenes

internal class PreloadData(
    private val repo: SceneRepositoryImpl,
) {
    suspend fun launch() {
        repo.getStateDao().deleteAll()
        repo.getSceneDao().deleteAllScenes()
    }
}
