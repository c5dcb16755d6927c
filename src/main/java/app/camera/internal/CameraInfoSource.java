/*
 * Interface exposing a camera's control handle and its info object.
 */
package app.camera.internal;

public interface CameraInfoSource {
    androidx.camera.core.CameraControl getCameraControl();

    androidx.camera.core.CameraInfo getCameraInfo();
}
