/*
 * One Observer class serves fifteen UI bindings, chosen by caseIndex when it is constructed.
 * target holds the fragment, view model, callback or source that the selected branch casts and
 * updates with each emitted value. Indexes 0 to 13 have their own branches, and any other value
 * falls to the shelf refresh. Most fragment branches null-check target and then need a
 * late-initialized field such as binding or an adapter, throwing
 * UninitializedPropertyAccessException when it was never set. Several branches act only on one
 * kind of state or on a non-empty value and ignore the rest.
 */
package app.callbacks2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.OptionListBinding;
import app.databinding.UnregisterAccountBinding;
import app.librarymessage.LibraryMessageAdapter;
import app.locations.LocationListFragment;
import app.locations.RefreshableLocationsFragment;
import app.prefs.UserPreferences;
import app.search.filters.ErrorCallback;
import app.search.filters.FilterState;
import app.search.filters.SearchFilterDialog;
import app.settings.preferredlocations.OptionListAdapter;
import app.settings.preferredlocations.OptionListFragment;
import app.shelves.ShelfItemsFragment;
import events.Event;
import app.state.LoadState;
import app.timeago.RelativeTimeFormatter;
import app.ui.util.KeyboardUtils;
import app.ui.util.StatusTone;
import app.ui.util.ViewUtils;

import com.selsanex.core.datamodels.LocationData;
import com.selsanex.core.datamodels.ReadMessageData;
import com.selsanex.core.datamodels.SearchFilterDataModel;
import com.selsanex.core.datamodels.SearchFilterPreferences;
import com.selsanex.core.datamodels.SearchResults;
import com.selsanex.core.datamodels.ShelfItem;
import com.selsanex.core.datamodels.SystemMessageData;
import com.selsanex.core.datamodels.requestmodel.SearchRequest;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListFragment;
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel;
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingViewModel;
import com.selsanex.ui.fragments.mainfragments.locations.LocationsFragment;
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchFragment;
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenFragment;
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsFragment;
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment;
import com.selsanex.ui.fragments.webcontent.WebContentFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import k9.cb_2;

import app.logging.i8_2;

public final class LiveDataObserver implements androidx.lifecycle.Observer {

    /**
     * Fixed per instance; the emitted value's expected type depends on it, so an observer
     * registered on LiveData of a different type fails with ClassCastException.
     */
    public final int caseIndex;
    public final Object target;

