package app.checkout;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

import app.logging.CheckoutUtils;
import app.rating.SnackbarHelper;
import app.scanner.ScannerMessage;

/**
 * Observer for BarcodeEditorFragment: type 0 shows scanner messages, and any other type reacts to
 * a Boolean by closing the editor.
 */
public final class BarcodeObserver implements Observer {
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
                ScannerMessage scannerMessage = (ScannerMessage) obj;
                int i2 = BarcodeEditorFragment.REQUEST_KEY;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barcodeEditorFragment, "this$0");
                // Messages are shown only in MANUAL mode. A null message, a message without text,
                // or a missing snackbar drops the value.
                if (barcodeEditorFragment.getCheckoutViewModel().currentScannerMode.getValue() == ScannerMode.MANUAL) {
                    boolean z2 = false;
                    if ((scannerMessage != null ? scannerMessage.message : null) != null && CheckoutUtils.hasText(scannerMessage.message)) {
                        Snackbar snackbar = barcodeEditorFragment.snackbar;
                        // The fragment's existing snackbar is restyled and shown only when h()
                        // returns false. Otherwise it is left as it is.
                        if (snackbar != null && !snackbar.h()) {
                            z2 = true;
                        }
                        if (z2) {
                            Snackbar snackbar2 = barcodeEditorFragment.snackbar;
                            if (snackbar2 != null) {
                                SnackbarHelper.styleSnackbar(snackbar2, scannerMessage.message, scannerMessage.tone);
                                snackbar2.i();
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
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
                // On true, checkoutInProgress is reset to false before G0(false, false) runs. A
                // false value does nothing.
                if (bool.booleanValue()) {
                    barcodeEditorFragment.getCheckoutViewModel().checkoutInProgress.setValue(Boolean.FALSE);
                    barcodeEditorFragment.G0(false, false);
                    return;
                }
                return;
        }
    }
}
