/*
 * Drives the profile fragment from three streams, with the constructor's int choosing the handler.
 * 0 announces the display-items view model's announcement for accessibility when an IdleState
 * arrives. 1 reacts to true by showing a success snackbar, returning the shelves state to idle,
 * reloading the display items, dismissing the card dialog and setting the shared flag. Any other
 * value takes a pair and shows a success snackbar whose text depends on the input method. Each
 * branch that touches views reads the fragment's binding and throws when it is unset.
 */
package app.checkout;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.input.InputMethod;
import app.rating.SnackbarHelper;
import app.navigation.CheckoutState;
import app.ui.util.StatusTone;
import app.ui.util.ViewUtils;

import com.selsanex.ui.fragments.checkout.DisplayCheckedOutItemsViewModel;
import com.selsanex.ui.fragments.shared.SharedViewModel;
import com.google.android.material.snackbar.Snackbar;

public final class DisplayItemsObserver implements Observer {
    public final int type;
    public final ProfileFragment fragment;

    public DisplayItemsObserver(ProfileFragment profileFragment, int i) {
        this.type = i;
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z;
        int i;
        int i2 = this.type;
        ProfileFragment profileFragment = this.fragment;
        switch (i2) {
            case 0:
                i = ProfileFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // Only IdleState triggers the announcement. Any other state, and null, do nothing.
                if (obj instanceof CheckoutState.IdleState) {
                    ViewDataBinding binding = profileFragment.binding;
                    if (binding != null) {
                        View view = binding.D;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                        ViewUtils.announce(view, profileFragment.getDisplayItemsViewModel().getAnnouncement());
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 1:
                Boolean bool = (Boolean) obj;
                i = ProfileFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
                // A false value does nothing, and a null value has already thrown above, so the
                // steps below run only for true.
                if (bool.booleanValue()) {
                    ViewDataBinding binding2 = profileFragment.binding;
                    if (binding2 != null) {
                        View view2 = binding2.D;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "binding.root");
                        Snackbar makeSnackbar = SnackbarHelper.makeSnackbar(view2);
                        // The snackbar text is the library card view model's heading, shown in the
                        // SUCCESS tone.
                        SnackbarHelper.styleSnackbar(makeSnackbar, profileFragment.getLibraryCardViewModel().getHeading(), StatusTone.SUCCESS);
                        makeSnackbar.i();
                        // The shelves state is put back to IdleState and the display items are
                        // reloaded before the card dialog is dismissed.
                        profileFragment.getDisplayItemsViewModel().shelvesState.setValue(CheckoutState.IdleState.INSTANCE);
                        DisplayCheckedOutItemsViewModel displayItemsViewModel = profileFragment.getDisplayItemsViewModel();
                        if (!(displayItemsViewModel.shelvesState.getValue() instanceof CheckoutState.ShowingDialog)) {
                            displayItemsViewModel.shelvesState.setValue(CheckoutState.IdleState.INSTANCE);
                        }
                        displayItemsViewModel.refreshDisplayItems();
                        profileFragment.getDisplayItemsViewModel().refreshDisplayItems();
                        // After the dialog is dismissed, the next line sets the shared view
                        // model's flag from the observed value, which is always true on this path.
                        profileFragment.getLibraryCardViewModel().dismissDialog();
                        ((SharedViewModel) profileFragment.sharedViewModel.getValue()).setFlag(bool.booleanValue());
                        profileFragment.p0();
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            default:
                kotlin.Pair pair = (kotlin.Pair) obj;
                i = ProfileFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // A snackbar appears only when the pair's j value is true. A false value does
                // nothing, and a null j throws when it is unboxed.
                if (((Boolean) pair.j).booleanValue()) {
                    ViewDataBinding binding3 = profileFragment.binding;
                    if (binding3 != null) {
                        View view3 = binding3.D;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "binding.root");
                        Snackbar makeSnackbar2 = SnackbarHelper.makeSnackbar(view3);
                        // k is compared with InputMethod.MANUAL by identity. Manual entry shows
                        // the card view model's button label, and any other method shows its
                        // subtitle.
                        if (pair.k == InputMethod.MANUAL) {
                            z = true;
                        } else {
                            z = false;
                        }
                        SnackbarHelper.styleSnackbar(makeSnackbar2, z ? profileFragment.getLibraryCardViewModel().getButtonLabel() : profileFragment.getLibraryCardViewModel().getSubtitle(), StatusTone.SUCCESS);
                        makeSnackbar2.i();
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
