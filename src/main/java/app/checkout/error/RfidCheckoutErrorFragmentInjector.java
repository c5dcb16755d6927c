/*
 * Component contract called once to inject the RFID checkout error fragment.
 */
package app.checkout.error;

public interface RfidCheckoutErrorFragmentInjector {
    void inject();
}
