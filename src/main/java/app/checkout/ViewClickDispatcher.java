/*
 * One click listener shared by many screens, where the action id fixed at construction picks both
 * the target's type and the action. Ids 0 and 1 open the checkout options as a dialog on tablets
 * or as a bottom sheet otherwise. Before showing it, they store it on the owning fragment with a
 * listener that points back to that fragment. Id 5 only opens login for adding a library card
 * while fewer than eight cards exist, and otherwise shows the limit message. The remaining ids
 * dismiss, close or navigate up. A target of the wrong type for its id throws ClassCastException
 * on click.
 */
package app.checkout;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.bottomsheet.CheckoutBottomSheet;
import app.bottomsheet.CheckoutDialog;
import app.checkout.error.CheckoutErrorDialogFragment;
import app.databinding.FragmentSearchBinding;
import app.logging.CheckoutUtils;
import app.onboarding.LoginDirections;
import app.rating.RatingDialogFragment;
import app.ui.util.KeyboardUtils;
import app.ui.util.StatusTone;
import app.ui.util.ViewUtils;

import com.selsanex.helpers.Presenter;
import com.selsanex.network.apicalls.login.NavigationTransition;
import com.selsanex.ui.fragments.checkout.CheckoutFragment;
import com.selsanex.ui.fragments.checkout.rfidcheckout.help.CheckoutHelpFragment;
import com.selsanex.ui.fragments.feedback.input.FeedbackInputFragment;
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment;
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessFragment;
import com.selsanex.ui.fragments.onboarding.login.LoginFragment;
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment;
import com.selsanex.ui.fragments.settings.interaction.version.AppVersionFragment;
import com.selsanex.ui.fragments.settings.interaction.version.DecodeRFIDTagFragment;
import com.selsanex.ui.fragments.shared.webview.WebViewFragment;
import com.selsanex.ui.fragments.webcontent.WebContentFragment;

import java.util.List;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int actionId;
    /**
     * Its type depends on actionId, from CheckoutFragment for 0 to CheckoutBottomSheet for the
     * default branch.
     */
    public final Object target;

    public ViewClickDispatcher(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                CheckoutFragment checkoutFragment = (CheckoutFragment) this.target;
                // Tablets get a CheckoutDialog and other devices get a CheckoutBottomSheet; both
                // are shown through the child fragment manager.
                if (KeyboardUtils.isTablet(checkoutFragment.requireContext())) {
                    CheckoutDialog dialog = new CheckoutDialog();
                    // The listener is set before show so it is in place before the user can pick
                    // an option.
                    dialog.listener = new CheckoutDialogListener(checkoutFragment);
                    // Keeping the instance on the fragment lets the fragment reach the dialog it
                    // opened.
                    checkoutFragment.dialog = dialog;
                    dialog.show(checkoutFragment.getChildFragmentManager(), null);
                } else {
                    CheckoutBottomSheet bottomSheet = new CheckoutBottomSheet();
                    // Unlike the dialog listener, the sheet listener gets the sheet itself as well
                    // as the fragment.
                    bottomSheet.listener = new CheckoutSheetListener(bottomSheet, checkoutFragment);
                    checkoutFragment.bottomSheet = bottomSheet;
                    bottomSheet.show(checkoutFragment.getChildFragmentManager(), null);
                }
                return;
            }
            case 1: {
                ScannerFragment scannerFragment = (ScannerFragment) this.target;
                if (KeyboardUtils.isTablet(scannerFragment.requireContext())) {
                    CheckoutDialog dialog = new CheckoutDialog();
                    // Same flow as id 0, but with scanner specific listeners that receive only the
                    // fragment.
                    dialog.listener = new ScannerDialogListener(scannerFragment);
                    scannerFragment.dialog = dialog;
                    dialog.show(scannerFragment.getChildFragmentManager(), null);
                } else {
                    CheckoutBottomSheet bottomSheet = new CheckoutBottomSheet();
                    bottomSheet.listener = new ScannerSheetListener(scannerFragment);
                    scannerFragment.bottomSheet = bottomSheet;
                    bottomSheet.show(scannerFragment.getChildFragmentManager(), null);
                }
                return;
            }
            case 2:
                ((CheckoutErrorDialogFragment) this.target).dismiss();
                return;
            case 3:
                ((CheckoutHelpFragment) this.target).dismiss();
                return;
            case 4:
                CheckoutUtils.navigateUp((FeedbackInputFragment) this.target);
                return;
            case 5: {
                LibraryCardFragment libraryCardFragment = (LibraryCardFragment) this.target;
                // A null card list counts as zero cards.
                List list = (List) libraryCardFragment.getViewModel().cards.getValue();
                // With 7 cards, 7 < 8 and login opens to add a card; with 8 or more, the snackbar
                // shows instead; a null list gives 0 and also opens login.
                if ((list != null ? list.size() : 0) < 8) {
                    NavigationTransition transition = NavigationTransition.FROM_LIBRARY_CARD;
                    Presenter presenter = Presenter.LIBRARY_CARD;
                    CheckoutUtils.navigate(libraryCardFragment, new LoginDirections(presenter, transition));
                } else {
                    // Unlike SearchFragment's binding, this one is used without a null check.
                    ViewDataBinding binding = libraryCardFragment.binding;
                    View root = binding.getRoot();
                    // The limit message comes from the view model at click time and is shown with
                    // the critical tone.
                    ViewUtils.showSnackbar(root, (String) libraryCardFragment.getViewModel().cardLimitMessage.getValue(), StatusTone.CRITICAL, 28);
                }
                return;
            }
            case 6: {
                SearchFragment searchFragment = (SearchFragment) this.target;
                FragmentSearchBinding binding = searchFragment.binding;
                // With no binding the click does nothing.
                if (binding != null) {
                    // Swaps the search results panel for the saved searches panel.
                    binding.searchContent.getRoot().setVisibility(View.GONE);
                    binding.savedSearchContent.getRoot().setVisibility(View.VISIBLE);
                }
                return;
            }
            case 7:
                // The target here is a Toolbar, so the navigation controller is found from the
                // view rather than from a fragment.
                CheckoutUtils.findNavController((Toolbar) this.target).navigateUp();
                return;
            case 8:
                ((ForgotPasswordSuccessFragment) this.target).close();
                return;
            case 9:
                CheckoutUtils.navigateUp((LoginFragment) this.target);
                return;
            case 10:
                ((SettingsWebViewFragment) this.target).close();
                return;
            case 11:
                CheckoutUtils.navigateUp((AppVersionFragment) this.target);
                return;
            case 12:
                ((DecodeRFIDTagFragment) this.target).dismiss();
                return;
            case 13:
                ((WebViewFragment) this.target).close();
                return;
            case 14:
                CheckoutUtils.navigateUp((WebContentFragment) this.target);
                return;
            case 15:
                ((RatingDialogFragment) this.target).dismiss();
                return;
            // Catches every id not listed above, including negative ids and ids of 16 or more, and
            // always treats the target as a CheckoutBottomSheet.
            default:
                ((CheckoutBottomSheet) this.target).dismiss();
                return;
        }
    }
}
