/*
 * Toggles the camera torch from a toolbar menu item and then updates that item's content
 * description. It serves the checkout fragment when the type is 0 and the barcode scanner fragment
 * for any other type. Each branch reads the torch state from camera info, asks the camera control
 * to enable the opposite state, and then reads the state again to choose between the matching view
 * model's torch-on and torch-off text.
 */
package app.checkout;

import android.view.MenuItem;

import androidx.lifecycle.LiveData;

import app.camera.CameraExecutors;
import app.scanner.BarcodeScanner;

import com.selsanex.ui.fragments.checkout.CheckoutFragment;
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment;

import java.util.concurrent.ExecutorService;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    /**
     * Chooses both the branch and the cast applied to the fragment. If the type and the fragment's
     * class don't match, the cast fails with a ClassCastException.
     */
    public final int type;
    public final androidx.fragment.app.Fragment fragment;

    public MenuClickListener(androidx.fragment.app.Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.type;
        androidx.fragment.app.Fragment owner = this.fragment;
        // Torch-on flag for the description. It stays false when the camera info, its torch
        // LiveData or that LiveData's value is missing.
        boolean z = false;
        switch (i) {
            case 0:
                CheckoutFragment checkoutFragment = (CheckoutFragment) owner;
                int i2 = CheckoutFragment.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "it");
                // An unset scanner throws an uninitialized-property exception naming
                // barcodeScanner. The same check repeats before the second read.
                BarcodeScanner barcodeScanner = checkoutFragment.scanner;
                LiveData liveData = null;
                if (barcodeScanner == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("barcodeScanner");
                    throw null;
                }
                androidx.camera.core.CameraControl cameraControl = barcodeScanner.cameraControl;
                // Without a camera control the torch is not touched, but the content description
                // is still updated below.
                if (cameraControl != null) {
                    androidx.camera.core.CameraInfo lifecycleOwnerProvider = barcodeScanner.lifecycleOwnerProvider;
                    LiveData torchState;
                    Integer torchValue;
                    boolean z2;
                    // a state value of 1 means the torch is currently on
                    if (lifecycleOwnerProvider != null && (torchState = lifecycleOwnerProvider.getTorchState()) != null
                            && (torchValue = (Integer) torchState.getValue()) != null && torchValue.intValue() == 1) {
                        z2 = true;
                    } else {
                        z2 = false;
                    }
                    // Requests the opposite of the state just read: a torch that is on is turned
                    // off, while an off, unknown or missing state turns it on.
                    cameraControl.enableTorch(!z2);
                }
                BarcodeScanner barcodeScanner2 = checkoutFragment.scanner;
                if (barcodeScanner2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("barcodeScanner");
                    throw null;
                }
                androidx.camera.core.CameraInfo lifecycleOwnerProvider2 = barcodeScanner2.lifecycleOwnerProvider;
                if (lifecycleOwnerProvider2 != null) {
                    liveData = lifecycleOwnerProvider2.getTorchState();
                }
                if (liveData != null) {
                    Integer integer = (Integer) liveData.getValue();
                    if (integer != null && integer.intValue() == 1) {
                        z = true;
                    }
                }
                // If the second read finds the torch on, torchOnText is chosen, otherwise
                // torchOffText. Both come from the checkout view model's LiveData and may be null.
                androidx.core.view.MenuItemCompat.setContentDescription(menuItem, z ? (String) checkoutFragment.getCheckoutViewModel().torchOnText.getValue() : (String) checkoutFragment.getCheckoutViewModel().torchOffText.getValue());
                // Returning true reports the click as handled, so it is not passed on to other
                // handlers.
                return true;
            default:
                BarcodeScannerFragment barcodeScannerFragment = (BarcodeScannerFragment) owner;
                int i3 = BarcodeScannerFragment.DEFAULT_ANALYZER_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barcodeScannerFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "it");
                ExecutorService executor = CameraExecutors.executor;
                // Same toggle as the checkout branch, but it uses the scanner fragment's own
                // cameraHelper and cameraConfig in place of a BarcodeScanner. With no
                // uninitialized-property check, a missing camera simply leaves the torch alone.
                androidx.camera.core.CameraControl cameraHelper = barcodeScannerFragment.cameraHelper;
                if (cameraHelper != null) {
                    androidx.camera.core.CameraInfo cameraConfig = barcodeScannerFragment.cameraConfig;
                    LiveData configState;
                    Integer configValue;
                    boolean z3;
                    if (cameraConfig != null && (configState = cameraConfig.getTorchState()) != null
                            && (configValue = (Integer) configState.getValue()) != null && configValue.intValue() == 1) {
                        z3 = true;
                    } else {
                        z3 = false;
                    }
                    cameraHelper.enableTorch(!z3);
                }
                androidx.camera.core.CameraInfo cameraConfig2 = barcodeScannerFragment.cameraConfig;
                if (cameraConfig2 != null) {
                    LiveData liveData2 = cameraConfig2.getTorchState();
                    if (liveData2 != null) {
                        Integer integer2 = (Integer) liveData2.getValue();
                        if (integer2 != null && integer2.intValue() == 1) {
                            z = true;
                        }
                    }
                }
                // Descriptions in this branch come from the barcode view model's torchOnText and
                // torchOffText.
                androidx.core.view.MenuItemCompat.setContentDescription(menuItem, z ? (String) barcodeScannerFragment.getBarcodeViewModel().torchOnText.getValue() : (String) barcodeScannerFragment.getBarcodeViewModel().torchOffText.getValue());
                return true;
        }
    }
}
