/*
 * Binds item_borrowing_status, showing a BorrowingItem's title and count in two text views under a
 * LinearLayout root. setItem and setVariable store the item, raise the dirty flag and schedule a
 * rebind. executeBindings clears the flag and writes both texts, and leaves them untouched when
 * the item is null. inflate builds the view directly and passes a null component.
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
 * Binding of item_borrowing_status: the root and titleText, countText, with its item as the one variable.
 */
public final class ItemBorrowingStatusBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each value is the slot that mapBindings fills for that id. The constructor reads them back
    // as bindings[1] and bindings[2], which is why the array is sized 3.
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.countText, 2);
  }
  public final TextView titleText;
  public final TextView countText;
  public long mDirtyFlags = -1L;

  public ItemBorrowingStatusBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemBorrowingStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.titleText = (TextView) bindings[1];
    this.countText = (TextView) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  public static ItemBorrowingStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is needed to build layout params, but the view is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_borrowing_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemBorrowingStatusBinding(null, root);
  }

  public borrowing.BorrowingItem mItem;

  public void setItem(borrowing.BorrowingItem item) {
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
    // The type check guards the cast. Null passes and is stored, and any id is accepted.
    if (variable != null && !(variable instanceof borrowing.BorrowingItem)) return false;
    setItem((borrowing.BorrowingItem) variable);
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
    borrowing.BorrowingItem item = mItem;
    if (item != null) {
      titleText.setText(item.getTitle());
      // A null count clears the text instead of showing "null"; for example, a count of 4 shows
      // "4".
      countText.setText(item.getCount() != null ? String.valueOf(item.getCount()) : null);
    }
  }
}
