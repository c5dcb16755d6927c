package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of the header that RfidCheckoutBinding includes (no layout of its own in the
 * mapper; it holds no views of its own).
 */
public abstract class CheckoutHeaderBinding extends ViewDataBinding {
    protected CheckoutHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
