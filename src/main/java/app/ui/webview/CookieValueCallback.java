package app.ui.webview;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.selsanex.ui.fragments.shared.webview.WebViewViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CookieValueCallback implements ValueCallback<Boolean> {
    public final WebViewViewModel viewModel;
    public final String str;

    public CookieValueCallback(final WebViewViewModel viewModel, final String str) {
        this.viewModel = viewModel;
        this.str = str;
    }

    @Override
    public final void onReceiveValue(final Boolean o) {
        final CookieValueCallback cookieValueCallback = this;
        final Boolean b = (Boolean) o;
        final WebViewViewModel viewModel = cookieValueCallback.viewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
        final String urlString = cookieValueCallback.str;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(urlString, "$urlString");
        // Each entry needs an '='. Split with limit 2 keeps any later '=' in the remainder, and an
        // entry with no '=' makes parts.get(1) throw. For example, "sid=abc; domain=x" gives "sid"
        // and "abc; domain=x".
        for (final String cookie : (List<String>) viewModel.lazyBaseUrl.getValue()) {
            final List parts = kotlin.text.StringsKt.split(cookie, new String[] { "=" }, false, 2);
            final ArrayList attributes = new ArrayList((Collection) kotlin.text.StringsKt.split((String) parts.get(1), new String[] { "; " }, false, 0));
            final Iterator iterator = attributes.iterator();
            // index of the first domain attribute, or -1 when there is none
            int n = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    n = -1;
                    break;
                }
                // The value itself counts as the first attribute, and the match is case-sensitive.
                // For the example, n ends at 1, while "Domain=x" would not match and would leave n
                // at -1.
                if (kotlin.text.StringsKt.startsWith((String) iterator.next(), "domain", false)) {
                    break;
                }
                n++;
            }
            final kotlin.Lazy logoutUrl = viewModel.logoutUrl;
            if (n >= 0 && n < attributes.size()) {
                final String s = (String) logoutUrl.getValue();
                String domain;
                if (s != null) {
                    domain = kotlin.text.StringsKt.removePrefix(s, "https://");
                }
                else {
                    domain = null;
                }
                // Joining with "; " adds to the leading space, so the example becomes "sid=abc;
                // domain=" plus the logout URL without its scheme. A cookie with no domain
                // attribute is stored unchanged.
                attributes.set(n, " domain=" + domain);
            }
            final Object value = parts.get(0);
            final String attributeText = String.join("; ", attributes);
            final String cookieValue = value + "=" + attributeText;
            CookieManager.getInstance().setCookie((String) logoutUrl.getValue(), cookieValue);
        }
        // Set once, after all cookies, even when the list is empty.
        viewModel.navigationUrl.setValue(urlString);
    }
}
