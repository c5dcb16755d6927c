/*
 * Binds the web view layout through the WebViewBinding superclass, passing it the WebView and
 * toolbar found by id. A WebViewViewModel arriving through setViewModel or setVariable is only
 * stored. The dirty flag is set to 1 by invalidateAll and cleared by executeBindings without
 * touching any view.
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
import com.selsanex.ui.fragments.shared.webview.WebViewViewModel;

/**
 * Binding of fragment_web_view: the toolbar and the WebView, with the view model as its variable
 * (nothing bound from it: the fragment loads the page itself).
 */
public final class FragmentWebViewBinding extends WebViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }
    /**
     * Starts at -1 (every bit set) until the constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets null for its first view argument, then the WebView from slot 2 and
        // the toolbar from slot 1, in that order.
        super(bindingComponent, root, null, (WebView) bindings[2], (Toolbar) bindings[1]);
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards, so parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentWebViewBinding(null, root);
    }

    @Override
    public void setViewModel(final WebViewViewModel viewModel) {
        // Writes the superclass field without requesting a rebind, since no view reads the model.
        this.viewModel = viewModel;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variable instanceof WebViewViewModel) {
            setViewModel((WebViewViewModel) variable);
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
        synchronized (this) {
            // Only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
}
