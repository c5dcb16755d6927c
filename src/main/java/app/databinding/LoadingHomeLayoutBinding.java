/*
 * Binding for the home loading layout, which holds no views or variables, so every bind hook is
 * empty and it never reports pending work. The constructor only clears the root's tag and
 * registers itself on the root. inflate builds it through the library with the default component.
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
 * loading_home_layout: the home dashboard while it loads (no bound values).
 */
public final class LoadingHomeLayoutBinding extends ViewDataBinding {

    public LoadingHomeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Clears the layout tag before storing this binding under the data binding id, where the
        // library looks it up from the view.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public static LoadingHomeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (LoadingHomeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loading_home_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
