/*
 * Keeps the profile toolbar and shared state in step with three streams, with the constructor's
 * int choosing the handler. 0 refreshes the fragment whenever a list arrives. 1 swaps the toolbar
 * avatar for initials and labels the switch item for accessibility. Any other value clears the
 * shared flag when it receives true.
 */
package app.checkout;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import app.databinding.FragmentDisplayCheckedOutItemsBinding;

import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.shared.SharedViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class ToolbarObserver implements Observer {
    public final int type;
    public final ProfileFragment fragment;

    public ToolbarObserver(ProfileFragment profileFragment, int i) {
        this.type = i;
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i;
        CircleImageView circleImageView;
        int i2 = this.type;
        ProfileFragment profileFragment = this.fragment;
        switch (i2) {
            case 0:
                List list = (List) obj;
                i = ProfileFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // The list's contents are never read, so any emission, including an empty list,
                // triggers a refresh.
                profileFragment.refresh();
                return;
            case 1:
                String str = (String) obj;
                i = ProfileFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // The binding here is a FragmentDisplayCheckedOutItemsBinding, and it throws when
                // unset. Accessibility text in this branch comes from the display-items view
                // model.
                FragmentDisplayCheckedOutItemsBinding profileFragmentBinding = profileFragment.binding;
                if (profileFragmentBinding != null) {
                    Toolbar toolbar = profileFragmentBinding.toolbar;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar, "");
                    // The avatar sits in the switch item's action view. If the action view or the
                    // avatar is missing, the hide step is skipped, and the initials are still
                    // shown.
                    View findViewById = profileFragment.getSwitchItem(toolbar).getActionView();
                    if (findViewById != null) {
                        circleImageView = (CircleImageView) findViewById.findViewById(R.id.avatar);
                    } else {
                        circleImageView = null;
                    }
                    if (circleImageView != null) {
                        circleImageView.setVisibility(View.GONE);
                    }
                    TextView initialsView = profileFragment.getInitialsView(toolbar);
                    if (initialsView != null) {
                        initialsView.setVisibility(View.VISIBLE);
                        initialsView.setText(str);
                        // The initials view, the switch item's title and the switch item's content
                        // description all get the same account text, and
                        // buildAccountAccessibilityText is called once for each.
                        initialsView.setContentDescription(profileFragment.getDisplayItemsViewModel().buildAccountAccessibilityText());
                    }
                    MenuItem switchItem = profileFragment.getSwitchItem(toolbar);
                    switchItem.setTitle(profileFragment.getDisplayItemsViewModel().buildAccountAccessibilityText());
                    androidx.core.view.MenuItemCompat.setContentDescription(switchItem, profileFragment.getDisplayItemsViewModel().buildAccountAccessibilityText());
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                Boolean bool = (Boolean) obj;
                i = ProfileFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
                // A true value resets the shared flag to false. A false value leaves it unchanged,
                // and a null value has already thrown above.
                if (bool.booleanValue()) {
                    ((SharedViewModel) profileFragment.sharedViewModel.getValue()).setFlag(false);
                    return;
                }
                return;
        }
    }
}
