/*
 * Callback with no arguments and no result, run when an action happens.
 */
package app.checkout;

public interface ActionCallback {
    void onAction();
}
