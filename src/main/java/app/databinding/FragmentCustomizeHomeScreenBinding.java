/*
 * Binds the home screen customization layout to a CustomizeHomeScreenViewModel. setViewModel marks
 * dirty bit 1, and executeBindings sets the toolbar title and the save button label from settings
 * string keys. A click listener installed in the constructor calls save on whichever view model is
 * set at the moment of the click. setVariable accepts nothing, so the model must be passed through
 * setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;
import app.strings.SettingsStringKey;
import com.google.android.material.button.MaterialButton;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel;

/**
 * fragment_customize_home_screen: the home sections' rows and the save button, which saves the
 * view model's order and visibility.
 */
public final class FragmentCustomizeHomeScreenBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.saveButton, 3);
  }

  public final Toolbar toolbar;
  public final RecyclerView recyclerView;
  public final MaterialButton saveButton;
  public CustomizeHomeScreenViewModel mViewModel;
  /**
   * The -1 from the initializer is replaced by 1 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public FragmentCustomizeHomeScreenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentCustomizeHomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbar = (Toolbar) bindings[1];
    this.recyclerView = (RecyclerView) bindings[2];
    this.saveButton = (MaterialButton) bindings[3];
    root.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The listener reads mViewModel on each click instead of capturing it, so a later setViewModel
    // redirects saves; before any model is set, a click does nothing.
    saveButton.setOnClickListener(v -> {
      CustomizeHomeScreenViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.save();
      }
    });
    // Called after the listener is attached, so the first pass only has to set the texts.
    invalidateAll();
  }

  public static FragmentCustomizeHomeScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (FragmentCustomizeHomeScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customize_home_screen, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public CustomizeHomeScreenViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(CustomizeHomeScreenViewModel viewModel) {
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
    // Returns false for every variable; the model can only arrive through setViewModel.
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
    CustomizeHomeScreenViewModel viewModel = mViewModel;
    // The texts come from getStringOrPlaceholder with the CUSTOMIZE_HOME_SCREEN and SAVE_CHANGES
    // keys; without a model they stay as inflated.
    if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
      toolbar.setTitle(viewModel.getStringOrPlaceholder(SettingsStringKey.CUSTOMIZE_HOME_SCREEN.getKey()));
      saveButton.setText(viewModel.getStringOrPlaceholder(SettingsStringKey.SAVE_CHANGES.getKey()));
    }
  }
}
