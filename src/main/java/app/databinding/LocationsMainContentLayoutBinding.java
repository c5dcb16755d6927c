/*
 * Binding for the locations tab's content layout; it exposes its TabLayout and ViewPager2 so
 * calling code can wire them, and has no variables to bind. mapBindings collects the two views by
 * id into slots 1 and 2. The constructor casts them into final fields and registers the binding on
 * the root, and invalidateAll requests a single pass that only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.selsanex.sandiego.R;

/**
 * Binding of locations_main_content_layout: the locations tab's content, the lists' tabs and pager;
 * no variables.
 */
public final class LocationsMainContentLayoutBinding extends ViewDataBinding {
  /**
   * The ids map to slots 1 and 2, and the count of 3 passed to mapBindings is these plus the root
   * in slot 0. The casts below depend on this order.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tabLayout, 1);
    sViewsWithIds.put(R.id.locationViewPager, 2);
  }
  public final TabLayout tabLayout;
  public final ViewPager2 locationViewPager;
  public long mDirtyFlags = -1L;

  public LocationsMainContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LocationsMainContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // A view of another type under that id fails here with a ClassCastException.
    this.tabLayout = (TabLayout) bindings[1];
    this.locationViewPager = (ViewPager2) bindings[2];
    root.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  public static LocationsMainContentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.locations_main_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LocationsMainContentLayoutBinding(null, root);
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
    // Accepts any variable and ignores it.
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
