/*
 * Component contract: inject is called once, on the fragment's first attach.
 */
package app.checkout.error;

public interface CheckoutErrorFragmentInjector {
    void inject();
}
