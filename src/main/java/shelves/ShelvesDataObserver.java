/*
 * Rebuilds parts of the shelves screen when its observed values change, with the branch fixed by
 * the type given at construction. Type 0 turns the loaded shelves summary plus an optional
 * dashboard section into the list adapter's items, then sets up the toolbar. Type 1 switches the
 * toolbar's account item from avatar image to initials text and updates its accessibility text.
 * Any other type shows a success snackbar when a pair's flag is true. Every branch reads the
 * fragment's binding, which must already be set.
 */
package shelves;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.selsanex.core.datamodels.DashboardData;
import com.selsanex.core.datamodels.DashboardSection;
import com.selsanex.core.datamodels.Shelve;
import com.selsanex.core.datamodels.ShelvesInfo;
import com.selsanex.helpers.Presenter;
import com.selsanex.sandiego.R;
import com.selsanex.ui.fragments.mainfragments.shelves.MyShelvesFragment;
import com.selsanex.ui.fragments.mainfragments.shelves.MyShelvesViewModel;
import com.selsanex.ui.viewhelpers.NavigationFlow;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.strings.ShelfStringKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import extensions.FragmentExtensionsKt;

import app.rating.SnackbarHelper;

import app.databinding.FragmentMyShelvesBinding;

import common.ViewState;

import librarycard.RefreshReason;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import kotlin.collections.EmptyList;

import app.ui.util.StatusTone;

import links.LinkDetails;


public final class ShelvesDataObserver implements Observer {

    /**
     * 0 builds the shelf list, 1 shows initials, and any other value handles the flag-and-reason
     * pair.
     */
    public final int type;

    public final MyShelvesFragment fragment;

