/*
 * Interface that supplies a LifecycleOwner.
 */
package app.camera.internal;

public interface LifecycleOwnerProvider {
    androidx.lifecycle.LifecycleOwner getLifecycleOwner();
}
