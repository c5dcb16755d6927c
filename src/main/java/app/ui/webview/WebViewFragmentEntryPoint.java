package app.ui.webview;

/**
 * WebViewFragmentBase casts generatedComponent() to this type, and inject() runs at most once per
 * fragment.
 */
public interface WebViewFragmentEntryPoint {

    void inject();
}
