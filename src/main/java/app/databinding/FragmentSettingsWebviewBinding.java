/*
 * Holds the toolbar and WebView of the settings web page layout and carries a view model plus card
 * and avatar values that no binding step reads. Construction maps the inflated tree by the ids in
 * the static table, tags the root with this binding and marks it dirty. executeBindings then only
 * clears the flag, so no view ever changes through this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewViewModel;

/**
 * Binding of fragment_settings_webview: the root and its views by id, with the view model and the card/avatar state as its variables (nothing bound from them), no bound values.
 */
public final class FragmentSettingsWebviewBinding extends ViewDataBinding {
  /**
   * Maps each view id to the slot that mapBindings fills in its result array; slots 1 and 2 are
   * the ones the private constructor casts back to the toolbar and the WebView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.textWebView, 2);
  }
  public final Toolbar toolbar;
  public final WebView textWebView;
  /**
   * Starts at -1 (every bit set) until the constructor's invalidateAll narrows it to 1;
   * executeBindings resets it to 0, and hasPendingBindings reports whether it is non-zero.
   */
  public long mDirtyFlags = -1L;
  public SettingsWebViewViewModel viewModel;
  // The card and avatar state the screen hands on (nothing in the layout binds it).
  public Boolean dialogVisible;
  public Boolean loading;
  public LibraryCardViewModel.CardMessage message;
  public kotlin.Pair<Boolean, librarycard.RefreshReason> cardRemoved;
  public String avatarColor;
  public String avatarInitials;
  public String avatarImageUrl;
  public String accessibilityText;

  /**
   * Stores the model without marking anything dirty or requesting a rebind, since no view reads
   * from it.
   */
  public void setViewModel(SettingsWebViewViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public FragmentSettingsWebviewBinding(DataBindingComponent bindingComponent, View root) {
    // The count 3 sizes the array: slot 0 plus one slot for each of the two table entries.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentSettingsWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbar = (Toolbar) bindings[1];
    this.textWebView = (WebView) bindings[2];
    ((View) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Requests the first pass, which only clears the dirty flag.
    invalidateAll();
  }

  public static FragmentSettingsWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so parent must be non-null when
    // attachToParent is true; no binding component is passed to the constructor.
    View root = inflater.inflate(R.layout.fragment_settings_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentSettingsWebviewBinding(null, root);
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
    if (variable instanceof SettingsWebViewViewModel) {
      setViewModel((SettingsWebViewViewModel) variable);
      return true;
    }
    return false;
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
