/*
 * Binding for the shimmering loading layout of the shelves screen, which carries no variables. The
 * root comes out of mapBindings as slot 0 and is cast to ShimmerFrameLayout. inflate creates the
 * view unattached, adds it to the parent on request, and wraps it with a null component.
 * mDirtyFlags, guarded by the binding's lock, goes to 1 on invalidateAll and back to 0 when
 * executeBindings runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;

/**
 * Binding of loading_my_shelves_shimmering_layout: the root, with no variables.
 */
public final class LoadingMyShelvesShimmeringLayoutBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
  }
  public long mDirtyFlags = -1L;

  public LoadingMyShelvesShimmeringLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private LoadingMyShelvesShimmeringLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((com.facebook.shimmer.ShimmerFrameLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  public static LoadingMyShelvesShimmeringLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_my_shelves_shimmering_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LoadingMyShelvesShimmeringLayoutBinding(null, root);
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
    // There is nothing to bind, so the pass only clears the pending flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
