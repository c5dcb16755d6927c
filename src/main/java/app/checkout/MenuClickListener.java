package app.checkout;

import android.view.MenuItem;

import androidx.lifecycle.LiveData;

import app.camera.CameraExecutors;
import app.scanner.BarcodeScanner;

import com.selsanex.ui.fragments.checkout.CheckoutFragment;
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment;

import java.util.concurrent.ExecutorService;

/**
 * Torch-toggle click handler shared by CheckoutFragment (type 0) and BarcodeScannerFragment (any
 * other type). The owner is cast to the matching fragment, so a mismatched pair throws
 * ClassCastException.
 */
public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final int type;
    public final androidx.fragment.app.l_2 fragment;

    public MenuClickListener(androidx.fragment.app.l_2 fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.type;
        androidx.fragment.app.l_2 owner = this.fragment;
        // z starts false, so a missing provider, LiveData or value makes the label report the
        // torch as off.
        boolean z = false;
        switch (i) {
            case 0:
                CheckoutFragment checkoutFragment = (CheckoutFragment) owner;
                int i2 = CheckoutFragment.INITIAL_STATE;
                yf.i_2.f("this$0", checkoutFragment);
                yf.i_2.f("it", menuItem);
                BarcodeScanner barcodeScanner = checkoutFragment.scanner;
                LiveData liveData = null;
                if (barcodeScanner == null) {
                    yf.i_2.l("barcodeScanner");
                    throw null;
                }
                // With no cameraControl nothing is toggled, but the label below is still updated
                // from the current state.
                u.i_2 cameraControl = barcodeScanner.cameraControl;
                if (cameraControl != null) {
                    u.m_2 lifecycleOwnerProvider = barcodeScanner.lifecycleOwnerProvider;
                    LiveData torchState;
                    Integer torchValue;
                    boolean z2;
                    // a state value of 1 means the torch is currently on
                    if (lifecycleOwnerProvider != null && (torchState = lifecycleOwnerProvider.b()) != null
                            && (torchValue = (Integer) torchState.d()) != null && torchValue.intValue() == 1) {
                        z2 = true;
                    } else {
                        z2 = false;
                    }
                    // Passes the inverse of the current on-state. An unknown state counts as off,
                    // so true is passed.
                    cameraControl.c(!z2);
                }
                BarcodeScanner barcodeScanner2 = checkoutFragment.scanner;
                if (barcodeScanner2 == null) {
                    yf.i_2.l("barcodeScanner");
                    throw null;
                }
                u.m_2 lifecycleOwnerProvider2 = barcodeScanner2.lifecycleOwnerProvider;
                if (lifecycleOwnerProvider2 != null) {
                    liveData = lifecycleOwnerProvider2.b();
                }
                if (liveData != null) {
                    // The state is read again after the toggle request, so the label follows
                    // whatever value the LiveData holds at this moment.
                    Integer integer = (Integer) liveData.d();
                    if (integer != null && integer.intValue() == 1) {
                        z = true;
                    }
                }
                com.google.android.play.core.appupdate.d_2.c0(menuItem, z ? (String) checkoutFragment.getCheckoutViewModel().torchOnText.getValue() : (String) checkoutFragment.getCheckoutViewModel().torchOffText.getValue());
                // Returning true marks the click as consumed.
                return true;
            default:
                BarcodeScannerFragment barcodeScannerFragment = (BarcodeScannerFragment) owner;
                int i3 = BarcodeScannerFragment.DEFAULT_ANALYZER_INDEX;
                yf.i_2.f("this$0", barcodeScannerFragment);
                yf.i_2.f("it", menuItem);
                ExecutorService executor = CameraExecutors.executor;
                u.i_2 cameraHelper = barcodeScannerFragment.cameraHelper;
                if (cameraHelper != null) {
                    u.m_2 cameraConfig = barcodeScannerFragment.cameraConfig;
                    LiveData configState;
                    Integer configValue;
                    boolean z3;
                    if (cameraConfig != null && (configState = cameraConfig.b()) != null
                            && (configValue = (Integer) configState.d()) != null && configValue.intValue() == 1) {
                        z3 = true;
                    } else {
                        z3 = false;
                    }
                    // Same inversion as the checkout branch, using this fragment's own
                    // cameraHelper and cameraConfig.
                    cameraHelper.c(!z3);
                }
                u.m_2 cameraConfig2 = barcodeScannerFragment.cameraConfig;
                if (cameraConfig2 != null) {
                    LiveData liveData2 = cameraConfig2.b();
                    if (liveData2 != null) {
                        Integer integer2 = (Integer) liveData2.d();
                        if (integer2 != null && integer2.intValue() == 1) {
                            z = true;
                        }
                    }
                }
                com.google.android.play.core.appupdate.d_2.c0(menuItem, z ? (String) barcodeScannerFragment.getBarcodeViewModel().torchOnText.getValue() : (String) barcodeScannerFragment.getBarcodeViewModel().torchOffText.getValue());
                return true;
        }
    }
}
