/*
 * Binds a subsection header to a SubsectionHeader item. setItem, called directly or through
 * setVariable, stores the item and calls invalidateAll, which sets the flag and schedules a
 * rebind. executeBindings clears the flag and sets the root's content description to the item's
 * title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;

/**
 * Binding of item_subsection_header: a subsection's header, with its item as the one variable.
 */
public final class ItemSubsectionHeaderBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  public ItemSubsectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private ItemSubsectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  public static ItemSubsectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent's layout params are applied, while the add
    // is left to the flag check below.
    View root = inflater.inflate(R.layout.item_subsection_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemSubsectionHeaderBinding(null, root);
  }

  public app.sectionlist.SubsectionHeader mItem;

  public void setItem(app.sectionlist.SubsectionHeader item) {
    this.mItem = item;
    invalidateAll();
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
    // Any variable id is accepted. A null or a SubsectionHeader is passed to setItem and the call
    // returns true, so null clears the item. Any other type returns false and leaves mItem
    // unchanged.
    if (variable != null && !(variable instanceof app.sectionlist.SubsectionHeader)) return false;
    setItem((app.sectionlist.SubsectionHeader) variable);
    return true;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    app.sectionlist.SubsectionHeader item = mItem;
    // With a null item the content description keeps its last value rather than being cleared.
    if (item != null) {
      getRoot().setContentDescription(item.getTitle());
    }
  }
}
