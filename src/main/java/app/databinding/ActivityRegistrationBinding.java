/*
 * Binds activity_registration's toolbar and web view to a RegistrationViewModel. setViewModel
 * marks both bits and schedules a pass. Each pass observes the view model's page LiveData in slot
 * 0 and loads its URL when it differs from the page shown. The toolbar title is set only after a
 * view model change or a full invalidation. A later change of the observed value reaches
 * onFieldChange, which marks bit 1 and lets the base class rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.callbacks.RegistrationTitleProvider;
import com.selsanex.sandiego.R;
import com.selsanex.ui.activities.registration.RegistrationViewModel;

/**
 * activity_registration: the toolbar and the registration web page.
 */
public final class ActivityRegistrationBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    public final Toolbar toolbar;
    public final WebView webView;

    public RegistrationViewModel mViewModel;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }

    public ActivityRegistrationBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the ids mapped above at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityRegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the page LiveData registered in executeBindings.
        super(bindingComponent, root, 1);
        this.toolbar = (Toolbar) bindings[1];
        this.webView = (WebView) bindings[2];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ActivityRegistrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRegistrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ActivityRegistrationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_registration, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public RegistrationViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(RegistrationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 covers the page and bit 2 the title; a new view model needs both.
            dirtyFlags |= 3;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        RegistrationViewModel vm = mViewModel;
        LiveData<String> page = vm != null ? vm.getSessionId() : null;
        // The page's URL is observed: it arrives once startRegistration has run.
        updateLiveDataRegistration(0, page);
        String url = page != null ? page.getValue() : null;
        // Skipping the URL already shown keeps a rebind, such as one for the title, from reloading
        // the page.
        if (url != null && !url.equals(webView.getUrl())) {
            webView.loadUrl(url);
        }
        // A URL change alone sets flags to 1, and 1 & 2 is 0, so the title is not redone;
        // setViewModel's 3 passes the test.
        if ((flags & 2) != 0 && vm != null) {
            toolbar.setTitle((CharSequence) new RegistrationTitleProvider(vm).invoke());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 3;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables set by id are refused, so the view model must come through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the page's URL; any change of it rebinds.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            // True makes the base class schedule a rebind.
            return true;
        }
        return false;
    }
}
