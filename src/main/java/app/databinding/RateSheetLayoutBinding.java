/*
 * Binding for the rating sheet layout: a RecyclerBinding whose base constructor receives the
 * action button and recycler view from slots 3 and 2, plus a null third argument. setTitle stores
 * the title in the inherited title field, sets the dirty bit, and requests a rebind.
 * executeBindings clears the flag under the lock and then writes title into titleText.
 * titleAuthorText is exposed but not set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;


/**
 * Binding of rate_sheet_layout (the rating sheet's RecyclerBinding): its views by id; the title is bound to titleText.
 */
public final class RateSheetLayoutBinding extends RecyclerBinding {
  /**
   * Four ids fill slots 1 to 4, and mapBindings is given 5 to include the root in slot 0. The
   * casts in the private constructor rely on these indices.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.actionButton, 3);
    sViewsWithIds.put(R.id.titleAuthorText, 4);
  }
  public final TextView titleText;
  public final TextView titleAuthorText;
  public long mDirtyFlags = -1L;

  public RateSheetLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private RateSheetLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MaterialButton) bindings[3], (RecyclerView) bindings[2], null);
    this.titleText = (TextView) bindings[1];
    this.titleAuthorText = (TextView) bindings[4];
    ((View) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  public static RateSheetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rate_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new RateSheetLayoutBinding(null, root);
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
  public final void setTitle(String title) {
    // Stored before the flag is set so the scheduled pass reads the new title.
    this.title = title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns false for any id; the title is set through setTitle instead.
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
    // Runs on every pass, whichever bit was set; a null title leaves the TextView empty.
    titleText.setText(title);
  }
}
