/*
 * Submits the barcode typed by hand to the checkout view model when the user presses Enter or the
 * keyboard's Done action. The trimmed text is wrapped as a successful scanner response with no
 * first value, so manual entry reaches the view model through the same onBarcodeScanned call that
 * a scan result uses.
 */
package app.checkout;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.databinding.BarcodeEditorFragmentBinding;

import com.selsanex.core.datamodels.BarcodeScannerResponse;
import com.selsanex.core.datamodels.Outcome;

public final class BarcodeEditorActionListener implements TextView.OnEditorActionListener {
    public final BarcodeEditorFragment fragment;

    public BarcodeEditorActionListener(BarcodeEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        BarcodeEditorFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Because && binds tighter than ||, either a non-null Enter key event or the IME Done
        // action id triggers submission. Any other key or action leaves the input alone.
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || i == EditorInfo.IME_ACTION_DONE) {
            BarcodeEditorFragmentBinding binding = fragment.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Leading and trailing whitespace is trimmed, so "  12345 " is sent as "12345". An
            // empty field is still submitted, as an empty string.
            String typedValue = kotlin.text.StringsKt.trim(String.valueOf(binding.barcodeInput.getText())).toString();
            fragment.getCheckoutViewModel().onBarcodeScanned(new Outcome.Success<>(new BarcodeScannerResponse(null, typedValue)));
        }
        // Returning false leaves the action unconsumed, so the text view still applies its default
        // handling.
        return false;
    }
}
