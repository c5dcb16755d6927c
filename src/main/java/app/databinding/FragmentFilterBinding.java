/*
 * Wraps a layout whose root view is itself the events filter's RecyclerView. Callers use it to
 * attach the list's adapter and to keep an EventsFilterViewModel. No view values are bound: there
 * are no dirty flags, executeBindings and invalidateAll do nothing, and hasPendingBindings is
 * always false. Setting the view model therefore only stores it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.mainfragments.home.filters.EventsFilterViewModel;

/**
 * fragment_filter: the events filter's list; its adapter is set by the fragment.
 */
public final class FragmentFilterBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public EventsFilterViewModel mViewModel;
    public RecyclerView.Adapter<?> mAdapter;

    public FragmentFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root is cast straight to RecyclerView. Inflating a layout whose root is another view
        // type fails here with a ClassCastException.
        this.recyclerView = (RecyclerView) root;
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public static FragmentFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public EventsFilterViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(EventsFilterViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return mAdapter;
    }

    /**
     * The adapter is stored and passed to the recycler view at once, not on a later rebind.
     * Passing null detaches the current adapter.
     */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.mAdapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any EventsFilterViewModel is accepted, whatever variableId is. Other objects are
        // refused.
        if (variable instanceof EventsFilterViewModel) {
            setViewModel((EventsFilterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
