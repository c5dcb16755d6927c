/*
 * Dispatches LiveData updates for the checkout screen, and the int passed to the constructor picks
 * the handler. 0 shows library card messages as a dialog or a critical snackbar, 1 opens a bib
 * availability dialog, 2 turns checkout states into a presenter or error dialog, and any other
 * value shows the account initials in the toolbar. Handlers 1 and 2 act only while the view
 * model's scanner mode is SCANNER. The toolbar and snackbar paths read the fragment's binding and
 * throw an uninitialized-property exception when it is null, so they need the binding set before
 * any value arrives.
 */
package app.checkout;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.availability.BibAvailabilityDialog;
import app.databinding.CheckoutFragmentBinding;
import app.rating.SnackbarHelper;
import app.navigation.CheckoutState;
import app.ui.util.KeyboardUtils;
import app.ui.util.StatusTone;

import com.selsanex.core.datamodels.BibAvailabilityFormat;
import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.ui.fragments.checkout.CheckoutFragment;
import com.selsanex.ui.fragments.checkout.CheckoutViewModel;
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorFragment;
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;
import com.google.android.material.snackbar.Snackbar;

public final class CheckoutObserver implements Observer {
    /**
     * Handler selector. Most handlers cast the value to the type they expect, so registering an
     * observer with the wrong type for its stream fails with a ClassCastException on the first
     * update.
     */
    public final int type;
    public final CheckoutFragment fragment;

