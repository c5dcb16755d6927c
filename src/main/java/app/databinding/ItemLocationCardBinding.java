/*
 * Holds the four text views of a location card for the caller to fill. There are no variables, so
 * a rebind only clears the dirty flag. inflate inflates the layout detached, adds it to the parent
 * itself when asked, and then builds the binding with a null component.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;

/**
 * Binding of item_location_card: a location's card in the list (name, address, today's status,
 * distance); no variables, LocationsAdapter fills the views.
 */
public final class ItemLocationCardBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.locationName, 1);
    sViewsWithIds.put(R.id.locationAddress, 2);
    sViewsWithIds.put(R.id.locationStatus, 3);
    sViewsWithIds.put(R.id.locationDistance, 4);
  }
  public final TextView locationName;
  public final TextView locationAddress;
  public final TextView locationStatus;
  public final TextView locationDistance;
  /**
   * The initializer gives -1 once super returns. The constructor's invalidateAll then replaces it
   * with 1 before any caller sees the binding.
   */
  public long mDirtyFlags = -1L;

  public ItemLocationCardBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots cover indices 0 to 4 used by the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemLocationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.locationName = (TextView) bindings[1];
    this.locationAddress = (TextView) bindings[2];
    this.locationStatus = (TextView) bindings[3];
    this.locationDistance = (TextView) bindings[4];
    root.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  public static ItemLocationCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the card's own root rather than the parent, which
    // is what the constructor needs.
    View root = inflater.inflate(R.layout.item_location_card, parent, false);
    // Honours attachToParent by hand, so parent must be non-null when it is true.
    if (attachToParent) parent.addView(root);
    return new ItemLocationCardBinding(null, root);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and value but stores nothing, so setting a variable never changes a
    // view.
    return true;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      // Nothing is bound here. Clearing the flag ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
