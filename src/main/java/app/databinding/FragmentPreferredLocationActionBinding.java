/*
 * Binds the list screen where a preferred location is picked: a toolbar, a TextView shown as the
 * empty state, and a RecyclerView of results. Once a PreferredLocationsViewModel is given through
 * setViewModel, the next binding pass sets two texts. The toolbar title becomes the model's
 * getRemoveLocationAction value, and the empty-state text becomes the localized NO_LOCATION_FOUND
 * string. Nothing is observed, so both texts are read once per pass and do not follow later
 * changes in the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsViewModel;

/**
 * fragment_preferred_location_action: the locations that can be chosen, titled "choose a
 * location", with an empty state when there are none.
 */
public final class FragmentPreferredLocationActionBinding extends ViewDataBinding {
  /**
   * toolbar, emptyState and searchResults take slots 1 to 3 of the 4-slot array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.emptyState, 2);
    sViewsWithIds.put(R.id.searchResults, 3);
  }

  public final Toolbar toolbar;
  public final TextView emptyState;
  public final RecyclerView searchResults;
  public PreferredLocationsViewModel mViewModel;
  /**
   * Bit 0x1 means the model's texts must be read. The value is -1 until the constructor's
   * invalidateAll sets exactly 0x1.
   */
  public long mDirtyFlags = -1L;

  public FragmentPreferredLocationActionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentPreferredLocationActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbar = (Toolbar) bindings[1];
    this.emptyState = (TextView) bindings[2];
    this.searchResults = (RecyclerView) bindings[3];
    root.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  public static FragmentPreferredLocationActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (FragmentPreferredLocationActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_preferred_location_action, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public PreferredLocationsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Setting the same model again still causes a full reread, because no comparison is made.
   */
  public void setViewModel(PreferredLocationsViewModel viewModel) {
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
    // Refuses every id; the model is set only through setViewModel.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PreferredLocationsViewModel viewModel = mViewModel;
    // Both conditions are needed. A pass that runs before any model is set has the bit but no
    // model, so it writes nothing and clears the bit; the texts come on the pass after
    // setViewModel.
    if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
      toolbar.setTitle(viewModel.getRemoveLocationAction());
      // The key comes from LocationKey, and the model's localize turns it into the text shown.
      emptyState.setText(viewModel.localize(app.strings.LocationKey.NO_LOCATION_FOUND.getKey()));
    }
  }
}
