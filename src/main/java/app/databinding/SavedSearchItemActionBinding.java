/*
 * Abstract binding base for a row of three action buttons. It keeps the buttons, the
 * SavedSearchViewModel and the SavedSearchActionHandler, offers getters for both variables and
 * leaves the setters abstract. SavedSearchActionsBinding extends it: it sets labels from the view
 * model and sends clicks to the handler. inflate builds item_saved_search_item_action_layout
 * without attaching it to the parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel;
import com.google.android.material.button.MaterialButton;

import savedsearch.SavedSearchActionHandler;

public abstract class SavedSearchItemActionBinding extends ViewDataBinding {
  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final MaterialButton tertiaryButton;

  public SavedSearchViewModel mViewModel;

  public SavedSearchActionHandler mHandler;

  public SavedSearchItemActionBinding(Object _bindingComponent, View _root,
      MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton) {
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
  }

  public SavedSearchViewModel getViewModel() {
    return mViewModel;
  }

  public SavedSearchActionHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(SavedSearchViewModel viewModel);

  public abstract void setHandler(SavedSearchActionHandler handler);

  /**
   * Because attachToRoot is false, root serves only for layout parameters, and the caller must add
   * the returned binding's root view itself. The cast assumes the runtime maps that layout to a
   * subclass of this type.
   */
  public static SavedSearchItemActionBinding inflate(LayoutInflater inflater, ViewGroup root) {
    // reads the default binding component before inflating
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return (SavedSearchItemActionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_saved_search_item_action_layout, root, false, component);
  }
}
