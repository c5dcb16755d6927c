/*
 * Abstract binding with no view fields, variables or observed fields; it only forwards the
 * component and the root view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
    public PlainBinding(final Object bindingComponent, final View view) {
        super(bindingComponent, view, 0);
    }
}
