/*
 * Binds the feedback categories screen. The toolbar title comes from the view model's repository
 * under the CATEGORIES_TITLE key. The current list items are turned into FeedbackListEntry rows
 * and handed to the recycler view's adapter. setViewModel sets dirty bit 1 and requests a rebind.
 * executeBindings clears the flags under the lock, and acts only when bit 1 was set and a view
 * model exists. The adapter must already be attached as a ListAdapter when the pass runs, or the
 * list is skipped.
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
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.feedback.FeedbackListEntry;
import app.strings.FeedbackStrings;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.feedback.list.FeedbackListViewModel;

/**
 * fragment_feedback_list: the toolbar titled with the feedback categories' title, and the list of
 * categories to send feedback about (the view model's items, as rows, into the list's adapter).
 */
public final class FragmentFeedbackListBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  public final Toolbar toolbar;
  public final RecyclerView recyclerView;
  public FeedbackListViewModel mViewModel;
  public long mDirtyFlags = -1L;

  public FragmentFeedbackListBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the table fills slots 1 and 2, and slot 0 is not read.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentFeedbackListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbar = (Toolbar) bindings[1];
    this.recyclerView = (RecyclerView) bindings[2];
    root.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  public static FragmentFeedbackListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (FragmentFeedbackListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback_list, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public FeedbackListViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(FeedbackListViewModel viewModel) {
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
    // Every variable is refused, so the view model must be set through setViewModel.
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
    FeedbackListViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
      toolbar.setTitle(viewModel.getRepository().getStringOrPlaceholder(FeedbackStrings.CATEGORIES_TITLE.getKey()));
      // An adapter that is attached after this pass, or that is not a ListAdapter, gets no rows
      // until the next rebind. The entries are copied into a new ArrayList because ListAdapter
      // ignores a submitList of the same list instance. The items' LiveData value is read once
      // here and is not observed.
      if (recyclerView.getAdapter() instanceof ListAdapter) {
        ((ListAdapter) recyclerView.getAdapter()).submitList(new java.util.ArrayList<Object>(FeedbackListEntry.entriesOf(viewModel.getListItemsState().getValue())));
      }
    }
  }
}
