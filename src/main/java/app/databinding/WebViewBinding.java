/*
 * Abstract binding for a web view screen with a nested toolbar layout binding, a WebView, a
 * toolbar and a WebViewViewModel variable. Its static inflate hands the work to
 * FragmentWebViewBinding.inflate.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.shared.webview.WebViewViewModel;

public abstract class WebViewBinding extends ViewDataBinding {
    public static final int layoutVersion;
    public final ToolbarLayoutBinding toolbarLayout;
    public final WebView webView;
    public final Toolbar toolbar;
    public WebViewViewModel viewModel;

    static {
        layoutVersion = 0;
    }

    public WebViewBinding(final Object bindingComponent, final View view, final ToolbarLayoutBinding toolbarLayout, final WebView webView, final Toolbar toolbar) {
        // Reserves five observed local field slots, 0 to 4, for implementations.
        super(bindingComponent, view, 5);
        this.toolbarLayout = toolbarLayout;
        this.webView = webView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(final WebViewViewModel viewModel);

    public static WebViewBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
        // The result of FragmentWebViewBinding.inflate is returned as is, so handling of parent
        // and attachToParent happens there.
        return FragmentWebViewBinding.inflate(inflater, parent, attachToParent);
    }
}
