/*
 * Abstract binding exposing a radio button and its label as final fields, with no variables and no
 * observed local fields. Both views are fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBinding extends ViewDataBinding {
    public static final int layoutVersion;
    public final RadioButton radioButton;
    public final TextView labelView;

    static {
        layoutVersion = 0;
    }

    public RadioItemBinding(final Object bindingComponent, final View view, final RadioButton radioButton, final TextView labelView) {
        super(bindingComponent, view, 0);
        this.radioButton = radioButton;
        this.labelView = labelView;
    }
}
