/*
 * Abstract binding for a customization row with a checkbox and up and down buttons. It holds four
 * variables, column and row counts, a Translator and a customization model, whose abstract setters
 * subclasses implement. inflate builds the concrete ItemHomeScreenCustomizationLayoutBinding over
 * a freshly inflated row.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.selsanex.core.datamodels.HomeCustomizationDataModel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import app.features.Translator;
import com.selsanex.sandiego.R;

public abstract class HomeCustomizationBinding extends ViewDataBinding {
    public static final int layoutVersion;
    public final CheckBox checkbox;
    public final ImageButton moveUpButton;
    public final ImageButton moveDownButton;
    public Integer columnCount;
    public Integer rowCount;
    public Translator homeSection;
    public HomeCustomizationDataModel customization;

    static {
        layoutVersion = 0;
    }

    public HomeCustomizationBinding(final Object bindingComponent, final View view, final CheckBox checkbox, final ImageButton moveUpButton, final ImageButton moveDownButton) {
        // Zero observed local fields, so this layout has no LiveData or observable registration
        // slots.
        super(bindingComponent, view, 0);
        this.checkbox = checkbox;
        this.moveUpButton = moveUpButton;
        this.moveDownButton = moveDownButton;
    }

    public static HomeCustomizationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row itself rather than the parent, and the
        // row is then added by hand; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_screen_customization_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built with a null component, so no DataBindingComponent is supplied.
        return new ItemHomeScreenCustomizationLayoutBinding(null, root);
    }

    public abstract void setColumnCount(final Integer p0);

    public abstract void setCustomization(final HomeCustomizationDataModel p0);

    public abstract void setHomeSection(final Translator p0);

    public abstract void setRowCount(final Integer p0);
}
