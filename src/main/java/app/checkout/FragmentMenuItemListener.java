/*
 * Handles menu item clicks for three screens and picks the behaviour from an integer action id
 * fixed at construction. Id 0 opens a barcode checkout presenter inside the checkout fragment. Id
 * 1 shows a help dialog listing the RFID tag decoding steps. Any other id shares the web view's
 * current URL through the system chooser. The stored fragment is cast to the type its id expects,
 * so a mismatched id and fragment pair throws ClassCastException on click, and every branch
 * reports the click as handled.
 */
package app.checkout;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.databinding.WebViewBinding;
import app.rating.DialogMessage;
import app.ui.util.KeyboardUtils;

import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.checkout.CheckoutFragment;
import com.selsanex.ui.fragments.settings.interaction.version.DecodeRFIDTagFragment;
import com.selsanex.ui.fragments.shared.webview.WebViewFragment;

public final class FragmentMenuItemListener implements MenuItem.OnMenuItemClickListener {
    /**
     * Picks the branch in onMenuItemClick; 0 and 1 are explicit, and every other value falls to
     * the URL sharing branch.
     */
    public final int actionId;
    /**
     * Must be a CheckoutFragment for id 0, a DecodeRFIDTagFragment for id 1 and a WebViewFragment
     * otherwise.
     */
    public final Fragment fragment;

    public FragmentMenuItemListener(int i, Fragment fragment) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.actionId) {
            case 0: {
                CheckoutFragment checkoutFragment = (CheckoutFragment) this.fragment;
                Presenter presenter = Presenter.BARCODE_CHECKOUT;
                PresenterFragment presenterFragment = new PresenterFragment();
                Bundle bundle = new Bundle();
                // The presenter goes into the arguments bundle under the "presenter" key, so it
                // stays with the fragment when the fragment is recreated.
                bundle.putSerializable("presenter", presenter);
                presenterFragment.setArguments(bundle);
                checkoutFragment.showFragment(presenterFragment);
                return true;
            }
            case 1: {
                Fragment decodeFragment = (DecodeRFIDTagFragment) this.fragment;
                // The steps text is fixed here, so any change to the decoding procedure means
                // editing this string.
                DialogMessage message = new DialogMessage("Help",
                        "1. Turn on NFC.\n2. Enter the barcode of the item.\n3. Click on the Check 3M alphanumeric button.\n4. Scan the tag.\n5. If it matches, send Bookwise the screenshot. If not, then repeat the Step 3 and 4 for other 2 tag formats until matches.\n6. If none of the tag format matches, contact Bookwise for further support.",
                        null, null, 28);
                KeyboardUtils.showDialog(decodeFragment.requireContext(), message, null);
                return true;
            }
            default: {
                WebViewFragment webViewFragment = (WebViewFragment) this.fragment;
                // Share the URL of the page currently shown in the web view.
                WebViewBinding binding = webViewFragment.binding;
                // Each null check below ends the branch without doing anything, yet the click is
                // still reported as handled.
                if (binding != null) {
                    WebView webView = binding.webView;
                    if (webView != null) {
                        String url = webView.getUrl();
                        if (url != null) {
                            // The binding is read a second time to get the view whose context
                            // starts the share activity.
                            WebViewBinding currentBinding = webViewFragment.binding;
                            if (currentBinding != null) {
                                View currentView = currentBinding.webView;
                                if (currentView != null) {
                                    Context context = currentView.getContext();
                                    if (context != null) {
                                        try {
                                            // A plain text ACTION_SEND intent that carries the URL
                                            // as EXTRA_TEXT.
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.SEND");
                                            intent.putExtra("android.intent.extra.TEXT", url);
                                            intent.setType("text/plain");
                                            // A null chooser title leaves the system default
                                            // title.
                                            context.startActivity(Intent.createChooser(intent, null));
                                        } catch (ActivityNotFoundException e) {
                                            // No app is available to share with.
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Returned even when nothing was shared because the binding, web view, URL or
                // context was null.
                return true;
            }
        }
    }
}
