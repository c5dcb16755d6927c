/*
 * Callback with no arguments, run when a result is ready.
 */
package app.checkout;

public interface ResultCallback {
    void onResult();
}
