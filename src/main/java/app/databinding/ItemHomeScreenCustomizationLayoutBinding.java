/*
 * Binds a home-section customization row from four values held in HomeCustomizationBinding: the
 * customization model, a Translator for its header, and two Integers used as margins. Each setter
 * stores its value and goes through markDirty, which raises the flag and schedules a rebind.
 * executeBindings clears the flag and fills the checkbox and move buttons from the model when
 * there is one. It then applies the margins to the root whether or not a model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.features.Translator;
import com.selsanex.core.datamodels.HomeCustomizationDataModel;
import com.selsanex.sandiego.R;

/**
 * item_home_screen_customization_layout: a home section's row. The checkbox shows the section's
 * name (homeSection's text for its header) and whether it is shown; the move buttons are enabled
 * as the row's position allows; columnCount / rowCount are the row's start and end margins.
 */
public final class ItemHomeScreenCustomizationLayoutBinding extends HomeCustomizationBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.moveUpButton, 2);
        sViewsWithIds.put(R.id.moveDownButton, 3);
    }
    public long mDirtyFlags = -1L;

    public ItemHomeScreenCustomizationLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemHomeScreenCustomizationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent class receives the checkbox and the two move buttons from slots 1 to 3, the
        // slots that sViewsWithIds assigns to their ids.
        super(bindingComponent, root, (CheckBox) bindings[1], (ImageButton) bindings[2], (ImageButton) bindings[3]);
        // Clears the plain tag, then stores this binding under the data-binding id so that
        // DataBindingUtil.getBinding on the row finds it.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setColumnCount(Integer columnCount) {
        this.columnCount = columnCount;
        markDirty();
    }

    @Override
    public void setCustomization(HomeCustomizationDataModel customization) {
        this.customization = customization;
        markDirty();
    }

    @Override
    public void setHomeSection(Translator homeSection) {
        this.homeSection = homeSection;
        markDirty();
    }

    @Override
    public void setRowCount(Integer rowCount) {
        this.rowCount = rowCount;
        markDirty();
    }

    /**
     * All four setters share this method. OR-ing the bit keeps a pending rebind pending, and
     * requestRebind folds several sets into one later executeBindings.
     */
    private void markDirty() {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * The variables are public fields that callers may assign directly (the delegate does), so an
     * explicit execute always rebinds the row (at once: no rebind is scheduled, as the scheduled
     * rebind itself comes through here).
     */
    @Override
    public void executePendingBindings() {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The base method runs executeBindings only when hasPendingBindings is true, and the bit
        // set above makes sure it is.
        super.executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the row's values arrive only through the typed setters or
        // the fields.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        HomeCustomizationDataModel item = customization;
        if (item != null) {
            // Without a translator the checkbox keeps its previous text, but its checked state and
            // the buttons are still updated.
            if (homeSection != null) {
                checkbox.setText(homeSection.getStringOrPlaceholder(item.getHeader().getKey()));
            }
            checkbox.setChecked(item.isVisible());
            moveUpButton.setEnabled(item.isUpwardMovementEnabled());
            moveDownButton.setEnabled(item.isDownwardMovementEnabled());
        }
        View root = getRoot();
        // The root's params are changed only when they support margins; otherwise both margins are
        // skipped.
        if (root.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
            // A null value counts as 0. For example, columnCount 16 and rowCount null give a start
            // margin of 16 pixels and an end margin of 0.
            params.setMarginStart(columnCount == null ? 0 : columnCount);
            params.setMarginEnd(rowCount == null ? 0 : rowCount);
            // Setting the params again requests a new layout, so the root is measured with the new
            // margins.
            root.setLayoutParams(params);
        }
    }
}
