package app.camera.internal;

/**
 * Exposes a camera's control and info objects together.
 */
public interface CameraInfoSource {
    androidx.camera.core.impl.o_2 getCameraControl();

    androidx.camera.core.impl.r_2 getCameraInfo();
}