    public ShelvesDataObserver(MyShelvesFragment myShelvesFragment, int type) {
        this.type = type;
        this.fragment = myShelvesFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int type = this.type;
        MyShelvesFragment myShelvesFragment = this.fragment;
        // Stays null unless the switch item's action view holds an avatar image.
        View avatarView = null;
        switch (type) {
            case 0: {
                DashboardSection section = (DashboardSection) value;
                int defaultIndex = MyShelvesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(myShelvesFragment, "this$0");
                // The shelf rows come from the view model's current shelves state, read here on
                // each section change rather than passed in.
                Object state = myShelvesFragment.getMyShelvesViewModel().shelvesInfoState.getValue();
                ShelvesInfo shelvesInfo;
                if (state instanceof ViewState.Success) {
                    shelvesInfo = (ShelvesInfo) ((ViewState.Success) state).getData();
                } else {
                    shelvesInfo = null;
                }
                // When shelves are not loaded yet the list is left as it is, but the toolbar below
                // is still set up.
                if (shelvesInfo != null) {
                    ListAdapter listAdapter = myShelvesFragment.listAdapter;
                    if (listAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                        throw null;
                    }
                    MyShelvesViewModel myShelvesViewModel = myShelvesFragment.getMyShelvesViewModel();
                    Intrinsics.checkNotNullParameter(myShelvesViewModel, "stringsDataSource");
                    // Items in display order: a link and a divider for each shelf, then optionally
                    // a header and a carousel. Shelves named completed and favorites plus a
                    // section holding three items give link, divider, link, divider, header,
                    // carousel.
                    ArrayList items = new ArrayList<>();
                    for (Shelve shelve : shelvesInfo.getSummary().getShelves()) {
                        ShelfStringKey nameKey = shelve.nameKey();
                        String title;
                        // Prefers the localized text for the shelf's name key; a shelf with no key
                        // or no localized string shows its raw name.
                        if (nameKey == null || (title = myShelvesViewModel.localizedString(nameKey.getKey())) == null) {
                            title = shelve.getName();
                        }
                        // Pick the navigation flow from the shelf's name.
                        String name = shelve.getName();
                        // Each hash branch is confirmed with equals, so only the exact names
                        // completed, in_progress and for_later get their own flows, and any other
                        // name, including a hash collision, gets SHELVES_DEFAULT.
                        int hashCode = name.hashCode();
                        NavigationFlow flow;
                        if (hashCode != -1402931637) {
                            if (hashCode != -753541113) {
                                if (hashCode == 1420375958 && name.equals("for_later")) {
                                    flow = NavigationFlow.SHELVES_FOR_LATER;
                                } else {
                                    flow = NavigationFlow.SHELVES_DEFAULT;
                                }
                            } else if (name.equals("in_progress")) {
                                flow = NavigationFlow.SHELVES_IN_PROGRESS;
                            } else {
                                flow = NavigationFlow.SHELVES_DEFAULT;
                            }
                        } else if (name.equals("completed")) {
                            flow = NavigationFlow.SHELVES_COMPLETED;
                        } else {
                            flow = NavigationFlow.SHELVES_DEFAULT;
                        }
                        // Shelves without a name key link under the generic SHELVES key.
                        ShelfStringKey titleKey = shelve.nameKey();
                        if (titleKey == null) {
                            titleKey = ShelfStringKey.SHELVES;
                        }
                        String titleKeyValue = titleKey.getKey();
                        Presenter presenter = Presenter.MY_SHELVES;
                        items.add(new ShelfItem.Link(title, shelve.getCount(), new EmptyLists.Link(new LinkDetails(titleKeyValue, flow, presenter, null))));
                        // A divider follows every link, including the last.
                        items.add(ShelfItem.Divider.INSTANCE);
                    }
                    if (section != null) {
                        // Only the first expandable entry of the section supplies carousel items;
                        // a missing entry, a null list or a non-list value all count as empty.
                        DashboardData dashboardData = CollectionsKt.firstOrNull(section.getExpandableItems());
                        List sectionItems;
                        if (dashboardData != null) {
                            sectionItems = dashboardData.getExpandableItems();
                        } else {
                            sectionItems = null;
                        }
                        if (!(sectionItems instanceof List)) {
                            sectionItems = null;
                        }
                        if (sectionItems == null) {
                            sectionItems = EmptyList.INSTANCE;
                        }
                        // An empty carousel adds neither a header nor a carousel.
                        if (!((Collection) sectionItems).isEmpty()) {
                            String sectionTitle = section.getTitle();
                            String header;
                            if (sectionTitle == null || (header = myShelvesViewModel.localizedString(sectionTitle)) == null) {
                                // The header falls back to a fixed label when the section has no
                                // title or the title has no localized string.
                                header = "No Name";
                            }
                            items.add(new ShelfItem.Header(header));
                            items.add(new ShelfItem.Carousel(sectionItems));
                        }
                    }
                    // Replaces the adapter's whole list; ListAdapter diffs it against the previous
                    // one.
                    listAdapter.submitList(items);
                }
                FragmentMyShelvesBinding binding = myShelvesFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar = binding.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
                // Runs on every section change, even when the list was not rebuilt.
                FragmentExtensionsKt.setupToolbar(toolbar);
                return;
            }
            case 1: {
                String initials = (String) value;
                int defaultIndex = MyShelvesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(myShelvesFragment, "this$0");
                FragmentMyShelvesBinding binding = myShelvesFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar = binding.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "");
                // findSwitchItem must return an item here; if its action view is null, no avatar
                // is hidden.
                View actionView = myShelvesFragment.findSwitchItem(toolbar).getActionView();
                if (actionView != null) {
                    avatarView = (CircleImageView) actionView.findViewById(R.id.avatar);
                }
                if (avatarView != null) {
                    avatarView.setVisibility(View.GONE);
                }
                // Initials replace the avatar: the image is hidden and the text shown, with the
                // signed-in accessibility text as its description.
                TextView initialsView = myShelvesFragment.findInitialsView(toolbar);
                if (initialsView != null) {
                    initialsView.setVisibility(View.VISIBLE);
                    initialsView.setText(initials);
                    initialsView.setContentDescription(myShelvesFragment.getMyShelvesViewModel().getSignedInAccessibilityText());
                }
                // The menu item's title and content description get the same signed-in text, so
                // the item reads the same to accessibility services.
                MenuItem switchItem = myShelvesFragment.findSwitchItem(toolbar);
                switchItem.setTitle(myShelvesFragment.getMyShelvesViewModel().getSignedInAccessibilityText());
                androidx.core.view.MenuItemCompat.setContentDescription(switchItem, myShelvesFragment.getMyShelvesViewModel().getSignedInAccessibilityText());
                return;
            }
            default: {
                Pair pair = (Pair) value;
                int defaultIndex = MyShelvesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(myShelvesFragment, "this$0");
                // The first element of the pair is the success flag; a false flag shows nothing.
                if ((Boolean) pair.getFirst()) {
                    ViewDataBinding viewDataBinding = myShelvesFragment.binding;
                    if (viewDataBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View root = viewDataBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    // The snackbar is anchored to the binding's root view.
                    Snackbar snackbar = SnackbarHelper.INSTANCE.makeSnackbar(root);
                    RefreshReason manual = RefreshReason.MANUAL;
                    SnackbarHelper.INSTANCE.styleSnackbar(snackbar, pair.getSecond() == manual ? myShelvesFragment.getMyShelvesViewModel().switchSuccessMessage() : myShelvesFragment.getMyShelvesViewModel().switchSuccessMessage(), StatusTone.SUCCESS);
                    snackbar.show();
                }
                return;
            }
        }
    }
}