    public LiveDataObserver(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Scratch state shared by the branches: flag starts true on each call and is changed only
        // by the saved-search and preferred-location branches; filterPreferences stays null unless
        // the filter branch derives it.
        boolean flag = true;
        SearchFilterPreferences filterPreferences = null;
        switch (caseIndex) {
            case 0:
                o.z_2.a_2 source = (o.z_2.a_2) this.target;
                // Forwards every value unchanged to the source's j method.
                source.j(value);
                return;
            case 1:
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
                String callbackValue = (String) value;
                // Both the captured callback and the emitted string are checked first, so a null
                // value throws instead of reaching invoke.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(callbackValue, "it");
                callback.invoke(callbackValue);
                return;
            case 2:
                LibraryMessageListFragment messageFragment = (LibraryMessageListFragment) this.target;
                ArrayList messages = (ArrayList) value;
                int messageMarker = LibraryMessageListFragment.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageFragment, "this$0");
                // Read-message state is loaded from storage again on every emission, not kept from
                // an earlier one.
                UserPreferences storage = messageFragment.sharedPreferenceStorage;
                if (storage != null) {
                    List storedReadMessages = storage.getReadMessagesData2();
                    // When nothing is stored, kotlin.collections.CollectionsKt.emptyList() is used instead, so the loop has a list to
                    // compare against.
                    messageFragment.readMessages = storedReadMessages == null ? kotlin.collections.CollectionsKt.emptyList() : storedReadMessages;

                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(messages, "list");
                    Iterator iterator = messages.iterator();

                    // Each message is changed in place: its read flag comes from cb_2.X against
                    // the stored list, its timestamp text from the view model's dateFormatter, and
                    // its content description from timestamp, text and read flag. A null timestamp
                    // or null text is replaced by "" first.
                    while (iterator.hasNext()) {
                        SystemMessageData message = (SystemMessageData) iterator.next();
                        List<ReadMessageData> readMessages = messageFragment.readMessages;
                        if (readMessages != null) {
                            boolean isRead = cb_2.X(message, readMessages);
                            message.setMessageRead(isRead);
                            message.setTimeStampText(RelativeTimeFormatter.formatUpdatedAgo(messageFragment.getViewModel().dateFormatter, message));
                            LibraryMessageListViewModel messageViewModel = messageFragment.getViewModel();
                            String timeStampText = message.getTimeStampText();
                            if (timeStampText == null) {
                                timeStampText = "";
                            }

                            String messageText = message.getMessage();
                            if (messageText == null) {
                                messageText = "";
                            }

                            message.setContentDescription(messageViewModel.formatMessageLine(timeStampText, messageText, isRead));
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readMessages");
                            throw null;
                        }
                    }

                    // The adapter receives the same list object whose messages were just changed.
                    LibraryMessageAdapter messageAdapter = messageFragment.libraryMessageListAdapter;
                    if (messageAdapter != null) {
                        messageAdapter.updateMessages(messages);
                        return;
                    }

                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("libraryMessageListAdapter");
                    throw null;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedPreferenceStorage");
                    throw null;
                }
            case 3:
                BorrowingViewModel borrowingViewModel = (BorrowingViewModel) this.target;
                LoadState loadState = (LoadState) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(borrowingViewModel, "this$0");
                // Only a Loaded state forwards its data to eventLiveData; every other state is
                // ignored.
                if (loadState instanceof LoadState.Loaded) {
                    ((androidx.lifecycle.MutableLiveData) borrowingViewModel.eventLiveData).setValue(((LoadState.Loaded) loadState).data);
                    return;
                }

                return;
            case 4:
                LocationsFragment locationsFragment = (LocationsFragment) this.target;
                int locationsMarker = LocationsFragment.STATIC_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationsFragment, "this$0");
                // Only a Failed value shows the view model's message on the binding root; any
                // other value is ignored. binding must already be set.
                if (value instanceof LoadState.Failed) {
                    ViewDataBinding locationsBinding = locationsFragment.binding;
                    if (locationsBinding != null) {
                        View locationsRoot = locationsBinding.D;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locationsRoot, "binding.root");
                        ViewUtils.showStatus(locationsRoot, locationsFragment.getViewModel().getMessage());
                        return;
                    }

                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                return;
            case 5:
                LocationListFragment locationListFragment = (LocationListFragment) this.target;
                List locationList = (List) value;
                int locationListMarker = LocationListFragment.STATIC_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationListFragment, "this$0");
                androidx.recyclerview.widget.ListAdapter listAdapter = locationListFragment.listAdapter;
                if (listAdapter != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locationList, "locationList");
                    Iterable locations = (Iterable) locationList;
                    LocationData.Companion companion = LocationData.Companion;
                    // Two stable sorts: alphabetical first, then the preferred-location
                    // comparator. The final order follows that comparator, and locations it ranks
                    // equal stay alphabetical; for example, two locations it ranks equal, Oslo and
                    // Bergen, come out as Bergen then Oslo.
                    Object alphabetical = kotlin.collections.CollectionsKt.sortedWith(locations, companion.getAlphabeticalComparator());
                    Collection sortedLocations = (Collection) kotlin.collections.CollectionsKt.sortedWith((Iterable) alphabetical, companion.getPreferredLocationComparator());
                    // submitList receives a new ArrayList copy of the sorted result.
                    listAdapter.submitList(new ArrayList<>(sortedLocations));
                    return;
                }

                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                throw null;
            case 6:
                RefreshableLocationsFragment refreshFragment = (RefreshableLocationsFragment) this.target;
                Boolean isRefreshing = (Boolean) value;
                int refreshMarker = RefreshableLocationsFragment.STATIC_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshFragment, "this$0");
                // The cached view is cast and used with no null check, so the swipe layout must
                // exist in the current view; a null Boolean fails the check before setRefreshing.
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) refreshFragment.findCachedViewById(app.R.id.swipeRefreshLayout);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isRefreshing, "isRefreshing");
                refreshLayout.setRefreshing(isRefreshing);
                return;
            case 7:
                SearchFilterDialog filterDialog = (SearchFilterDialog) this.target;
                FilterState filterState = (FilterState) value;
                int dialogMarker = SearchFilterDialog.STATIC_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterDialog, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(filterState, "state");
                // Loading and Idle only switch the loading indicator; Error and Completed are
                // handled below, and any other state does nothing.
                if (filterState instanceof FilterState.Loading) {
                    filterDialog.setLoading(true);
                    return;
                }

                if (filterState instanceof FilterState.Idle) {
                    filterDialog.setLoading(false);
                    return;
                }

                if (filterState instanceof FilterState.Error) {
                    // When Q() returns null, the error is not shown.
                    Context context = filterDialog.Q();
                    if (context != null) {
                        FilterState.Error error = (FilterState.Error) filterState;
                        ErrorCallback errorCallback = new ErrorCallback(filterDialog);
                        KeyboardUtils.showError(context, error.message, errorCallback);
                    }
                } else if (filterState instanceof FilterState.Completed) {
                    // With non-null results, the cached pages are cleared and the current request
                    // is rebuilt from the results' type, query and sort plus the current filter
                    // model. A refresh event is then posted and the results are shown.
                    SearchResults results = ((FilterState.Completed) filterState).results;
                    if (results != null) {
                        filterDialog.getSearchViewModel().resultsByPage.clear();
                        SearchViewModel searchViewModel = filterDialog.getSearchViewModel();
                        String searchType = results.getSearchType();
                        String query = results.getQuery();
                        SearchFilterDataModel filterData = filterDialog.getFilterViewModel().filterModel;
                        if (filterData != null) {
                            filterPreferences = SearchFilterPreferences.Companion.from(filterData);
                        }

                        String sort = results.getSort();
                        // The literal 0 and 100 and the null slots are passed as they are;
                        // filterPreferences is null when the filter view model has no filterModel.
                        searchViewModel.currentRequest = new SearchRequest(searchType, query, 0, sort, filterPreferences, null, null, 100, null);
                        androidx.lifecycle.MutableLiveData refreshEvent = filterDialog.getSearchViewModel().refreshEvent;
                        Boolean refresh = Boolean.TRUE;
                        refreshEvent.setValue(new Event<>(refresh));
                        filterDialog.getSearchViewModel().showResults(results);
                    }

                    // The fragment result under the SEARCH_FILTER key carries isDismissed true,
                    // and it is set only after the search state above was updated.
                    if (results != null) {
                        FragmentManager manager = filterDialog.U();
                        String requestKey = Presenter.SEARCH_FILTER.name();
                        kotlin.Pair[] pairs = new kotlin.Pair[1];
                        Boolean dismissed = Boolean.TRUE;
                        pairs[0] = new kotlin.Pair<>("isDismissed", dismissed);
                        manager.setFragmentResult(requestKey, androidx.core.os.BundleKt.bundleOf(pairs));
                    }

                    // Runs for every Completed state, including one with null results, in which
                    // case no request is rebuilt and no result is posted.
                    filterDialog.G0(false, false);
                }

                return;
            case 8:
                SavedSearchFragment savedSearchFragment = (SavedSearchFragment) this.target;
                String savedSearchMessage = (String) value;
                int savedSearchMarker = SavedSearchFragment.STATIC_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(savedSearchFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(savedSearchMessage, "it");
                // An empty message clears flag, so only non-empty text is shown as a critical
                // snackbar, and binding must be set for that.
                if (savedSearchMessage.length() <= 0) {
                    flag = false;
                }

                if (flag) {
                    ViewDataBinding savedSearchBinding = savedSearchFragment.binding;
                    if (savedSearchBinding != null) {
                        View savedSearchRoot = savedSearchBinding.D;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(savedSearchRoot, "binding.root");
                        ViewUtils.showSnackbar(savedSearchRoot, savedSearchMessage, StatusTone.CRITICAL, 28);
                        return;
                    }

                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                return;
            case 9:
                CustomizeHomeScreenFragment customizeFragment = (CustomizeHomeScreenFragment) this.target;
                List homeItems = (List) value;
                int customizeMarker = CustomizeHomeScreenFragment.STATIC_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customizeFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(homeItems, "list");
                // showItems receives the list only after it is checked to be non-null.
                customizeFragment.showItems(homeItems);
                return;
            case 10:
                OptionListFragment optionFragment = (OptionListFragment) this.target;
                List options = (List) value;
                int optionMarker = OptionListFragment.STATIC_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optionFragment, "this$0");
                Collection optionCollection = (Collection) options;
                // A null or empty list leaves the RecyclerView's current adapter in place.
                // Otherwise, a new OptionListAdapter is built for each emission and set after
                // prepareList.
                if (optionCollection != null && optionCollection.isEmpty() == false) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(options, "it");
                    OptionListAdapter optionAdapter = new OptionListAdapter(optionFragment, options);
                    OptionListBinding optionBinding = optionFragment.binding;
                    if (optionBinding != null) {
                        RecyclerView recyclerView = optionBinding.recyclerView;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "");
                        ViewUtils.prepareList(recyclerView);
                        recyclerView.setAdapter(optionAdapter);
                        return;
                    }

                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                return;
            case 11:
                PreferredLocationsFragment preferredFragment = (PreferredLocationsFragment) this.target;
                String preferredMessage = (String) value;
                int preferredMarker = PreferredLocationsFragment.STATIC_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferredFragment, "this$0");
                // flag ends false only for a non-null, non-empty message, and flag ^ true negates
                // it. For example, null or "" keeps flag true and shows nothing, while "Failed"
                // sets it false and shows the snackbar.
                flag = true;
                if (preferredMessage != null) {
                    if (preferredMessage.length() != 0) {
                        flag = false;
                    }
                }

                if (flag ^ true) {
                    ViewDataBinding preferredBinding = preferredFragment.binding;
                    if (preferredBinding != null) {
                        View preferredRoot = preferredBinding.D;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(preferredRoot, "binding.root");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(preferredMessage, "it");
                        ViewUtils.showSnackbar(preferredRoot, preferredMessage, StatusTone.CRITICAL, 28);
                        return;
                    }

                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                return;
            case 12:
                UnregisterAccountFragment unregisterFragment = (UnregisterAccountFragment) this.target;
                String imageUrl = (String) value;
                int unregisterMarker = UnregisterAccountFragment.STATIC_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unregisterFragment, "this$0");
                // The image is loaded only when i8_2.B0 returns true for the url; Glide is bound
                // to the fragment's y0() result and loads into the header logo.
                if (i8_2.B0(imageUrl)) {
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(unregisterFragment.y0());
                    com.bumptech.glide.RequestBuilder imageRequest = requestManager.asDrawable();
                    imageRequest = imageRequest.load(imageUrl);
                    UnregisterAccountBinding unregisterBinding = unregisterFragment.binding;
                    if (unregisterBinding != null) {
                        imageRequest.into(unregisterBinding.headerLayout.logoImage);
                        return;
                    }

                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                return;
            case 13:
                WebContentFragment webFragment = (WebContentFragment) this.target;
                Boolean shouldSort = (Boolean) value;
                int webMarker = WebContentFragment.STATIC_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shouldSort, "it");
                // Sorting is applied only when the value is true and the view model's sortingOrder
                // currently holds a non-null order; a false value or a missing order does nothing.
                if (shouldSort.booleanValue()) {
                    WebContentFragment.SortingOrder order = (WebContentFragment.SortingOrder) webFragment.getViewModel().sortingOrder.getValue();
                    if (order != null) {
                        webFragment.applySortingOrder(order);
                        return;
                    }
                }

                return;
            default:
                // Any caseIndex not matched above lands here. The value is cast to ShelfItem,
                // which fails for other types, and the fragment is refreshed with true.
                ShelfItemsFragment shelfFragment = (ShelfItemsFragment) this.target;
                ShelfItem shelfItem = (ShelfItem) value;
                int shelfMarker = ShelfItemsFragment.STATIC_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shelfFragment, "this$0");
                shelfFragment.refresh(true);
        }
    }
}
