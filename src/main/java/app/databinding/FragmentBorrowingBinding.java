/*
 * Wraps the inflated borrowing layout, exposing its toolbar and recycler view and holding a
 * BorrowingViewModel that no binding expression reads. A binding is built through inflate or the
 * public constructor, which maps ids to array slots, tags the root with this binding and marks it
 * dirty. The dirty flag then moves between 1 after invalidateAll and 0 after executeBindings, so
 * hasPendingBindings reports whether a binding pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingViewModel;

/**
 * Binding of fragment_borrowing: the root and its views by id, with the view model as its variable (nothing bound from it), no bound values.
 */
public final class FragmentBorrowingBinding extends ViewDataBinding {
  /**
   * Gives each view id its slot in the array that mapBindings builds; slot 0 is kept for the root,
   * which makes 3 slots in all.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }
  public final Toolbar toolbar;
  public final RecyclerView recyclerView;
  /**
   * Starts at -1 from its initializer, but the constructor's invalidateAll sets it to 1 before the
   * binding is used.
   */
  public long mDirtyFlags = -1L;
  public BorrowingViewModel viewModel;

  public void setViewModel(BorrowingViewModel viewModel) {
    // Only stores the model and requests no rebind, since executeBindings binds nothing from it.
    this.viewModel = viewModel;
  }

  public FragmentBorrowingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentBorrowingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbar = (Toolbar) bindings[1];
    this.recyclerView = (RecyclerView) bindings[2];
    ((View) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  public static FragmentBorrowingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root exists before this binding maps it; when
    // attachToParent is true the root is added afterwards, and parent must then be non-null. A
    // null component is passed to the constructor.
    View root = inflater.inflate(R.layout.fragment_borrowing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentBorrowingBinding(null, root);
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
    // variableId is not checked: any BorrowingViewModel is accepted, and any other value, null
    // included, returns false.
    if (variable instanceof BorrowingViewModel) {
      setViewModel((BorrowingViewModel) variable);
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
