/*
 * Binds the locations tab, which is built from included layouts. The toolbar, the main content and
 * the location-disabled footer each have their own binding, held here as primaryHeader,
 * contentBinding and footerBinding. This binding passes invalidateAll, hasPendingBindings and
 * executeBindings on to those three and sets no view itself. setViewModel only stores the view
 * model and marks the parent dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.appbar.AppBarLayout;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel;

/**
 * fragment_locations: the locations tab. Its app bar holds the locations toolbar (primaryHeader);
 * then the content, the list's fragment container and the footer, as LocationsBinding has them.
 */
public final class FragmentLocationsBinding extends LocationsBinding {
  /**
   * 6 matches the slot count given to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The root (slot 0) includes the main content at slot 3 and the location-disabled layout at
    // slot 4. Each include is paired by position with its layout name and resource.
    sIncludes.setIncludes(0, new String[] {"locations_main_content_layout", "location_disabled_layout"}, new int[] {3, 4},
        new int[] {R.layout.locations_main_content_layout, R.layout.location_disabled_layout});
    // The app bar at slot 1 includes the toolbar layout at slot 2.
    sIncludes.setIncludes(1, new String[] {"custom_location_toolbar_layout"}, new int[] {2}, new int[] {R.layout.custom_location_toolbar_layout});
    sViewsWithIds.put(R.id.fragmentContainer, 5);
  }

  public final CustomLocationToolbarLayoutBinding primaryHeader;
  public long mDirtyFlags = -1L;

  public FragmentLocationsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentLocationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppBarLayout) bindings[1], (LocationsMainContentLayoutBinding) bindings[3],
        (LocationDisabledLayoutBinding) bindings[4], (FragmentContainerView) bindings[5]);
    this.primaryHeader = (CustomLocationToolbarLayoutBinding) bindings[2];
    // Registering the three children ties them to this binding, so their rebind requests and
    // lifecycle owner come from it.
    setContainedBinding(primaryHeader);
    setContainedBinding(contentBinding);
    setContainedBinding(footerBinding);
    // The app bar's tag only served mapBindings in finding the include inside it, so it is cleared
    // like the root's.
    appBar.setTag(null);
    root.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  public static FragmentLocationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (FragmentLocationsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_locations, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public LocationsViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void setViewModel(LocationsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidating the parent also invalidates every child, so one call refreshes the whole tab.
    primaryHeader.invalidateAll();
    contentBinding.invalidateAll();
    footerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked after the lock is released: pending work in any child counts as pending here.
    return primaryHeader.hasPendingBindings() || contentBinding.hasPendingBindings() || footerBinding.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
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
    // Each child runs its own pending bindings, in order: toolbar, then content, then footer.
    executeBindingsOn(primaryHeader);
    executeBindingsOn(contentBinding);
    executeBindingsOn(footerBinding);
  }
}
