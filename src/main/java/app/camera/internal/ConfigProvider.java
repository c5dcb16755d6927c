/*
 * Interface with a single method that returns an ImageReaderProxy.
 */
package app.camera.internal;

public interface ConfigProvider {
    androidx.camera.core.impl.ImageReaderProxy getConfig();
}
