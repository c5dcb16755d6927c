/*
 * Observes two LiveData streams of the barcode editor fragment, and the int given to the
 * constructor picks which one this instance serves. Type 0 handles checkout messages: it shows
 * them in the fragment's existing snackbar, but only while the scanner mode is MANUAL and the
 * message has text. Any other type handles a Boolean: true resets the view model's
 * checkoutInProgress and closes the editor.
 */
package app.checkout;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

import app.logging.CheckoutUtils;
import app.rating.SnackbarHelper;
import app.messages.CheckoutMessage;

public final class BarcodeObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 for CheckoutMessage values, anything else for Boolean
     * values. Values are cast without checks, so the type must match the stream this observer is
     * registered on.
     */
    public final int type;
    public final BarcodeEditorFragment fragment;

    public BarcodeObserver(BarcodeEditorFragment barcodeEditorFragment, int i) {
        this.type = i;
        this.fragment = barcodeEditorFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        BarcodeEditorFragment barcodeEditorFragment = this.fragment;
        switch (i) {
            case 0:
                CheckoutMessage scannerMessage = (CheckoutMessage) obj;
                int i2 = BarcodeEditorFragment.REQUEST_KEY;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barcodeEditorFragment, "this$0");
                // Messages are ignored while the scanner mode is anything other than MANUAL,
                // including null.
                if (barcodeEditorFragment.getCheckoutViewModel().getScannerMode().getValue() == ScannerMode.MANUAL) {
                    boolean z2 = false;
                    // A null message is dropped, and so is one whose text is null or fails
                    // CheckoutUtils.hasText.
                    if ((scannerMessage != null ? scannerMessage.getText() : null) != null && CheckoutUtils.hasText(scannerMessage.getText())) {
                        Snackbar snackbar = barcodeEditorFragment.snackbar;
                        // The fragment's existing snackbar is restyled and shown only when it is
                        // not shown already. Otherwise it is left as it is.
                        if (snackbar != null && !snackbar.isShown()) {
                            z2 = true;
                        }
                        if (z2) {
                            Snackbar snackbar2 = barcodeEditorFragment.snackbar;
                            if (snackbar2 != null) {
                                // The existing snackbar is restyled with both the message text and
                                // its accessibility text before it is shown. No new snackbar is
                                // created, so a null fragment snackbar means nothing appears.
                                SnackbarHelper.styleSnackbar(snackbar2, scannerMessage.getText(), scannerMessage.getAccessibilityText());
                                snackbar2.show();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                Boolean bool = (Boolean) obj;
                int i3 = BarcodeEditorFragment.REQUEST_KEY;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barcodeEditorFragment, "this$0");
                // A null Boolean throws here, before any view model state is changed.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
                // On true, checkoutInProgress is reset to false before the editor closes. A
                // false value does nothing.
                if (bool.booleanValue()) {
                    barcodeEditorFragment.getCheckoutViewModel().getCheckoutInProgress().setValue(Boolean.FALSE);
                    barcodeEditorFragment.close();
                    return;
                }
                return;
        }
    }
}
