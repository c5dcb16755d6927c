/*
 * Binds custom_location_toolbar_layout and exposes its toolbar as locationToolbar for callers to
 * configure; no variable is bound and the binding pass writes nothing. Construction maps the tree
 * into a two-slot array and reads the toolbar from slot 1. It then tags the root with this binding
 * and marks it dirty, so the first pass only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;

/**
 * Binding of custom_location_toolbar_layout: the locations tab's toolbar; no variables, the views its users read.
 */
public final class CustomLocationToolbarLayoutBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps the toolbar's id to slot 1 of the array built by mapBindings; the constructor casts
    // that slot to Toolbar.
    sViewsWithIds.put(R.id.locationToolbar, 1);
  }
  public final Toolbar locationToolbar;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1, and
   * executeBindings sets it back to 0.
   */
  public long mDirtyFlags = -1L;

  public CustomLocationToolbarLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private CustomLocationToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.locationToolbar = (Toolbar) bindings[1];
    root.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * The inflater does not attach the view; addView does, so attachToParent true needs a non-null
   * parent.
   */
  public static CustomLocationToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_location_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new CustomLocationToolbarLayoutBinding(null, root);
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
  }
}
