package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a toolbar layout included in a screen (WebViewBinding keeps one beside its own
 * toolbar; fragment_web_view includes none, so FragmentWebViewBinding passes null).
 */
public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    protected ToolbarLayoutBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
