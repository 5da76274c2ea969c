/*
 * Single-method source that supplies a camera object of type q_2.
 */
package camera;

public interface CameraSource {

    androidx.camera.core.impl.q_2 getCamera();
}
