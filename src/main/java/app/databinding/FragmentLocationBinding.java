/*
 * Binds the location list screen. setViewModel and setShowLocationAccessPrompt each store their
 * value and call markDirty, which sets the single dirty bit and asks for a rebind. executeBindings
 * then hides the location-disabled layout when the prompt is off and, when a view model is
 * present, fills the prompt's title, subtitle and button from its strings by LocationKey. Nothing
 * is observed, so later string changes show only after one of the setters or invalidateAll runs
 * again. The swipe layout and the list are exposed for the fragment to drive.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.strings.LocationKey;
import com.google.android.material.button.MaterialButton;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel;

/**
 * fragment_location: a list of locations (A-Z or by distance) that refreshes by swiping, and the
 * prompt to turn on location access, which only the by-distance list offers (showLocationAccessPrompt).
 */
public final class FragmentLocationBinding extends ViewDataBinding {
  /**
   * Maps the six view ids to slots 1 to 6 of the array from mapBindings; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
    sViewsWithIds.put(R.id.locationRecyclerView, 2);
    sViewsWithIds.put(R.id.locationDisabledLayout, 3);
    sViewsWithIds.put(R.id.locationDisabledTitle, 4);
    sViewsWithIds.put(R.id.locationDisabledSubtitle, 5);
    sViewsWithIds.put(R.id.enableLocationButton, 6);
  }

  public final SwipeRefreshLayout swipeRefreshLayout;
  public final RecyclerView locationRecyclerView;
  public final LinearLayout locationDisabledLayout;
  public final TextView locationDisabledTitle;
  public final TextView locationDisabledSubtitle;
  public final MaterialButton enableLocationButton;
  public LocationsViewModel mViewModel;
  public boolean mShowLocationAccessPrompt;
  /**
   * Starts with all bits set, but the constructor's invalidateAll narrows it to 1 before any pass
   * runs.
   */
  public long mDirtyFlags = -1L;

  public FragmentLocationBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields: nothing here is watched for changes.
    super(bindingComponent, root, 0);
    this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
    this.locationRecyclerView = (RecyclerView) bindings[2];
    this.locationDisabledLayout = (LinearLayout) bindings[3];
    this.locationDisabledTitle = (TextView) bindings[4];
    this.locationDisabledSubtitle = (TextView) bindings[5];
    this.enableLocationButton = (MaterialButton) bindings[6];
    root.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  public static FragmentLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (FragmentLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public LocationsViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(LocationsViewModel viewModel) {
    this.mViewModel = viewModel;
    markDirty();
  }

  public boolean getShowLocationAccessPrompt() {
    return mShowLocationAccessPrompt;
  }

  public void setShowLocationAccessPrompt(boolean showLocationAccessPrompt) {
    this.mShowLocationAccessPrompt = showLocationAccessPrompt;
    markDirty();
  }

  /**
   * Shared by both setters, so either change reruns the whole binding.
   */
  private void markDirty() {
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 1, the one bit executeBindings tests.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable was registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Read and cleared in one locked step, so a setter called during binding starts another
      // pass.
      mDirtyFlags = 0;
    }
    LocationsViewModel viewModel = mViewModel;
    // Without bit 1 there is nothing to do.
    if ((dirtyFlags & 0x1L) == 0) {
      return;
    }
    // This only hides the layout: with the prompt on, the layout keeps whatever visibility it
    // already has.
    if (!mShowLocationAccessPrompt) {
      locationDisabledLayout.setVisibility(View.GONE);
    }
    // With a null view model the three texts keep their previous values. Each string comes from
    // getStringOrPlaceholder with the key of one LocationKey entry.
    if (viewModel != null) {
      locationDisabledTitle.setText(viewModel.getStringOrPlaceholder(LocationKey.ENABLE_LOCATION_TITLE.getKey()));
      locationDisabledSubtitle.setText(viewModel.getStringOrPlaceholder(LocationKey.ENABLE_LOCATION_SUBTITLE.getKey()));
      enableLocationButton.setText(viewModel.getStringOrPlaceholder(LocationKey.ENABLE_LOCATION_BUTTON_TITLE.getKey()));
    }
  }
}
