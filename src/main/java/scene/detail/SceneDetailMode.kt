/*
 * Three serializable constants; @SerialName fixes the serial name regardless of package.
 */
package scene.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelrano.selterix.feature.evrero.SceneDetailMode")
enum class SceneDetailMode {
    EDIT,
    DUPLICATE,
    NEW,
}
