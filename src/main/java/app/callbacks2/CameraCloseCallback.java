/*
 * Handles the outcome of a close request. Success removes the request from the controller's y
 * collection and, depending on controller state m, may close and clear the stored CameraDevice.
 * Failure is ignored.
 */
package app.callbacks2;

import android.hardware.camera2.CameraDevice;

import app.callbacks2.s0_2;
import app.callbacks2.x_2;

public final class CameraCloseCallback implements x.c_2 {

    public final x_2 controller;
    public final s0_2 request;

    public CameraCloseCallback(x_2 controller, s0_2 request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final void a(Throwable error) {
    }

    @Override
    public final void b(Object result) {
        this.controller.y.remove(this.request);

        switch (this.controller.m) {
            // REOPENING with t equal to 0 stops here; any other t falls through to the closing
            // branch. That branch closes s only when t() returns true, then nulls it so the same
            // device is not closed again. Other states do nothing.
            case REOPENING:
                if (this.controller.t == 0) {
                    return;
                }
            case CLOSING:
            case RELEASING:
                CameraDevice device;
                if (this.controller.t()) {
                    device = this.controller.s;
                    if (device != null) {
                        device.close();
                        this.controller.s = null;
                    }
                }

                return;
            default:
        }
    }
}
