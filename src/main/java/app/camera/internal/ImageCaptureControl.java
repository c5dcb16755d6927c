/*
 * Interface for switching a torch on or off asynchronously, plus a checked exception that carries
 * a message.
 */
package app.camera.internal;

public interface ImageCaptureControl {
    final class ControlException extends Exception {
        public ControlException(String message) {
            super(message);
        }
    }

    com.google.common.util.concurrent.ListenableFuture<Void> enableTorch(boolean enabled);
}
