/*
 * Binds the feedback success screen's title, subtitle and done button to a
 * FeedbackInputSuccessViewModel. It also tints the button from an Integer colour that the view
 * model supplies. The view model can be given only through setViewModel, which sets dirty bit 1
 * and requests a rebind. executeBindings takes and clears the flags under the lock, and writes the
 * views only when bit 1 was set and a view model is present.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessViewModel;

/**
 * fragment_feedback_input_success: the thanks title and subtitle, and the done button in the
 * library's brand colour.
 */
public final class FragmentFeedbackInputSuccessBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleTextView, 1);
    sViewsWithIds.put(R.id.subtitleTextView, 2);
    sViewsWithIds.put(R.id.doneButton, 3);
  }

  public final TextView titleTextView;
  public final TextView subtitleTextView;
  public final MaterialButton doneButton;
  public FeedbackInputSuccessViewModel mViewModel;
  /**
   * Starts at -1. Field initialisers run before the rest of the constructor body, so invalidateAll
   * in the constructor replaces this with 1 before any binding pass.
   */
  public long mDirtyFlags = -1L;

  public FragmentFeedbackInputSuccessBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentFeedbackInputSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.titleTextView = (TextView) bindings[1];
    this.subtitleTextView = (TextView) bindings[2];
    this.doneButton = (MaterialButton) bindings[3];
    root.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  public static FragmentFeedbackInputSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (FragmentFeedbackInputSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback_input_success, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public FeedbackInputSuccessViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(FeedbackInputSuccessViewModel viewModel) {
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
    // Every variable is refused, so generic setters cannot supply the view model. Callers must use
    // setViewModel.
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
    FeedbackInputSuccessViewModel viewModel = mViewModel;
    // With no view model the flags are still cleared. The views keep what they had until
    // setViewModel marks bit 1 again.
    if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
      titleTextView.setText(viewModel.getTitleText());
      subtitleTextView.setText(viewModel.getMessageText());
      doneButton.setText(viewModel.getDoneText());
      // The Integer from getShareText is used as a packed colour. When it is null, the button
      // keeps its existing tint.
      Integer brandColor = viewModel.getShareText();
      if (brandColor != null) {
        // ColorStateList.valueOf gives one colour for every state, so pressed or disabled states
        // get the same tint.
        doneButton.setBackgroundTintList(ColorStateList.valueOf(brandColor));
      }
    }
  }
}