    public CheckoutObserver(CheckoutFragment checkoutFragment, int i) {
        this.type = i;
        this.fragment = checkoutFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        CheckoutFragment checkoutFragment = this.fragment;
        switch (i) {
            default:
                String str = (String) obj;
                int i3 = CheckoutFragment.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                // Initials mode: the avatar view is hidden, if the toolbar has one, and the
                // initials text is shown in its place.
                CheckoutFragmentBinding checkoutFragmentBinding = checkoutFragment.binding;
                if (checkoutFragmentBinding != null) {
                    Toolbar toolbar = checkoutFragmentBinding.toolbar;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar, "");
                    View avatarView = checkoutFragment.getAvatarView(toolbar);
                    if (avatarView != null) {
                        avatarView.setVisibility(View.GONE);
                    }
                    TextView initialsView = checkoutFragment.getInitialsView(toolbar);
                    if (initialsView != null) {
                        initialsView.setVisibility(View.VISIBLE);
                        initialsView.setText(str);
                        // The initials view, the switch item's content description and the switch
                        // item's title all receive the same account accessibility text, built
                        // fresh for each of the three calls. Screen readers and the menu title
                        // therefore read the same phrase.
                        initialsView.setContentDescription(checkoutFragment.getCheckoutViewModel().buildAccountAccessibilityText());
                    }
                    MenuItem switchItem = checkoutFragment.getSwitchItem(toolbar);
                    androidx.core.view.MenuItemCompat.setContentDescription(switchItem, checkoutFragment.getCheckoutViewModel().buildAccountAccessibilityText());
                    switchItem.setTitle(checkoutFragment.getCheckoutViewModel().buildAccountAccessibilityText());
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                kotlin.Pair pair = (kotlin.Pair) obj;
                int i4 = CheckoutFragment.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                // The dialog opens only in SCANNER mode. A null pair, or any other mode, leaves
                // the screen unchanged.
                if (checkoutFragment.getCheckoutViewModel().currentScannerMode.getValue() == ScannerMode.SCANNER && pair != null) {
                    // The value read from j is cast to SearchBibData and the one from k to
                    // BibAvailabilityFormat. If either is null, the checks below throw before any
                    // dialog is built.
                    SearchBibData searchBibData = (SearchBibData) pair.j;
                    BibAvailabilityFormat bibAvailabilityFormat = (BibAvailabilityFormat) pair.k;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchBibData, "bibData");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bibAvailabilityFormat, "bibAvailabilityFormat");
                    BibAvailabilityDialog bibAvailabilityDialog = new BibAvailabilityDialog();
                    // Both parcelables go into the dialog's argument bundle under the keys
                    // "bibData" and "availabilityData", and the dialog must read them back under
                    // those exact keys.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bibData", searchBibData);
                    bundle.putParcelable("availabilityData", bibAvailabilityFormat);
                    bibAvailabilityDialog.D0(bundle);
                    // The dialog keeps a reference to this checkout fragment, can be cancelled,
                    // and reports its dismissal to an AvailabilityDialogListener bound to the same
                    // fragment.
                    bibAvailabilityDialog.hostFragment = checkoutFragment;
                    bibAvailabilityDialog.cancelable = true;
                    bibAvailabilityDialog.dismissListener = new AvailabilityDialogListener(checkoutFragment);
                    bibAvailabilityDialog.L0(checkoutFragment.P(), (String) null);
                    return;
                }
                return;
            case 2:
                int i5 = CheckoutFragment.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                // Like case 1, this acts only in SCANNER mode. It also ignores any value that is
                // not a CheckoutState, which includes null.
                if (checkoutFragment.getCheckoutViewModel().currentScannerMode.getValue() == ScannerMode.SCANNER && (obj instanceof CheckoutState)) {
                    CheckoutState checkoutState = (CheckoutState) obj;
                    // ShowingDialog opens a PresenterDialogFragment whose arguments carry
                    // Presenter.BARCODE_CHECKOUT as a Serializable under "presenter".
                    if (checkoutState instanceof CheckoutState.ShowingDialog) {
                        com.selsanex.helpers.Presenter presenter = com.selsanex.helpers.Presenter.BARCODE_CHECKOUT;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "presenter");
                        PresenterDialogFragment presenterDialogFragment = new PresenterDialogFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("presenter", presenter);
                        presenterDialogFragment.D0(bundle2);
                        checkoutFragment.showCheckoutDialog(presenterDialogFragment);
                        return;
                    } else if (checkoutState instanceof CheckoutState.ErrorState) {
                        CheckoutViewModel checkoutViewModel = checkoutFragment.getCheckoutViewModel();
                        ErrorType errorType = ErrorType.CHECKOUT;
                        checkoutViewModel.getClass();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorType, "errorType");
                        checkoutViewModel.selectionState.setValue(errorType);
                        int i6 = CheckoutErrorFragment.DEFAULT_STATE;
                        checkoutFragment.showCheckoutDialog(CheckoutErrorFragment.Builder.newInstance(com.selsanex.helpers.Presenter.BARCODE_CHECKOUT));
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 0:
                LibraryCardViewModel.CardMessage cardMessage = (LibraryCardViewModel.CardMessage) obj;
                int i7 = CheckoutFragment.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                // A Dialog message is shown through KeyboardUtils.showMessageDialog, with a
                // CheckoutCardListener that holds this fragment and the message. A Snackbar
                // message gets a new snackbar on the binding's view, styled with its text in the
                // CRITICAL tone. Any other message, or null, is ignored.
                if (cardMessage instanceof LibraryCardViewModel.CardMessage.Dialog) {
                    KeyboardUtils.showMessageDialog(checkoutFragment.y0(), ((LibraryCardViewModel.CardMessage.Dialog) cardMessage).message, new CheckoutCardListener(checkoutFragment, cardMessage));
                    return;
                } else if (cardMessage instanceof LibraryCardViewModel.CardMessage.Snackbar) {
                    ViewDataBinding binding = checkoutFragment.binding;
                    if (binding != null) {
                        View view = binding.D;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                        Snackbar makeSnackbar = SnackbarHelper.makeSnackbar(view);
                        SnackbarHelper.styleSnackbar(makeSnackbar, ((LibraryCardViewModel.CardMessage.Snackbar) cardMessage).message.text, StatusTone.CRITICAL);
                        makeSnackbar.i();
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
        }
    }
}
