/*
 * Routes many unrelated Android, Material, Play and Firebase callbacks through one small class.
 * Each instance pairs an integer case with a captured receiver, and each interface method casts
 * that receiver to the type its branch expects and passes the event on. The methods apply, b, e,
 * onChanged and n switch on caseId; the others have one fixed behaviour. The instance keeps no
 * mutable state of its own, so all effects land on the target, such as view models, adapters,
 * LiveData, tabs and fragments. The creator must register the instance under the interface whose
 * method holds the intended case.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.e0_2;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.appupdate.ErrorCode;
import app.appupdate.UpdateState;
import app.callbacks2.CallbackDispatcher;
import app.callbacks2.CheckoutResult;
import app.callbacks2.PermissionListener;
import app.checkout.CheckoutFragment;
import app.checkout.CheckoutMode;
import app.checkout.ManualCheckoutFragment;
import app.databinding.SearchTypeSheetBinding;
import app.di.ViewIds;
import app.features.Translator;
import app.locations.LocationListFragment;
import app.rating.DialogMessage;
import app.rating.SnackbarHelper;
import app.search.SearchType;
import app.search.SearchTypeSheet;
import settings.SettingsAdapter;
import settings.SettingsRowData;
import settings.SettingsRowType;
import settings.SettingsSectionData;
import settings.UserCard;
import app.settings.preferredlocations.PreferredLocationsAdapter;
import app.splash.SplashDismissHandler;
import app.state.LoadState;
import app.strings.ErrorStringKey;
import app.strings.LocalizableError;
import app.strings.LocationKey;
import app.strings.OnlineResourceLabel;
import app.ui.util.KeyboardUtils;
import app.ui.util.StatusTone;
import app.ui.util.TabSelectionListener;
import app.ui.util.ViewUtils;
import app.userswitch.NameComparator;
import app.userswitch.NameComparatorSecond;
import app.userswitch.UserSwitchAdapter;
import app.userswitch.UserSwitchFragment;
import app.userswitch.UserSwitchSheet;
import app.webcontent.WebCardListFragment;

import com.selsanex.core.datamodels.BranchData;
import com.selsanex.core.datamodels.LibraryInformation;
import com.selsanex.core.datamodels.LocationData;
import com.selsanex.core.datamodels.Outcome;
import com.selsanex.core.datamodels.webcontent.WebCard;
import com.selsanex.helpers.Presenter;
import com.selsanex.helpers.appupdate.GooglePlayAppUpdateCoordinator;
import com.selsanex.sandiego.R;
import com.selsanex.ui.activities.registration.RegistrationActivity;
import com.selsanex.ui.activities.splash.SplashActivity;
import com.selsanex.ui.fragments.checkout.CheckoutViewModel;
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorFragment;
import com.selsanex.ui.fragments.feedback.input.FeedbackInputFragment;
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment;
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;
import com.selsanex.ui.fragments.mainfragments.locations.LocationsFragment;
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel;
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment;
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchFragment;
import com.selsanex.ui.fragments.onboarding.login.LoginFragment;
import com.selsanex.ui.fragments.settings.SettingsFragment;
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenFragment;
import com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppFragment;
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsFragment;
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsViewModel;
import com.selsanex.ui.fragments.shared.SharedViewModel;
import com.selsanex.ui.fragments.webcontent.WebContentFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.perf.config.RemoteConfigManager;

import h8.j_2;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.jvm.functions.Function1;

/**
 * Shared callback implementation: caseId selects the behaviour, target is the captured receiver.
 */
