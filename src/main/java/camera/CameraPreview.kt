package camera

import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.camera.core.SurfaceRequest
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

/**
 * Shows the camera preview: the surface of a view is handed to [surface] once it exists.
 */
@Composable
fun CameraPreview(surface: SurfaceRequest, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context -> SurfaceView(context) },
        modifier = modifier,
        update = { view ->
            val holder = view.holder
            val executor = ContextCompat.getMainExecutor(view.context)
            // A surface that already exists is handed over at once; otherwise on its creation.
            if (holder.surface?.isValid == true) {
                surface.provideSurface(holder.surface, executor) {}
            } else {
                holder.addCallback(object : SurfaceHolder.Callback {
                    override fun surfaceCreated(created: SurfaceHolder) {
                        created.removeCallback(this)
                        surface.provideSurface(created.surface, executor) {}
                    }

                    override fun surfaceChanged(changed: SurfaceHolder, format: Int, width: Int, height: Int) {}

                    override fun surfaceDestroyed(destroyed: SurfaceHolder) {
                        destroyed.removeCallback(this)
                        surface.willNotProvideSurface()
                    }
                })
            }
        },
    )
}
