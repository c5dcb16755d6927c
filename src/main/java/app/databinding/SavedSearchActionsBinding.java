/*
 * Concrete binding for the three-button saved search action row. The constructor maps five views,
 * creates one click listener per button, each with its own action number, and calls invalidateAll.
 * setHandler and setViewModel store their variable and set a dirty bit. executeBindings copies the
 * three labels from the view model into content descriptions and button texts, and on a full
 * rebind attaches the listeners. Clicks arrive in onClickAction, which reads mHandler at that
 * moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel;
import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapter;
import callback.ClickListenerImpl;
import savedsearch.SavedSearchActionHandler;

public final class SavedSearchActionsBinding extends SavedSearchItemActionBinding implements ClickListenerImpl.ClickHandler {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.separatorRunToRemove, 4);
  }

  /**
   * -1 marks everything dirty until invalidateAll in the constructor narrows it to 0x4. Bit 0x1 is
   * the handler, 0x2 the view model and 0x4 the full rebind.
   */
  public long mDirtyFlags = -1L;

  public final ClickListenerImpl mHandlerTertiaryActionAndroidViewViewOnClickListener;

  public final ClickListenerImpl mHandlerSecondaryActionAndroidViewViewOnClickListener;

  public final ClickListenerImpl mHandlerPrimaryActionAndroidViewViewOnClickListener;

  public SavedSearchActionsBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 is the root ConstraintLayout, 1 to 3 are the buttons, and 4 is the separator,
    // found by its id through sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private SavedSearchActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes primary, secondary and tertiary in that order, so slot 3 becomes
    // secondaryButton and slot 2 becomes tertiaryButton.
    super(bindingComponent, root
        , (MaterialButton) bindings[1]
        , (MaterialButton) bindings[3]
        , (MaterialButton) bindings[2]
        );
    View separator = (View) bindings[4];
    this.primaryButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.secondaryButton.setTag(null);
    this.tertiaryButton.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Each listener passes its number back to onClickAction, so changing a number here requires
    // the matching branch there to change too.
    mHandlerTertiaryActionAndroidViewViewOnClickListener = new ClickListenerImpl(this, 2);
    mHandlerSecondaryActionAndroidViewViewOnClickListener = new ClickListenerImpl(this, 3);
    mHandlerPrimaryActionAndroidViewViewOnClickListener = new ClickListenerImpl(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit. Both masks in executeBindings contain it, so the first pass
      // reads the labels and attaches the listeners.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The ids are the ones the setters pass to notifyPropertyChanged.
    switch (variableId) {
      case 16:
        setHandler((SavedSearchActionHandler) variable);
        return true;
      case 96:
        setViewModel((SavedSearchViewModel) variable);
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setHandler(SavedSearchActionHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // No view update depends on the handler, because clicks read mHandler when they happen. No
      // mask in executeBindings tests 0x1.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public final void setViewModel(SavedSearchViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 falls inside mask 0x6, so the next pass re-reads all three labels. It does not
      // re-attach the listeners, which need 0x4.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelTertiaryLabelGetValue = null;
    String viewModelPrimaryLabelGetValueAndroidxLifecycleLiveDataString = null;
    String viewModelSecondaryLabelGetValueAndroidxLifecycleLiveDataString = null;
    SavedSearchViewModel viewModel = mViewModel;

    // The labels are read with getValue once per pass and no observers are registered. A later
    // label change shows only after another rebind, such as setViewModel or invalidateAll.
    if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
          // primaryLabel, secondaryLabel and tertiaryLabel are dereferenced directly, so each must
          // be non-null whenever a view model is set.
          viewModelPrimaryLabelGetValueAndroidxLifecycleLiveDataString = (String) viewModel.primaryLabel.getValue();
          viewModelSecondaryLabelGetValueAndroidxLifecycleLiveDataString = (String) viewModel.secondaryLabel.getValue();
          viewModelTertiaryLabelGetValue = (String) viewModel.tertiaryLabel.getValue();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The primary button gets a content description from primaryLabel but no text; only the
      // secondary and tertiary button texts are set below.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.primaryButton.setContentDescription(viewModelPrimaryLabelGetValueAndroidxLifecycleLiveDataString);
        this.secondaryButton.setContentDescription(viewModelSecondaryLabelGetValueAndroidxLifecycleLiveDataString);
        this.tertiaryButton.setContentDescription(viewModelTertiaryLabelGetValue);
      }
      TextBindingAdapter.setText(this.secondaryButton, viewModelSecondaryLabelGetValueAndroidxLifecycleLiveDataString);
      TextBindingAdapter.setText(this.tertiaryButton, viewModelTertiaryLabelGetValue);
    }
    // The listeners are attached only on a full rebind. They do not need replacing, because each
    // one calls back into this binding, which reads the current handler.
    if ((dirtyFlags & 0x4L) != 0) {
      this.primaryButton.setOnClickListener(mHandlerPrimaryActionAndroidViewViewOnClickListener);
      this.secondaryButton.setOnClickListener(mHandlerSecondaryActionAndroidViewViewOnClickListener);
      this.tertiaryButton.setOnClickListener(mHandlerTertiaryActionAndroidViewViewOnClickListener);
    }
  }

  // 1: primary button, 2: tertiary button, 3: secondary button
  @Override
  public final void onClickAction(int clickAction) {
    // A null handler makes the click do nothing. Example: a tap on the tertiary button sends 2,
    // which calls onTertiaryAction.
    if (clickAction == 1) {
      SavedSearchActionHandler handler = mHandler;
      if (handler != null) {
        handler.onPrimaryAction();
      }
    } else if (clickAction == 2) {
      SavedSearchActionHandler handler = mHandler;
      if (handler != null) {
        handler.onTertiaryAction();
      }
    } else if (clickAction == 3) {
      SavedSearchActionHandler handler = mHandler;
      if (handler != null) {
        handler.onSecondaryAction();
      }
    }
  }
}
