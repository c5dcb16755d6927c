/*
 * Abstract binding that exposes a single ImageView as a final field and declares no variables or
 * observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {
    public static final int layoutVersion;
    public final ImageView imageView;

    static {
        layoutVersion = 0;
    }

    public ImageOnlyBinding(final Object bindingComponent, final View view, final ImageView imageView) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
    }
}
