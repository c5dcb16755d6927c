/*
 * Handles three observed values of the shelves screen, with the branch chosen by the type given at
 * construction. Type 0 announces the loading message for accessibility when the shelves state
 * becomes idle. Type 1, on a true flag, confirms an account switch with a snackbar, clears the
 * shelves state and starts reloading through the view model and the shared view model. Any other
 * type treats the value as an avatar URL and shows that image in place of the initials.
 */
package shelves;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.mainfragments.shelves.MyShelvesFragment;
import com.selsanex.ui.fragments.mainfragments.shelves.MyShelvesViewModel;
import com.selsanex.ui.fragments.shared.SharedViewModel;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.rating.SnackbarHelper;

import app.databinding.FragmentMyShelvesBinding;

import app.ui.util.ViewUtils;

import common.ViewState;

import app.ui.util.StatusTone;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

public final class ShelvesStateObserver implements Observer {

    /**
     * 0 for loading announcements, 1 for the switch flag, anything else for the avatar URL.
     */
    public final int type;

    public final MyShelvesFragment fragment;

    public ShelvesStateObserver(MyShelvesFragment myShelvesFragment, int type) {
        this.type = type;
        this.fragment = myShelvesFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        int type = this.type;
        MyShelvesFragment myShelvesFragment = this.fragment;
        switch (type) {
            case 0:
                int defaultIndex = MyShelvesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(myShelvesFragment, "this$0");
                // Only the idle state triggers the announcement; any other state does nothing
                // here.
                if (t instanceof ViewState.Idle) {
                    ViewDataBinding viewDataBinding = myShelvesFragment.binding;
                    if (viewDataBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View root = viewDataBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    // The announcement goes through the root view so accessibility services read
                    // the loading text.
                    ViewUtils.announce(root, myShelvesFragment.getMyShelvesViewModel().loadingMessage());
                    return;
                }
                return;
            case 1:
                // The value is cast directly, so a non-Boolean value throws ClassCastException.
                Boolean bool = (Boolean) t;
                int defaultIndex2 = MyShelvesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(myShelvesFragment, "this$0");
                // A null flag fails here; a false one leaves the screen untouched.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    ViewDataBinding viewDataBinding2 = myShelvesFragment.binding;
                    if (viewDataBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View root2 = viewDataBinding2.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
                    Snackbar snackbar = SnackbarHelper.INSTANCE.makeSnackbar(root2);
                    SnackbarHelper.INSTANCE.styleSnackbar(snackbar, myShelvesFragment.getMyShelvesViewModel().switchSuccessMessage(), StatusTone.SUCCESS);
                    snackbar.show();
                    // With the state set to idle, ShelvesDataObserver's list rebuild, which needs
                    // a success state, is skipped until a success state is set again.
                    myShelvesFragment.getMyShelvesViewModel().shelvesInfoState.setValue(ViewState.Idle.INSTANCE);
                    MyShelvesViewModel myShelvesViewModel = myShelvesFragment.getMyShelvesViewModel();
                    if (!(myShelvesViewModel.shelvesInfoState.getValue() instanceof ViewState.Success)) {
                        myShelvesViewModel.shelvesInfoState.setValue(ViewState.Idle.INSTANCE);
                    }
                    // The coroutine runs in the view model's scope, so it is cancelled when that
                    // view model is cleared.
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(myShelvesViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShelvesCoroutine(myShelvesViewModel, null));
                    myShelvesViewModel.onRefresh();
                    myShelvesFragment.getMyShelvesViewModel().onRefresh();
                    myShelvesFragment.getMyShelvesViewModel().loadAvatarStyle();
                    // Passes the true flag on to the shared view model.
                    myShelvesFragment.getSharedViewModel().setFlag(bool.booleanValue());
                    // Calls the fragment's resume handling directly to rerun its on-resume setup.
                    myShelvesFragment.onResume();
                }
                return;
            default:
                String avatarUrl = (String) t;
                int defaultIndex3 = MyShelvesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(myShelvesFragment, "this$0");
                FragmentMyShelvesBinding binding = myShelvesFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar = binding.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "");
                // The avatar replaces the initials: the text is hidden first, then the image is
                // shown and loaded.
                TextView initialsView = myShelvesFragment.findInitialsView(toolbar);
                if (initialsView != null) {
                    initialsView.setVisibility(View.GONE);
                }
                View actionView = myShelvesFragment.findSwitchItem(toolbar).getActionView();
                // A missing action view or avatar image skips loading entirely.
                CircleImageView circleImageView = actionView != null ? (CircleImageView) actionView.findViewById(R.id.avatar) : null;
                if (circleImageView != null) {
                    circleImageView.setVisibility(View.VISIBLE);
                    // Glide loads the URL as a drawable into the image view, with the request tied
                    // to that view's context.
                    com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(circleImageView.getContext()).asDrawable();
                    request = request.load(avatarUrl);
                    request.into(circleImageView);
                    return;
                }
                return;
        }
    }
}
