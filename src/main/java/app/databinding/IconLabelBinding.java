/*
 * Abstract binding that exposes a layout's container, icon and label views as final fields and
 * declares no data variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {
    public static final int layoutVersion;
    public final LinearLayout container;
    public final ImageView iconView;
    public final AppCompatTextView labelView;

    static {
        layoutVersion = 0;
    }

    public IconLabelBinding(final Object bindingComponent, final View view, final LinearLayout container, final ImageView iconView, final AppCompatTextView labelView) {
        // Reserves zero observed local fields, since the layout has no variables to observe.
        super(bindingComponent, view, 0);
        this.container = container;
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
