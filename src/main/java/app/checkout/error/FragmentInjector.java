package app.checkout.error;

/**
 * TalroToFragment casts its component to this and calls inject on first attach.
 */
public interface FragmentInjector {
    void inject();
}
