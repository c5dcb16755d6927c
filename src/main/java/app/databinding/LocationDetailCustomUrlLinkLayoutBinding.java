/*
 * Binding for a location detail's custom link layout, which exposes no views and has no variables.
 * inflate inflates the layout without attaching, adds it to the parent on request, and wraps it;
 * construction registers the binding on the root and calls invalidateAll. The only state is
 * mDirtyFlags under the binding's lock: 1 after invalidateAll, 0 once executeBindings runs.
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
 * Binding of location_detail_custom_url_link_layout: a location's custom link; no variables.
 */
public final class LocationDetailCustomUrlLinkLayoutBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
  }
  /**
   * The initial -1 is overwritten with 1 during construction, before any caller gets the binding.
   */
  public long mDirtyFlags = -1L;

  public LocationDetailCustomUrlLinkLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private LocationDetailCustomUrlLinkLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    // Registered on the root so the library can find this binding from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  public static LocationDetailCustomUrlLinkLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_detail_custom_url_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LocationDetailCustomUrlLinkLayoutBinding(null, root);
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
    // Any variable is accepted and ignored.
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
