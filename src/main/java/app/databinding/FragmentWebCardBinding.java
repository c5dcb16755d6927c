/*
 * Ties the web card layout's root to a binding that has no variables, no mapped child views and no
 * observed values, so every binding hook is empty and nothing is ever pending.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.sandiego.R;

/**
 * fragment_web_card: a web card page (no bound values).
 */
public final class FragmentWebCardBinding extends ViewDataBinding {

    public FragmentWebCardBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, and no invalidateAll call, since there is nothing to bind.
        super(bindingComponent, root, 0);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public static FragmentWebCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentWebCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings has no work to do.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
