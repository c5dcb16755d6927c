/*
 * Reacts to two observed values of the shelves screen, with the branch fixed by the type given at
 * construction. Type 0 takes a string and writes it into the initials text view in the fragment's
 * toolbar, if that view exists. Any other type takes a card message: a dialog message opens a
 * message dialog whose callback is built from the fragment and the message, a snackbar message
 * shows a critical-toned snackbar, and other message kinds are ignored. Both paths read the
 * fragment's binding, which must already be set.
 */
package shelves;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;
import com.selsanex.ui.fragments.mainfragments.shelves.MyShelvesFragment;
import com.google.android.material.snackbar.Snackbar;

import app.rating.SnackbarHelper;

import app.databinding.FragmentMyShelvesBinding;

import app.ui.util.KeyboardUtils;

import app.ui.util.StatusTone;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryCardObserver implements Observer {

    /**
     * Selects the branch in onChanged: 0 for the initials text, any other value for card messages.
     */
    public final int type;

    public final MyShelvesFragment fragment;

    public LibraryCardObserver(MyShelvesFragment myShelvesFragment, int type) {
        this.type = type;
        this.fragment = myShelvesFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int type = this.type;
        MyShelvesFragment myShelvesFragment = this.fragment;
        switch (type) {
            case 0:
                String str = (String) obj;
                int defaultIndex = MyShelvesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(myShelvesFragment, "this$0");
                FragmentMyShelvesBinding binding = myShelvesFragment.binding;
                // The binding is a late-set property, so reading it before it is set throws
                // UninitializedPropertyAccessException instead of using a missing toolbar.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar = binding.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
                TextView textView = myShelvesFragment.findInitialsView(toolbar);
                // A toolbar without the initials view leaves the text unchanged.
                if (textView != null) {
                    textView.setText(str);
                    return;
                }
                return;
            default:
                LibraryCardViewModel.CardMessage cardMessage = (LibraryCardViewModel.CardMessage) obj;
                int defaultIndex2 = MyShelvesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(myShelvesFragment, "this$0");
                if (cardMessage instanceof LibraryCardViewModel.CardMessage.Dialog) {
                    KeyboardUtils.showMessageDialog(myShelvesFragment.requireContext(), ((LibraryCardViewModel.CardMessage.Dialog) cardMessage).getMessage(), null, new CardMessageCallback(myShelvesFragment, cardMessage));
                    return;
                } else {
                    if (cardMessage instanceof LibraryCardViewModel.CardMessage.Snackbar) {
                        ViewDataBinding viewDataBinding = myShelvesFragment.binding;
                        if (viewDataBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view = viewDataBinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                        Snackbar snackbar = SnackbarHelper.INSTANCE.makeSnackbar(view);
                        // The snackbar shows the description of the wrapped message, styled with
                        // the critical tone, and is anchored to the binding's root view.
                        SnackbarHelper.INSTANCE.styleSnackbar(snackbar, ((LibraryCardViewModel.CardMessage.Snackbar) cardMessage).getMessage().getDescription(), StatusTone.CRITICAL);
                        snackbar.show();
                        return;
                    }
                    return;
                }
        }
    }
}
