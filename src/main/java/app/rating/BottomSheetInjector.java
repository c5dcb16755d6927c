/*
 * Injection call that HiltBottomSheetFragment makes once, on first attach.
 */
package app.rating;

public interface BottomSheetInjector {
    void injectRatingDialogFragment();
}
