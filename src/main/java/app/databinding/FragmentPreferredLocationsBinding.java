/*
 * Binds the preferred-locations screen: a toolbar, a RecyclerView of branches, and an add button
 * whose visibility follows the model's canAddLocation LiveData. Two dirty bits drive
 * executeBindings. Replacing the model, or calling invalidateAll, sets 0x2, which rereads the
 * toolbar title and the button's accessibility label. A change reported by the observed LiveData
 * sets 0x1 through onFieldChange. Either bit recomputes visibility, and the LiveData in slot 0 is
 * re-registered on every pass so observation tracks the current model's LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsViewModel;

/**
 * fragment_preferred_locations: the chosen locations and the add button, shown while another
 * location can be added (the view model's canAddLocation, observed in slot 0).
 */
public final class FragmentPreferredLocationsBinding extends ViewDataBinding {
  /**
   * Slots 1 to 3 hold the toolbar, list and button, so mapBindings gets 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.branchRecyclerView, 2);
    sViewsWithIds.put(R.id.addPreferredLocationButton, 3);
  }

  public final Toolbar toolbar;
  public final RecyclerView branchRecyclerView;
  public final MaterialButton addPreferredLocationButton;
  public PreferredLocationsViewModel mViewModel;
  /** 0x1 canAddLocation changed, 0x2 view model replaced (and full rebind). */
  public long mDirtyFlags = -1L;

  public FragmentPreferredLocationsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentPreferredLocationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field: slot 0, the canAddLocation LiveData.
    super(bindingComponent, root, 1);
    this.toolbar = (Toolbar) bindings[1];
    this.branchRecyclerView = (RecyclerView) bindings[2];
    this.addPreferredLocationButton = (MaterialButton) bindings[3];
    root.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  public static FragmentPreferredLocationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (FragmentPreferredLocationsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_preferred_locations, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public PreferredLocationsViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(PreferredLocationsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x2 alone is enough, because the 0x3 test in executeBindings also recomputes
      // visibility under that bit.
      mDirtyFlags = 0x2L;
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
    // Slot 0 is the only observed field; returning true tells the base class a rebind is needed.
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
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
    // With no model the registration below gets null, which drops any earlier observation.
    LiveData<Boolean> canAddLocation = viewModel == null ? null : viewModel.getCanAddLocation();
    // LiveData in slot 0 is only observed while the binding has a lifecycle owner set; without
    // one, value changes never reach onFieldChange.
    updateLiveDataRegistration(0, canAddLocation);
    if ((dirtyFlags & 0x2L) != 0 && viewModel != null) {
      toolbar.setTitle(viewModel.getAddLocationAction());
      addPreferredLocationButton.setContentDescription(viewModel.localize(app.strings.LocationKey.ADD_PREFERRED_LOCATION_ACCESSIBILITY_LABEL.getKey()));
    }
    // Masks both bits, so either a new model (0x2) or a new LiveData value (0x1) recomputes
    // visibility.
    if ((dirtyFlags & 0x3L) != 0) {
      Boolean canAdd = canAddLocation == null ? null : canAddLocation.getValue();
      // Only an actual TRUE shows the button; false, a null value or a missing LiveData hide it
      // with GONE, which also removes its space. For example, a model whose LiveData has no value
      // yet gives null, so the button stays gone until true is posted.
      addPreferredLocationButton.setVisibility(Boolean.TRUE.equals(canAdd) ? View.VISIBLE : View.GONE);
    }
  }
}
