/*
 * Binds item_borrowing_header, whose root is a text view showing the title of a
 * LibraryItems.Config item. setItem and setVariable store the item and call invalidateAll, which
 * raises the dirty flag and schedules a rebind. executeBindings then clears the flag and copies
 * the title to the root. inflate builds the view itself and passes a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;

/**
 * Binding of item_borrowing_header: the root, with its item as the one variable.
 */
public final class ItemBorrowingHeaderBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
  }
  public long mDirtyFlags = -1L;

  public ItemBorrowingHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private ItemBorrowingHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((TextView) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  public static ItemBorrowingHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent to build layout params but does not
    // add the view, so it is added by hand only when asked.
    View root = inflater.inflate(R.layout.item_borrowing_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built with a null component, not with DataBindingUtil's default one.
    return new ItemBorrowingHeaderBinding(null, root);
  }

  public library.LibraryItems.Config mItem;

  public void setItem(library.LibraryItems.Config item) {
    this.mItem = item;
    invalidateAll();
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
    // Any id is accepted. A null item passes the type check and is stored; only a value of another
    // type is refused with false.
    if (variable != null && !(variable instanceof library.LibraryItems.Config)) return false;
    setItem((library.LibraryItems.Config) variable);
    return true;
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
    library.LibraryItems.Config item = mItem;
    // With a null item the root keeps the text it already had, so clearing the item does not blank
    // the header.
    if (item != null) {
      ((android.widget.TextView) getRoot()).setText(item.getTitle());
    }
  }
}