public final class DispatchCallback
        implements
        Observer,
        i0.b_2.c_2,
        FragmentResultListener,
        androidx.arch.core.util.Function,
        s9.f_2,
        ya.b_2,
        e0_2.a_2,
        SwipeRefreshLayout.f_2,
        androidx.activity.result.a_2,
        com.google.android.material.tabs.e_2.b_2,
        s9.e_2,
        j8.b_2.a_2,
        ac.a_2,
        s9.a_2,
        s9.h_2 {

    /**
     * caseId is read separately by apply, b, e, onChanged and n, so the same number selects unrelated
     * behaviour in each method. Methods that take no case ignore it. Every branch casts target
     * without checking, so a target of the wrong type throws ClassCastException when the callback
     * fires.
     */
    public final int caseId;
    /**
     * Final and assigned only in the constructor. Every method reads it once, into a local or
     * straight into a cast, before doing any work, so one instance always acts on the same
     * receiver.
     */
    public final Object target;

    /**
     * Both values are stored as given. No check is made that caseId is one a method handles: an
     * unlisted id falls to that method's default branch, and target must then match the type that
     * branch casts to.
     */
    public DispatchCallback(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public void a(androidx.activity.e_2 handler) {
        xb.a_2 deferred = (xb.a_2) this.target;
        // Holding the target's monitor makes the type test of b, the add to c and the forwarding
        // call a single step for any other code that also locks this object. The handler always
        // goes to b.a, and it is recorded in c only while b is an ac.b_2.
        synchronized (deferred) {
            if (deferred.b instanceof ac.b_2) {
                deferred.c.add(handler);
            }
            deferred.b.a(handler);
        }
    }

    @Override
    public Object apply(Object input) {
        Object target = this.target;
        switch (this.caseId) {
            // Looks up the list stored under the current session key and returns its size as an
            // Integer, or 0 when the map has no entry or a null entry for that key. For example, a
            // map holding three items under the key returns 3.
            case 10: {
                CheckoutViewModel model = (CheckoutViewModel) target;
                Map map = (Map) input;
                List list = (List) map.get(model.sessionStorage.getSessionKey());
                return list != null ? list.size() : 0;
            }
            // The list size is turned into text and put into a one-entry map under "count", which
            // goes with the translator and the LOCATION_COUNT key to d_2.K, and its result is
            // returned. A four-element list gives the pair ("count", "4").
            case 12: {
                Translator translator = (Translator) target;
                List list = (List) input;
                String key = LocationKey.LOCATION_COUNT.getKey();
                kotlin.Pair[] params = new kotlin.Pair[1];
                String count = String.valueOf(list.size());
                params[0] = new kotlin.Pair<>("count", count);
                return com.google.android.play.core.appupdate.d_2.K(translator, key, kotlin.collections.MapsKt.hashMapOf(params));
            }
            default: {
                PreferredLocationsViewModel model = (PreferredLocationsViewModel) target;
                List list = (List) input;
                // Returns true only when fewer than 3 locations are chosen and fewer than the
                // number of branches. Example: 2 chosen with 5 branches gives true, 2 chosen with
                // 2 branches gives false, and 3 chosen gives false whatever the branch count.
                boolean canAddMore = true;
                if (list.size() < 3) {
                    int size = list.size();
                    LibraryInformation information = model.dataSource.getLibraryInformation();
                    List<BranchData> branchList;
                    int branchCount;
                    // Missing library information or a null branch list counts as 0 branches. Any
                    // size of 0 or more is then at least branchCount, so the result is false.
                    if (information != null && (branchList = information.getBranchList()) != null) {
                        branchCount = branchList.size();
                    } else {
                        branchCount = 0;
                    }
                    if (size >= branchCount) {
                        canAddMore = false;
                    }
                } else {
                    canAddMore = false;
                }
                return canAddMore;
            }
        }
    }

    @Override
    public void b(Object result) {
        Object target = this.target;
        switch (this.caseId) {
            // The result argument is ignored, so each completion calls onGpsEnabled once, whatever
            // value it carries.
            case 7: {
                CallbackDispatcher gpsListener = (CallbackDispatcher) target;
                gpsListener.onGpsEnabled();
                return;
            }
            // Every availability value from 0 to 3 ends in exactly one outcome: a published state
            // or a hand-off to updateManager.b. Any other value falls through every test, and
            // nothing is published.
            case 8: {
                GooglePlayAppUpdateCoordinator coordinator = (GooglePlayAppUpdateCoordinator) target;
                com.google.android.play.core.appupdate.a_2 info = (com.google.android.play.core.appupdate.a_2) result;
                // 0: unknown, 1: no update, 2: update available, 3: update already in progress
                int availability = info.a;
                if (availability != 0) {
                    if (availability != 1) {
                        com.google.android.play.core.appupdate.b_2 updateManager = coordinator.updateManager;
                        Reference activityRef = coordinator.activityRef;
                        // activityRef can lose its activity, so each hand-off first checks get().
                        // A null activity publishes REQUIRED_UI_UNAVAILABLE instead of calling
                        // updateManager.b.
                        if (availability != 2) {
                            if (availability == 3) {
                                Activity activity = (Activity) activityRef.get();
                                if (activity == null) {
                                    coordinator.publishState(new UpdateState.Error(ErrorCode.REQUIRED_UI_UNAVAILABLE));
                                } else {
                                    updateManager.b(info, activity);
                                }
                            }
                        } else if (info.a(com.google.android.play.core.appupdate.c_2.c()) != null && info.b >= 5) {
                            Activity activity = (Activity) activityRef.get();
                            if (activity == null) {
                                coordinator.publishState(new UpdateState.Error(ErrorCode.REQUIRED_UI_UNAVAILABLE));
                            } else {
                                updateManager.b(info, activity);
                            }
                        } else {
                            coordinator.publishState(UpdateState.Idle.INSTANCE);
                        }
                    } else {
                        coordinator.publishState(UpdateState.Idle.INSTANCE);
                    }
                } else {
                    // A status of 0 is reported as an error rather than as Idle, so callers can
                    // tell an undetermined status apart from "no update".
                    coordinator.publishState(new UpdateState.Error(ErrorCode.AVAILABILITY_STATUS_UNDETERMINED));
                }
                return;
            }
            default:
                // The result is cast to Boolean here, so any other result type throws
                // ClassCastException before RemoteConfigManager.a runs.
                RemoteConfigManager.a((RemoteConfigManager) target, (Boolean) result);
                return;
        }
    }

    @Override
    public void c(Exception exception) {
        Function1 callback = (Function1) this.target;
        callback.invoke(new Outcome.Error<>(new LocalizableError(ErrorStringKey.UNKNOWN_ERROR.getKey(), null, 6)));
    }

    @Override
    public void d(Object result) {
        // The permission result map is read with a default of FALSE, so a key absent from the map
        // counts as denied.
        LocationDetailFragment fragment = (LocationDetailFragment) this.target;
        Map map = (Map) result;
        Boolean defaultValue = Boolean.FALSE;
        // Fine location is checked first, and coarse is consulted only when fine is not granted.
        // Either one triggers onPermissionGranted once; when neither is granted, nothing happens.
        if ((Boolean) map.getOrDefault("android.permission.ACCESS_FINE_LOCATION", defaultValue)) {
            ((PermissionListener) fragment.getViewModel().permissionListener.getValue()).onPermissionGranted();
        } else if ((Boolean) map.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", defaultValue)) {
            ((PermissionListener) fragment.getViewModel().permissionListener.getValue()).onPermissionGranted();
        }
    }

    @Override
    public String e(i0.b_2.a_2 completer) {
        Object target = this.target;
        // Each case hands the completer to its target and returns a text label. Cases 1 to 3 build
        // the label from the target's toString.
        switch (this.caseId) {
            case 0: {
                o.p_2 control = (o.p_2) target;
                o.f_2 trigger = new o.f_2(control, completer, 1);
                // The trigger object built from the control and the completer runs on control.c,
                // so this method returns "triggerAf" before that work has run.
                control.c.execute(trigger);
                return "triggerAf";
            }
            case 1: {
                o.x_2 camera = (o.x_2) target;
                // The message text and the result of the null test on camera.x_3 are passed to
                // d_2.u before the completer is stored, so a second release attempt is checked
                // here.
                com.google.android.play.core.appupdate.d_2.u("Camera can only be released once, so release completer should be null on creation.",
                        camera.x_3 == null);
                camera.x_3 = completer;
                return "Release[camera=" + camera + "]";
            }
            case 2: {
                o.s0_2 session = (o.s0_2) target;
                // The same check-then-store as case 1, done under session.a's lock so that another
                // thread locking the same object cannot store a completer between the test and the
                // assignment.
                synchronized (session.a) {
                    com.google.android.play.core.appupdate.d_2.u("Release completer expected to be null",
                            session.n == null);
                    session.n = completer;
                    return "Release[session=" + session + "]";
                }
            }
            case 3: {
                o.l1_2 session = (o.l1_2) target;
                // Unlike cases 1 and 2, no check is made, so a later call replaces any completer
                // already stored in q.
                session.q = completer;
                return "StartStreamingFuture[session=" + session + "]";
            }
            default: {
                t.c_2 control = (t.c_2) target;
                o.r_2 clearTask = new o.r_2(control, 4, completer);
                // The clear task is queued on control.d, and the label is returned right away,
                // without waiting for it.
                control.d.execute(clearTask);
                return "clearCaptureRequestOptions";
            }
        }
    }

    @Override
    public s9.i_2 f(Object result) {
        com.google.firebase.remoteconfig.internal.b_2.a_2 response =
                (com.google.firebase.remoteconfig.internal.b_2.a_2) this.target;
        // The argument is ignored. The captured response is always passed to s9.l_2.e, and its
        // result is returned.
        return s9.l_2.e(response);
    }

    @Override
    public void g() {
        HomeFragment homeFragment = (HomeFragment) this.target;
        // Every time it fires, this calls refresh on the home view model with the fixed flags true
        // and false. No argument or caseId changes them.
        homeFragment.getViewModel().refresh(true, false);
    }

    @Override
    public void h(TabLayout.g_2 tab, int position) {
        WebContentFragment webContentFragment = (WebContentFragment) this.target;
        // Only positions 0 and 1 have labels; any other position gets empty strings for both the
        // title and the accessibility description.
        String title = position == 0 ? webContentFragment.getStringsDataSource().getString(OnlineResourceLabel.MOST_RECENT.getKey()) : (position == 1 ? webContentFragment.getStringsDataSource().getString(OnlineResourceLabel.FEATURED.getKey()) : "");
        String description = position == 0 ? webContentFragment.getStringsDataSource().getString(OnlineResourceLabel.MOST_RECENT_SORT_ACCESSIBILITY_LABEL.getKey()) : (position == 1 ? webContentFragment.getStringsDataSource().getString(OnlineResourceLabel.FEATURED_SORT_ACCESSIBILITY_LABEL.getKey()) : "");
        tab.a(title);
        // The description is written straight to the tab's field c, and tab.h may be null, so d()
        // is called on that view only when it exists.
        tab.c = description;
        TabLayout.i_2 tabView = tab.h;
        if (tabView != null) {
            tabView.d();
        }
    }

    @Override
    public Object i(s9.i_2 task) {
        kd.e_2 remoteConfig = (kd.e_2) this.target;
        boolean activated;
        // When task.k() is false, nothing is touched and false is returned. Every other path
        // returns true, even when the task result is null or a later step logs an error.
        if (task.k()) {
            ld.d_2 activatedConfigs = remoteConfig.c;
            // The cached value in activatedConfigs.c is replaced with s9.l_2.e(null) under the
            // object's own lock, so other code that locks it sees either the old value or the new
            // one.
            synchronized (activatedConfigs) {
                activatedConfigs.c = s9.l_2.e(null);
            }
            ld.h_2 storage = activatedConfigs.b;
            synchronized (storage) {
                // The file named by storage.b is deleted through storage.a while storage is
                // locked. This runs before the task result is read.
                storage.a.deleteFile(storage.b);
            }
            ld.e_2 container = (ld.e_2) task.h();
            if (container != null) {
                JSONArray abtExperiments = container.d;
                rb.c_2 abtComponent = remoteConfig.a;
                // The experiment update runs only when an abt component exists. A JSONException is
                // logged as an error and an rb.a_2 as a warning; neither one stops the rollouts
                // step that follows.
                if (abtComponent != null) {
                    try {
                        abtComponent.c(kd.e_2.h(abtExperiments));
                    } catch (JSONException jsonException) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", jsonException);
                    } catch (rb.a_2 abtException) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", abtException);
                    }
                }
                md.b_2 rolloutsHandler = remoteConfig.j;
                try {
                    // The rollouts state is computed once and then shared by one queued task per
                    // subscriber on rolloutsHandler.c. If kd.g_2 is thrown, a warning is logged,
                    // the subscribers not yet reached get nothing, and the method still returns
                    // true.
                    od.c_2 rolloutsState = rolloutsHandler.b.a(container);
                    for (od.f_2 subscriber : rolloutsHandler.d) {
                        rolloutsHandler.c.execute(new o.o_2(subscriber, 21, rolloutsState));
                    }
                } catch (kd.g_2 publishException) {
                    Log.w("FirebaseRemoteConfig",
                            "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", publishException);
                }
            } else {
                // A null container skips both the experiment and rollout steps, yet the earlier
                // clearing and file deletion still took place.
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            activated = true;
        } else {
            activated = false;
        }
        return activated;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        // caseId is not read: every fragment result is forwarded, and the value returned by invoke
        // is dropped.
        kotlin.jvm.functions.Function2 listener = (kotlin.jvm.functions.Function2) this.target;
        // The listener takes requestKey first, then the bundle.
        listener.invoke(requestKey, bundle);
    }

    @Override
    public void onChanged(Object value) {
        Object target = this.target;
        switch (this.caseId) {
            case 0: {
                RegistrationActivity activity = (RegistrationActivity) target;
                DialogMessage message = (DialogMessage) value;
                // The dialog's dismiss handler is a new RegistrationDismissHandler bound to this
                // activity, so dismissing the dialog reports back to the same activity.
                KeyboardUtils.showDialog(activity, message, new RegistrationDismissHandler(activity));
                return;
            }
            case 1: {
                SplashActivity activity = (SplashActivity) target;
                Boolean isRooted = (Boolean) value;
                // The dialog appears only for true. The title, message and action strings are read
                // from the view model at that moment, so later changes to them do not reach a
                // dialog already shown.
                if (isRooted) {
                    String title = (String) activity.getViewModel().rootedDialogTitle.getValue();
                    String message = (String) activity.getViewModel().rootedDialogMessage.getValue();
                    String action = (String) activity.getViewModel().rootedDialogAction.getValue();
                    KeyboardUtils.showDialog(activity, new DialogMessage(title, message, action, null, 24), new SplashDismissHandler(activity));
                }
                return;
            }
            case 2: {
                CheckoutFragment fragment = (CheckoutFragment) target;
                // This case acts only in MANUAL checkout mode and only for a CheckoutResult value.
                // Any other mode, value type or result subtype does nothing.
                if (fragment.getViewModel().checkoutMode.getValue() == CheckoutMode.MANUAL && value instanceof CheckoutResult) {
                    CheckoutResult result = (CheckoutResult) value;
                    if (result instanceof CheckoutResult.Success) {
                        Presenter presenter = Presenter.MANUAL_CHECKOUT;
                        ManualCheckoutFragment manualCheckoutFragment = new ManualCheckoutFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("presenter", presenter);
                        // The bundle carrying the presenter goes to the new fragment through D0
                        // before openFragment shows it.
                        manualCheckoutFragment.D0(bundle);
                        fragment.openFragment(manualCheckoutFragment);
                    } else if (result instanceof CheckoutResult.Failure) {
                        fragment.openFragment(CheckoutErrorFragment.Builder.create(Presenter.MANUAL_CHECKOUT));
                    }
                }
                return;
            }
            case 3: {
                FeedbackInputFragment fragment = (FeedbackInputFragment) target;
                DialogMessage errorMessage = (DialogMessage) value;
                Context context = fragment.Q();
                // fragment.Q() can return null, and in that case the error message is dropped
                // without showing a dialog.
                if (context != null) {
                    KeyboardUtils.showDialog(context, errorMessage, null);
                }
                return;
            }
            case 4: {
                LibraryCardFragment fragment = (LibraryCardFragment) target;
                Boolean isSwitched = (Boolean) value;
                // The steps run in this order on true: show the snackbar, call p0, reload the view
                // model, and only then tell the shared view model. A false value does nothing.
                if (isSwitched) {
                    ViewDataBinding binding = fragment.binding;
                    if (binding == null) {
                        // A null binding always ends in an exception, either from throwUninitializedPropertyAccessException or from
                        // the throw null after it.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View root = binding.D;
                    Snackbar snackbar = SnackbarHelper.make(root);
                    SnackbarHelper.applyStyle(snackbar, fragment.getViewModel().getCardSwitchedMessage(), StatusTone.SUCCESS);
                    snackbar.i();
                    fragment.p0();
                    fragment.getViewModel().reload();
                    ((SharedViewModel) fragment.sharedViewModel.getValue()).onCardSwitched(isSwitched);
                }
                return;
            }
            case 5: {
                LocationsFragment fragment = (LocationsFragment) target;
                LocationsViewModel.UiState state = (LocationsViewModel.UiState) value;
                // Empty and Detail are the only states handled here. Any other state leaves the
                // views and the load state unchanged.
                if (state instanceof LocationsViewModel.UiState.Empty) {
                    int locationViewPager = ViewIds.locationViewPager;
                    ((ViewPager2) fragment.findCachedView(locationViewPager)).setAdapter(fragment.new LocationsPagerAdapter());
                    int tabLayout = ViewIds.tabLayout;
                    TabLayout layout = (TabLayout) fragment.findCachedView(tabLayout);
                    ViewPager2 pager = (ViewPager2) fragment.findCachedView(locationViewPager);
                    // The tab configurator o.s_2 is built with case 11 and this fragment; a() on
                    // the e_2 linking the tab layout and pager is called before the tabs are
                    // styled and given a listener.
                    o.s_2 tabConfigurator = new o.s_2(11, fragment);
                    new com.google.android.material.tabs.e_2(layout, pager, tabConfigurator).a();
                    TabLayout styledLayout = (TabLayout) fragment.findCachedView(tabLayout);
                    ViewUtils.applyTabStyle(styledLayout);
                    TabLayout listenedLayout = (TabLayout) fragment.findCachedView(tabLayout);
                    listenedLayout.a(new TabSelectionListener());
                    fragment.getViewModel().setLoadState(LoadState.FINISH);
                } else if (state instanceof LocationsViewModel.UiState.Detail) {
                    LocationData locationData = ((LocationsViewModel.UiState.Detail) state).locationData;
                    // The load state is set to FINISH before the detail fragment transaction is
                    // built and ended with e().
                    fragment.getViewModel().setLoadState(LoadState.FINISH);
                    FragmentManager manager = fragment.P();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
                    Fragment detailFragment = new LocationDetailFragment();
                    Bundle bundle = new Bundle();
                    // The location travels to the new detail fragment in its argument bundle under
                    // "locationData".
                    bundle.putParcelable("locationData", locationData);
                    detailFragment.D0(bundle);
                    transaction.g(R.id.singleLocationDetailFragment, detailFragment, null, 1);
                    transaction.e();
                }
                return;
            }
            case 6: {
                LocationsViewModel model = (LocationsViewModel) target;
                List list = (List) value;
                // An empty list leaves selectedLocation as it was; otherwise the first element
                // becomes the selected location.
                if (!((Collection) list).isEmpty()) {
                    ((androidx.lifecycle.MutableLiveData) model.selectedLocation).setValue(list.get(0));
                }
                return;
            }
            case 7: {
                LocationListFragment fragment = (LocationListFragment) target;
                Boolean scrollToTop = (Boolean) value;
                // After the list scrolls to position 0, the flag is reset to false so the same
                // request is not handled twice. A false value does nothing here.
                if (scrollToTop) {
                    ((RecyclerView) fragment.findCachedView(ViewIds.locationRecyclerView)).b0(0);
                    fragment.getViewModel().scrollToTop.setValue(Boolean.FALSE);
                }
                return;
            }
            case 8: {
                SearchTypeSheet sheet = (SearchTypeSheet) target;
                SearchTypeSheetBinding binding = sheet.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The emitted value is ignored, and the state is read from the view model instead.
                // SEARCH checks only the first radio button, EVENTS only the second, and any other
                // value, null included, unchecks both.
                boolean isSearch = sheet.getViewModel().searchType.getValue() == SearchType.SEARCH;
                binding.searchRadioButton.setChecked(isSearch);
                // binding is read and null-checked a second time, after the first radio button is
                // updated, before the events button is set.
                SearchTypeSheetBinding currentBinding = sheet.binding;
                if (currentBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean isEvents = sheet.getViewModel().searchType.getValue() == SearchType.EVENTS;
                currentBinding.eventsRadioButton.setChecked(isEvents);
                return;
            }
            case 9: {
                SavedSearchFragment fragment = (SavedSearchFragment) target;
                Boolean saved = (Boolean) value;
                // The saved message is shown only for true, with fixed arguments
                // StatusTone.SUCCESS and 28.
                if (saved) {
                    ViewDataBinding binding = fragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View root = binding.D;
                    ViewUtils.showMessage(root, (String) fragment.getViewModel().savedMessage.getValue(), StatusTone.SUCCESS, 28);
                }
                return;
            }
            case 10: {
                LoginFragment fragment = (LoginFragment) target;
                DialogMessage message = (DialogMessage) value;
                // The dialog is shown on the activity returned by x0, with no dismiss handler.
                FragmentActivity activity = fragment.x0();
                KeyboardUtils.showDialog(activity, message, null);
                return;
            }
            case 11: {
                SettingsFragment fragment = (SettingsFragment) target;
                List list = (List) value;
                ListAdapter settingsAdapter = fragment.settingsAdapter;
                if (settingsAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingsAdapter");
                    throw null;
                }
                ArrayList items = new ArrayList<>();
                int index = 0;
                for (Object element : list) {
                    int nextIndex = index + 1;
                    // Guards the counter against overflow: a list longer than Integer.MAX_VALUE
                    // would make index negative and throw instead of going on.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    SettingsSectionData section = (SettingsSectionData) element;
                    SettingsRowType viewType = section.viewType;
                    int ordinal = viewType.ordinal();
                    List<SettingsRowData> rowList = section.rowList;
                    // Section ordinals pick the item kind: 1 gives a logout item, 2 gives a user
                    // card, and any other gives a header followed by one row item per row.
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // index counts every section, logout and user-card sections included.
                            // Sections at positions 0 and 1 get a zero margin, and from position 2
                            // on they get the inter-section margin.
                            int marginRes = index > 1 ? R.dimen.home_inter_section_margin : R.dimen.zero;
                            items.add(new SettingsAdapter.SettingsItem.HeaderItem(section.headerName, marginRes, section.headerName));
                            for (SettingsRowData row : rowList) {
                                items.add(new SettingsAdapter.SettingsItem.RowItem(row.rowTitle, row.rowTitle, row.navigationType, row.isAvatarVisible));
                            }
                        } else {
                            // first throws NoSuchElementException when the section has no rows; a
                            // null userCard adds no item.
                            UserCard userCard = kotlin.collections.CollectionsKt.first(rowList).userCard;
                            if (userCard != null) {
                                items.add(new SettingsAdapter.SettingsItem.UserCardItem(userCard));
                            }
                        }
                    } else {
                        items.add(new SettingsAdapter.SettingsItem.LogoutItem(section.headerName, section.headerName));
                    }
                    index = nextIndex;
                }
                // The whole list is rebuilt from the sections on each emission and replaces what
                // the adapter held before.
                settingsAdapter.submitList(items);
                return;
            }
            case 12: {
                CustomizeHomeScreenFragment fragment = (CustomizeHomeScreenFragment) target;
                List list = (List) value;
                fragment.updateSections(list);
                return;
            }
            case 13: {
                AboutAppFragment fragment = (AboutAppFragment) target;
                List list = (List) value;
                ListAdapter settingsAdapter = fragment.settingsAdapter;
                if (settingsAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingsAdapter");
                    throw null;
                }
                ArrayList items = new ArrayList<>();
                for (SettingsRowData row : (List<SettingsRowData>) list) {
                    // Every row becomes a row item, and no header, logout or user-card items are
                    // made for this screen.
                    items.add(new SettingsAdapter.SettingsItem.RowItem(row.rowTitle, row.rowTitle, row.navigationType, row.isAvatarVisible));
                }
                settingsAdapter.submitList(items);
                return;
            }
            case 14: {
                PreferredLocationsFragment fragment = (PreferredLocationsFragment) target;
                List list = (List) value;
                Collection collection = (Collection) list;
                // A null or empty list leaves the RecyclerView as it was; it is not hidden. A
                // non-empty list gets a new layout manager and a new adapter on each emission.
                if (!(collection == null || collection.isEmpty())) {
                    int locationRecyclerView = ViewIds.locationRecyclerView;
                    RecyclerView recyclerView = (RecyclerView) fragment.findCachedView(locationRecyclerView);
                    ViewUtils.makeVisible(recyclerView);
                    RecyclerView listView = (RecyclerView) fragment.findCachedView(locationRecyclerView);
                    fragment.Q();
                    listView.setLayoutManager(new LinearLayoutManager(1));
                    PreferredLocationsAdapter adapter = new PreferredLocationsAdapter(fragment, list);
                    ((RecyclerView) fragment.findCachedView(locationRecyclerView)).setAdapter(adapter);
                }
                return;
            }
            case 15: {
                WebContentFragment fragment = (WebContentFragment) target;
                WebContentFragment.SortingOrder order = (WebContentFragment.SortingOrder) value;
                fragment.applySortingOrder(order);
                return;
            }
            case 16: {
                WebCardListFragment fragment = (WebCardListFragment) target;
                Boolean refresh = (Boolean) value;
                if (refresh) {
                    // On true, the card source follows the current sorting order: RECENT uses
                    // recentCards, and any other order uses featuredCards. A null order or a null
                    // card shows nothing.
                    WebContentFragment.SortingOrder order = (WebContentFragment.SortingOrder) fragment.getViewModel().sortingOrder.getValue();
                    if (order != null) {
                        WebCard card;
                        if (order == WebContentFragment.SortingOrder.RECENT) {
                            card = fragment.getViewModel().recentCards.getValue();
                        } else {
                            card = fragment.getViewModel().featuredCards.getValue();
                        }
                        if (card != null) {
                            fragment.showCards(card.getCards());
                        }
                    }
                }
                return;
            }
            case 17: {
                UserSwitchFragment fragment = (UserSwitchFragment) target;
                List list = (List) value;
                // sortedWith returns a new sorted list and leaves the emitted list unchanged; that
                // copy is then made mutable before it is submitted.
                List sorted = kotlin.collections.CollectionsKt.sortedWith((Iterable) list, new NameComparator<>());
                UserSwitchAdapter adapter = fragment.userSwitchAdapter;
                if (adapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSwitchAdapter");
                    throw null;
                }
                adapter.submitList(kotlin.collections.CollectionsKt.toMutableList((Iterable) sorted));
                // notifyDataSetChanged() is called after submitList() to refresh the adapter with the new list.
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                UserSwitchSheet sheet = (UserSwitchSheet) target;
                List list = (List) value;
                // Same steps as case 17 for the sheet, but sorted with NameComparatorSecond, so
                // the order may differ from the fragment's list.
                List sorted = kotlin.collections.CollectionsKt.sortedWith((Iterable) list, new NameComparatorSecond<>());
                UserSwitchAdapter adapter = sheet.userSwitchAdapter;
                if (adapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userSwitchAdapter");
                    throw null;
                }
                adapter.submitList(kotlin.collections.CollectionsKt.toMutableList((Iterable) sorted));
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public Object n() {
        Object target = this.target;
        // These ids, 17 to 19 plus default, are unrelated to the same numbers in onChanged().
        switch (this.caseId) {
            case 17:
                // Cases 17 and 19 return what their target call gives; case 18 and the default run
                // their calls only for effect and return null.
                return ((i8.d_2) target).a();
            case 18:
                ((j_2) target).i.b();
                return null;
            case 19:
                return ((i8.c_2) target).c();
            default: {
                h8.l_2 initializer = (h8.l_2) target;
                // Each element from initializer.b.B() is passed, with the fixed value 1, to
                // initializer.c.b in iteration order. An empty result makes no calls.
                for (b8.s_2 context : initializer.b.B()) {
                    initializer.c.b(context, 1);
                }
                return null;
            }
        }
    }
}
