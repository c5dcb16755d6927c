/*
 * Updates the profile screen from four streams, with the constructor's int choosing the handler. 0
 * puts a list of cards into the recycler view, and 1 binds initials text into the toolbar. 2 shows
 * library card messages as a dialog or a critical snackbar. Any other value swaps the toolbar from
 * initials to an avatar image loaded with Glide from a string. Every branch except the message
 * dialog reads the fragment's binding and throws an uninitialized-property exception when it is
 * unset.
 */
package app.checkout;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProfileFragmentBinding;
import app.rating.SnackbarHelper;
import app.ui.util.KeyboardUtils;
import app.ui.util.StatusTone;
import app.ui.util.ViewUtils;

import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.BindingAdapters;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class ProfileObserver implements Observer {
    public final int type;
    public final ProfileFragment fragment;

    public ProfileObserver(ProfileFragment profileFragment, int i) {
        this.type = i;
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i;
        int i2 = this.type;
        ProfileFragment profileFragment = this.fragment;
        switch (i2) {
            case 0:
                List list = (List) obj;
                i = ProfileFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // A null list throws here, before an adapter is built.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
                // Each update builds a new CardListAdapter that replaces the recycler view's
                // current adapter, and setupRecyclerView is then applied again to the same view.
                CardListAdapter cardListAdapter = new CardListAdapter((List) list);
                ProfileFragmentBinding profileFragmentBinding = profileFragment.binding;
                if (profileFragmentBinding != null) {
                    RecyclerView recyclerView = profileFragmentBinding.recyclerView;
                    recyclerView.setAdapter(cardListAdapter);
                    ViewUtils.setupRecyclerView(recyclerView);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                String str = (String) obj;
                i = ProfileFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                ProfileFragmentBinding profileFragmentBinding2 = profileFragment.binding;
                if (profileFragmentBinding2 != null) {
                    Toolbar toolbar = profileFragmentBinding2.toolbar;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
                    TextView initialsView = profileFragment.getInitialsView(toolbar);
                    // If the toolbar has no initials view, the text is dropped without error.
                    if (initialsView != null) {
                        BindingAdapters.bindText(initialsView, str);
                        return;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                LibraryCardViewModel.CardMessage cardMessage = (LibraryCardViewModel.CardMessage) obj;
                int i3 = ProfileFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // A Dialog message goes to KeyboardUtils.showMessageDialog with a
                // ProfileCardListener that holds this fragment and the message. A Snackbar message
                // gets a new CRITICAL-tone snackbar on the binding's view. Any other message, or
                // null, is ignored.
                if (cardMessage instanceof LibraryCardViewModel.CardMessage.Dialog) {
                    KeyboardUtils.showMessageDialog(profileFragment.y0(), ((LibraryCardViewModel.CardMessage.Dialog) cardMessage).message, new ProfileCardListener(profileFragment, cardMessage));
                    return;
                } else if (cardMessage instanceof LibraryCardViewModel.CardMessage.Snackbar) {
                    ViewDataBinding binding = profileFragment.binding;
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
            default:
                String str2 = (String) obj;
                i = ProfileFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                ProfileFragmentBinding profileFragmentBinding3 = profileFragment.binding;
                if (profileFragmentBinding3 != null) {
                    Toolbar toolbar2 = profileFragmentBinding3.toolbar;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar2, "");
                    // Avatar mode: the initials view is hidden when present, and the
                    // CircleImageView with id avatar inside the switch item's action view is shown
                    // in its place.
                    View initialsView2 = profileFragment.getInitialsView(toolbar2);
                    if (initialsView2 != null) {
                        initialsView2.setVisibility(View.GONE);
                    }
                    CircleImageView circleImageView = null;
                    // If the switch item has no action view, or that view holds no avatar, no
                    // image is loaded. The initials still stay hidden.
                    View actionView = profileFragment.getSwitchItem(toolbar2).getActionView();
                    if (actionView != null) {
                        circleImageView = (CircleImageView) actionView.findViewById(R.id.avatar);
                    }
                    if (circleImageView != null) {
                        circleImageView.setVisibility(View.VISIBLE);
                        // Glide is scoped to the avatar's context and loads the string as a
                        // drawable straight into the avatar view.
                        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(circleImageView.getContext()).asDrawable();
                        request = request.load(str2);
                        request.into(circleImageView);
                        return;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
