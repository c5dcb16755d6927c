/*
 * Builds the app's object graph for dependency injection. It is an application-level component
 * with nested activity-retained, activity, fragment and ViewModel components, each made by a
 * builder from the one above it. The component keeps eight memoized providers, chained so that,
 * for example, the analytics manager pulls in the analytics engine, which pulls in the
 * GA4MPClientImpl, which pulls in the feature checker and the preferences. Everything else is
 * rebuilt by a provide method on each request, so most ViewModels receive several fresh network
 * clients and string helpers. ViewModels are built by an id-switched provider, looked up by fully
 * qualified class name in a map, while activities and fragments only get a few fields set
 * directly. Network access comes from provideRetrofit, which builds a new OkHttp client and
 * Retrofit instance on every call, with the base URL picked from the stored environment or a
 * system property.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.webkit.CookieManager;

import androidx.appcompat.app.ProviderMapBuilder;
import androidx.camera.core.impl.StringListBuilder;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import app.account.UserPrefsAdapter;
import app.arrays.ArrayUtils;
import app.bib.coroutines.BibManagerImpl;
import bitmap.BitmapProvider;
import navigation.NavigationHelper;
import app.cards.CardsStorageImpl;
import app.config.RemoteConfigModule;
import app.context.ApplicationContextHolder;
import app.cookies.WebViewCookieJar;
import app.crash.CrashReporter;
import dismiss.ManualDismissHandler;
import app.feedback.FeedbackRepository;
import app.features.ConfigStoreImpl;
import app.features.DeviceScreen;
import app.features.LibraryFeatureChecker;
import app.features.LinkUrlProviderImpl;
import app.features.LocalizedStrings;
import app.features.PasswordTypeProvider;
import app.helpers.ContextHelper;
import app.inject.InjectionChecks;
import app.library.LibraryRepository;
import app.loader.LibraryDataLoader;
import app.logging.CrashLogger;
import app.markers.BuilderMarker;
import app.migrations.CardsMigrations;
import app.modules.SessionModule;
import app.network.EnvironmentSwitchMap;
import app.network.GatewayService;
import app.network.LibraryPathInterceptor;
import app.network.TrackingSocketFactory;
import app.network.UserAgentInterceptor;
import app.performance.PerformanceEngineImpl;
import app.performance.PerformanceTracker;
import app.prefhelpers.StoredPrefsHelper;
import app.prefs.UserPreferences;
import app.prefs.UserPreferencesStorage;
import app.session.SessionCardsHelper;
import app.session.UserSessionManager;
import app.sheets.BottomSheetFragment;
import app.strings.QuantityStrings;
import app.support.AppStartHelper;
import app.support.CheckoutRouter;
import app.support.DismissDelegate;
import app.support.LibraryActionHandler;
import app.logout.LogoutUtility;
import app.support.SettingsRouter;
import app.support.SystemInfoProvider;
import app.ui.FragmentViewModelUtils;
import app.unregister.UnregisterRepository;
import app.util.Dispatcher;

import com.bc.analytics.AnalyticsManager;
import com.bc.analytics.di.modules.AnalyticsManagerModule;
import com.bc.analytics.di.modules.AnalyticsManagerModule_ProvideAnalyticsServiceFactory;
import com.bc.analytics.helpers.AnalyticsEngineImpl;
import com.bc.analytics.helpers.GA4KeysImpl;
import com.bc.analytics.helpers.GA4MPClientImpl;
import com.selsanex.BiblioApplication;
import com.selsanex.core.datamodels.LibraryInformation;
import com.selsanex.core.datamodels.SearchResultsFactory;
import com.selsanex.core.helpers.qahelpers.Environment;
import com.selsanex.database.CardsDatabase;
import com.selsanex.ui.activities.appswitcher.AppSwitcherViewModel;
import com.selsanex.ui.activities.main.MainActivity;
import com.selsanex.ui.activities.main.MainViewModel;
import com.selsanex.ui.activities.onboarding.OnboardingViewModel;
import com.selsanex.ui.activities.registration.RegistrationViewModel;
import com.selsanex.ui.activities.splash.SplashViewModel;
import com.selsanex.ui.fragments.checkout.CheckoutViewModel;
import com.selsanex.ui.fragments.checkout.DisplayCheckedOutItemsViewModel;
import com.selsanex.ui.fragments.checkout.FinishCheckoutViewModel;
import com.selsanex.ui.fragments.checkout.ManualCheckoutViewModel;
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorViewModel;
import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutViewModel;
import com.selsanex.ui.fragments.checkout.rfidcheckout.help.CheckoutHelpViewModel;
import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel;
import com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessViewModel;
import com.selsanex.ui.fragments.feedback.list.FeedbackListViewModel;
import com.selsanex.ui.fragments.librarycard.CardViewModel;
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment;
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;
import com.selsanex.ui.fragments.librarymessage.detail.LibraryMessageDetailViewModel;
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListFragment;
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel;
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingViewModel;
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel;
import com.selsanex.ui.fragments.mainfragments.home.filters.EventsFilterViewModel;
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel;
import com.selsanex.ui.fragments.mainfragments.locations.filters.LocationsFilterViewModel;
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailViewModel;
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerViewModel;
import com.selsanex.ui.fragments.mainfragments.search.filters.SearchFilterViewModel;
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel;
import com.selsanex.ui.fragments.mainfragments.shelves.MyShelvesViewModel;
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessViewModel;
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel;
import com.selsanex.ui.fragments.onboarding.login.LoginViewModel;
import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel;
import com.selsanex.ui.fragments.settings.SettingsFragment;
import com.selsanex.ui.fragments.settings.SettingsViewModel;
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel;
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewViewModel;
import com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppViewModel;
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsViewModel;
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel;
import com.selsanex.ui.fragments.settings.interaction.version.AppVersionViewModel;
import com.selsanex.ui.fragments.shared.BaseViewModel;
import com.selsanex.ui.fragments.shared.SharedViewModel;
import com.selsanex.ui.fragments.shared.webview.WebViewViewModel;
import com.selsanex.ui.fragments.webcontent.WebContentViewModel;
import com.selsanex.ui.viewhelpers.RatingCommentViewModel;
import com.selsanex.ui.viewhelpers.RatingViewModel;
import com.selsanex.ui.viewhelpers.bibactions.BibActionViewModel;
import com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;

import dashboard.DashboardManagerImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import login.LoginManagerImpl;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application-wide component. Only the eight DoubleCheck-backed providers set up in initialize()
 * and the cards database hold shared instances. Every provide* method, static or not, builds a new
 * object on each call, along with everything it constructs on the way except the cards database. A
 * caller that needs the same object twice must keep the first result rather than call the method
 * again.
 */
public final class DaggerAppComponent extends SingletonComponentBase {
  /**
   * Points back to this component; SwitchingProvider and the builders take it so they can reach
   * the memoized providers and provide methods long after construction.
   */
  public final DaggerAppComponent self = this;

  public final QuantityStrings applicationModule;

  /**
   * Supplies the context to every context-based provider; the context is read from here on each
   * call rather than captured once, so what the holder carries at that moment is what gets used.
   */
  public final ApplicationContextHolder applicationContextHolder;

  public final ArrayUtils appModule;

  public final SessionModule sessionModule;

  /**
   * Read only by the GA4MPClientImpl branch of SwitchingProvider, which passes it to the analytics
   * service factory.
   */
  public final AnalyticsManagerModule analyticsModule;

  public final SessionModule lifecycleModule;

  public final SessionModule workerModule;

  /**
   * Memoized UserPreferences (switch id 1). Many objects in the graph receive this one instance,
   * so any state kept in it is seen by every ViewModel, fragment and network client that holds it.
   */
  public Provider<UserPreferences> sharedPreferenceStorageProvider;

  /**
   * Memoized LibraryFeatureChecker (switch id 2), built on first use from the preferences, the
   * application context and a remote config from RemoteConfigModule.
   */
  public Provider<LibraryFeatureChecker> featureFlagProviderProvider;

  /**
   * Memoized UserSessionManager (switch id 0). Its first get() also builds a cards storage over
   * the database, a local storage and a LoginManagerImpl with two Retrofit instances, and it may
   * build the preferences and feature checker, so whichever caller asks first pays for that whole
   * chain.
   */
  public Provider<UserSessionManager> userSessionManagerProvider;

  /**
   * Memoized ConfigStoreImpl (switch id 3), wrapping a DeviceScreen made from the application
   * context.
   */
  public Provider<ConfigStoreImpl> configStoreProvider;

  /**
   * Memoized PerformanceEngineImpl (switch id 4); every PerformanceTracker from
   * providePerformanceTracker reports to this single engine.
   */
  public Provider<PerformanceEngineImpl> performanceEngineProvider;

  /**
   * Memoized GA4MPClientImpl (switch id 7); in the shown code it is reached only through the
   * analytics engine's first build.
   */
  public Provider<GA4MPClientImpl> ga4mpClientProvider;

  /**
   * Memoized AnalyticsEngineImpl (switch id 6), built over the shared GA4 client.
   */
  public Provider<AnalyticsEngineImpl> analyticsEngineProvider;

  /**
   * Memoized AnalyticsManager (switch id 5). On a cold start its first get() runs ids 5, 6 and 7
   * in turn, and id 7 pulls in id 2 and, through it, id 1 if they are not built yet.
   */
  public Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Set once, inside the synchronized block of provideCardsDatabase, and never reset; it is read
   * and written only while holding this component's lock.
   */
  private CardsDatabase cardsDatabase;

  /**
   * The parameter order differs from the field order, and three parameters share the SessionModule
   * type, so passing session, worker and lifecycle modules in the wrong slots still compiles;
   * callers must keep the order session, then worker, then lifecycle.
   */
  public DaggerAppComponent(AnalyticsManagerModule analyticsManagerModule,
      ApplicationContextHolder applicationContextHolderParam,
      QuantityStrings applicationModuleParam, SessionModule sessionModuleParam,
      ArrayUtils appModuleParam, SessionModule workerModuleParam,
      SessionModule lifecycleModuleParam) {
    this.applicationModule = applicationModuleParam;
    this.applicationContextHolder = applicationContextHolderParam;
    this.appModule = appModuleParam;
    this.sessionModule = sessionModuleParam;
    this.analyticsModule = analyticsManagerModule;
    this.lifecycleModule = lifecycleModuleParam;
    this.workerModule = workerModuleParam;
    // Runs after every module field is assigned. The providers it creates store only this
    // component and read fields when get() is first called, so nothing is built during
    // construction.
    initialize();
  }

  /**
   * Wraps each SwitchingProvider in Dagger's DoubleCheck, which builds the object on the first
   * get() under double-checked locking and returns that same object on every later call. The ids
   * passed do not follow field order. No get() may run before all eight fields are set, because
   * each SwitchingProvider reads sibling provider fields while building; for example, id 5 reads
   * analyticsEngineProvider, so calling it between these lines would fail.
   */
  @SuppressWarnings("unchecked")
  private void initialize() {
    this.sharedPreferenceStorageProvider = DoubleCheck.provider(new SwitchingProvider<UserPreferences>(self, 1));
    this.featureFlagProviderProvider = DoubleCheck.provider(new SwitchingProvider<LibraryFeatureChecker>(self, 2));
    this.userSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserSessionManager>(self, 0));
    this.configStoreProvider = DoubleCheck.provider(new SwitchingProvider<ConfigStoreImpl>(self, 3));
    this.performanceEngineProvider = DoubleCheck.provider(new SwitchingProvider<PerformanceEngineImpl>(self, 4));
    this.ga4mpClientProvider = DoubleCheck.provider(new SwitchingProvider<GA4MPClientImpl>(self, 7));
    this.analyticsEngineProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsEngineImpl>(self, 6));
    this.analyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsManager>(self, 5));
  }

  /**
   * Returns a new ContextHelper on each call, over the holder's current application context.
   */
  public static ContextHelper provideContextHelper(DaggerAppComponent instance) {
    return new ContextHelper(InjectionChecks.checkNotNullFromProvides(instance.applicationContextHolder.context));
  }

  /**
   * Builds two Retrofit instances per call, one passed directly and one behind the gateway service
   * from provideGatewayService, each with its own OkHttpClient. The preferences and session
   * manager are the shared memoized instances.
   */
  public static BibManagerImpl provideCatalogRepository(DaggerAppComponent instance) {
    Retrofit retrofit = instance.provideRetrofit();
    UserSessionManager userSessionManager = instance.userSessionManagerProvider.get();
    GatewayService gatewayService = instance.provideGatewayService();
    return new BibManagerImpl(instance.sharedPreferenceStorageProvider.get(), gatewayService, userSessionManager, retrofit);
  }

  /**
   * Returns a new UserPreferencesStorage per call; it is a separate object from the memoized
   * UserPreferences.
   */
  public static UserPreferencesStorage provideLocalStorage(DaggerAppComponent instance) {
    return new UserPreferencesStorage(InjectionChecks.checkNotNullFromProvides(instance.applicationContextHolder.context));
  }

  /**
   * Constructs the repository from a fresh Retrofit, the shared session manager and a gateway
   * service over a second fresh Retrofit, then sets its preferences.
   */
  public static DashboardManagerImpl provideSearchRepository(DaggerAppComponent instance) {
    DashboardManagerImpl instance2 = new DashboardManagerImpl(instance.provideRetrofit(), instance.userSessionManagerProvider.get(), instance.provideGatewayService());
    // Set after the constructor has returned, so nothing DashboardManagerImpl does inside its
    // constructor can rely on this field being set by this method.
    instance2.sharedPreferenceStorage = instance.sharedPreferenceStorageProvider.get();
    return instance2;
  }

  /**
   * Each handler wraps its own new LocalizedStrings; many ViewModel branches build the same pair
   * inline instead of calling this method.
   */
  public static ManualDismissHandler provideDismissHandler(DaggerAppComponent instance) {
    return new ManualDismissHandler(instance.provideSelsanexClient());
  }

  /**
   * The same memoized preferences reach the provider twice, once directly and once inside a new
   * Dispatcher. The provider also gets the shared config store and a new UserPrefsAdapter.
   */
  public static LinkUrlProviderImpl provideLinkUrlProvider(DaggerAppComponent instance) {
    return new LinkUrlProviderImpl(instance.configStoreProvider.get(), instance.sharedPreferenceStorageProvider.get(), instance.provideLibraryCardApi(), new Dispatcher(instance.sharedPreferenceStorageProvider.get()));
  }

  /**
   * Each call builds a LogoutUtility with its own LocalizedStrings and cards storage object, but
   * the shared session manager and feature checker.
   */
  public static LogoutUtility provideUserSessionService(DaggerAppComponent instance) {
    return new LogoutUtility(instance.provideSelsanexClient(), instance.userSessionManagerProvider.get(), instance.provideCardsDatabase(), instance.featureFlagProviderProvider.get());
  }

  /**
   * Each call gives a new tracker, but all trackers report to the one memoized
   * PerformanceEngineImpl.
   */
  public static PerformanceTracker providePerformanceTracker(DaggerAppComponent instance) {
    return new PerformanceTracker(instance.performanceEngineProvider.get());
  }

  /**
   * Reads library information through a full CheckoutRouter, which itself builds a
   * LibraryRepository and two Retrofit instances just for this lookup, on top of a new
   * LocalizedStrings.
   */
  public static SearchResultsFactory provideSearchResultsFactory(DaggerAppComponent instance) {
    LocalizedStrings localizedStrings = instance.provideSelsanexClient();
    LibraryInformation information = instance.provideUserDataStore().getLibraryInformation();
    // When no library information is stored yet, the factory is built with a null message map
    // rather than an empty one, so its code has to handle the null.
    Map localizedMessages = information != null ? information.getLocalizedMessages() : null;
    return new SearchResultsFactory(localizedStrings, localizedMessages);
  }

  /**
   * Looks up Crashlytics from the default FirebaseApp on every call and wraps it in a new
   * CrashReporter.
   */
  public static CrashReporter provideCrashlytics() {
    // FirebaseApp.getInstance() throws IllegalStateException when the default app has not been
    // initialized, so every ViewModel that takes a CrashReporter fails to build in that state.
    FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
    // A missing Crashlytics component becomes a NullPointerException with a message, which
    // propagates out of whichever ViewModel branch asked for it.
    if (crashlytics == null) {
      throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }
    return new CrashReporter(crashlytics);
  }

  @Override
  public final void injectApplication(BiblioApplication biblioApplication) {
    biblioApplication.remoteConfig = RemoteConfigModule.provideRemoteConfig();
  }

  @Override
  public final Set<Boolean> emptyBooleanSet() {
    return Collections.emptySet();
  }

  @Override
  public final ActivityRetainedComponentBuilder newActivityRetainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder(self);
  }

  /**
   * Each call creates a new CardsStorageImpl over one CardsDatabase object, built on the first call.
   * Callers such as HomeViewModel, SettingsViewModel and LogoutUtility each hold their own storage
   * wrapper. Renaming "librarycard-database" makes
   * Room open a different, empty file, and stored cards would no longer be found. Both migrations
   * must stay registered. When the file on disk has a schema version with no migration path to the
   * current one, Room throws on first open. build() does not open the file; that happens on the
   * first DAO query.
   */
  public final CardsStorageImpl provideCardsDatabase() {
    // The context is fetched before taking the lock, because only the check-and-build of the
    // database has to be atomic.
    Context context = InjectionChecks.checkNotNullFromProvides(applicationContextHolder.context);
    CardsDatabase database;
    // Locking on the component makes the null check and the build a single step, so two threads
    // arriving on first use cannot each create a Room database for the same file.
    synchronized (this) {
      if (cardsDatabase == null) {
        cardsDatabase = Room.databaseBuilder(context, CardsDatabase.class, "librarycard-database")
            .addMigrations(CardsMigrations.FIRST_MIGRATION)
            .addMigrations(CardsMigrations.SECOND_MIGRATION)
            .build();
      }
      // Copied into a local while still holding the lock, so the DAO call below uses the instance
      // this call saw without keeping the lock.
      database = cardsDatabase;
    }
    // A new CardsStorageImpl wraps the DAO on every call; only the database object underneath is
    // shared between callers.
    return new CardsStorageImpl(InjectionChecks.checkNotNullFromProvides(database.cardDao()));
  }

  /**
   * Each call builds a whole new Retrofit and OkHttpClient before creating the service, so the
   * returned service shares no connection pool with any Retrofit passed alongside it.
   */
  public final GatewayService provideGatewayService() {
    return provideRetrofit().create(GatewayService.class);
  }

  /**
   * Builds a new CheckoutRouter with its own LibraryActionHandler and LibraryRepository, so one
   * call makes two Retrofit instances and their clients.
   */
  public final CheckoutRouter provideUserDataStore() {
    return new CheckoutRouter(InjectionChecks.checkNotNullFromProvides(applicationContextHolder.context), sharedPreferenceStorageProvider.get(), new LibraryActionHandler(provideAccountStore()));
  }

  /**
   * Builds a LibraryRepository from one fresh Retrofit, a gateway service over a second fresh
   * Retrofit, and the shared preferences and session manager.
   */
  public final LibraryRepository provideAccountStore() {
    Retrofit retrofit = provideRetrofit();
    return new LibraryRepository(sharedPreferenceStorageProvider.get(), provideGatewayService(), userSessionManagerProvider.get(), retrofit);
  }

  /**
   * Returns a new adapter on each call over the shared preferences.
   */
  public final UserPrefsAdapter provideLibraryCardApi() {
    return new UserPrefsAdapter(sharedPreferenceStorageProvider.get());
  }

  /**
   * Returns a new PasswordTypeProvider on each call over the shared preferences.
   */
  public final PasswordTypeProvider provideAuthApi() {
    return new PasswordTypeProvider(sharedPreferenceStorageProvider.get());
  }

  /**
   * Builds a new OkHttpClient and Retrofit on every call, so a caller holding several results
   * holds several connection pools. The three reads of the preferences provider below all return
   * the same memoized object.
   */
  public final Retrofit provideRetrofit() {
    // Takes Android's process-wide WebView CookieManager, so every client built here is given the
    // same cookie manager the app's WebViews use.
    CookieManager cookieManager = CookieManager.getInstance();
    UserPreferences sharedPreferenceStorage = sharedPreferenceStorageProvider.get();
    // Gets the same preferences instance as the line above, because the provider is memoized; the
    // interceptor and its Dispatcher therefore read one shared store.
    Dispatcher dispatcher = new Dispatcher(sharedPreferenceStorageProvider.get());
    LibraryPathInterceptor libraryPathInterceptor = new LibraryPathInterceptor(sharedPreferenceStorage, dispatcher);
    UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor();
    TrackingSocketFactory socketFactory = new TrackingSocketFactory();
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    // At BASIC level only request and response lines are logged, not headers or bodies.
    loggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    clientBuilder.socketFactory(socketFactory);
    // Application interceptors run in the order they are added, so the logging interceptor gets
    // each request before LibraryPathInterceptor and UserAgentInterceptor and gets each response
    // after them.
    clientBuilder.addInterceptor(loggingInterceptor);
    clientBuilder.addInterceptor(libraryPathInterceptor);
    clientBuilder.addInterceptor(userAgentInterceptor);
    clientBuilder.cookieJar(new WebViewCookieJar(cookieManager));
    // The 60-second call timeout limits the whole call, including connecting, redirects and
    // reading the body; without it OkHttp's default of zero would mean no limit at all.
    clientBuilder.callTimeout(60, TimeUnit.SECONDS);
    OkHttpClient client = clientBuilder.build();
    UserPreferences preferences = sharedPreferenceStorageProvider.get();
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    // A null environment maps to -1 without touching the switch map, which also avoids calling
    // ordinal() on null.
    Environment environment = preferences.getEnvironment();
    int environmentIndex;
    if (environment == null) {
      environmentIndex = -1;
    } else {
      // The map is indexed by the enum ordinal and gives the index tested below. Index 1 selects
      // the last of the three host literals, 2 or 3 the middle one, and any other value, -1
      // included, the first. Retrofit rejects a base URL that does not end in a slash, so a
      // gateway.url override must end with one.
      environmentIndex = EnvironmentSwitchMap.$EnumSwitchMapping$0[environment.ordinal()];
    }
    // The gateway.url system property, when set, comes before the host of the selected environment.
    retrofitBuilder.baseUrl(System.getProperty("gateway.url", environmentIndex != 1
        ? environmentIndex != 2 && environmentIndex != 3 ? "https://gateway.example/" : "https://gateway.stage.example/"
        : "https://gateway.demo.example/"));
    // The client brings the interceptors, socket factory, cookie jar and timeout set above to
    // every service created from this Retrofit instance.
    retrofitBuilder.client(client);
    // Each Retrofit gets its own default Gson, so only Gson's standard handling takes part in
    // parsing responses.
    retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
    // build() throws if no base URL was set; one is always set above, either from the property or
    // from a literal.
    return retrofitBuilder.build();
  }

  /**
   * Returns a new LocalizedStrings on each call, over the shared config store and preferences plus
   * a new UserPrefsAdapter; most ViewModels call this two or three times and hold separate
   * instances.
   */
  public final LocalizedStrings provideSelsanexClient() {
    return new LocalizedStrings(InjectionChecks.checkNotNullFromProvides(applicationContextHolder.context), configStoreProvider.get(), sharedPreferenceStorageProvider.get(), provideLibraryCardApi());
  }

  /**
   * Builds the object for its id each time get() runs and caches nothing itself; the one-instance
   * rule comes entirely from the DoubleCheck wrappers in initialize().
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final DaggerAppComponent component;

    /**
     * Only ids 0 to 7 have a branch; any other id reaches the default case.
     */
    public final int id;

    public SwitchingProvider(DaggerAppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Dependencies are fetched through the component's memoized providers, so building one id
      // can first build others; for example, a cold request for id 5 builds 6, then 7, then 2,
      // then 1.
      switch (id) {
        case 0:
        // Arguments are built left to right, so provideCardsDatabase runs first and may create the
        // Room database object here. The LoginManagerImpl built here, with its two Retrofit
        // instances, is separate from the one ForgotPasswordViewModel builds.
        return (T) new UserSessionManager(new SessionCardsHelper(component.provideCardsDatabase()), component.sharedPreferenceStorageProvider.get(), provideLocalStorage(component), new LoginManagerImpl(component.provideRetrofit(), component.provideGatewayService(), component.sharedPreferenceStorageProvider.get(), component.provideAuthApi()), CookieManager.getInstance(), component.featureFlagProviderProvider.get());

        case 1:
        // Root of much of the graph: many ids and provide methods read this instance, and it needs
        // nothing but the application context.
        return (T) new UserPreferences(InjectionChecks.checkNotNullFromProvides(component.applicationContextHolder.context));

        case 2:
        // Needs the preferences, so a first request for id 2 also builds id 1 if it does not exist
        // yet.
        return (T) new LibraryFeatureChecker(component.sharedPreferenceStorageProvider.get(), InjectionChecks.checkNotNullFromProvides(component.applicationContextHolder.context), RemoteConfigModule.provideRemoteConfig());

        case 3:
        return (T) new ConfigStoreImpl(new DeviceScreen(InjectionChecks.checkNotNullFromProvides(component.applicationContextHolder.context)));

        case 4:
        return (T) new PerformanceEngineImpl();

        case 5:
        return (T) new AnalyticsManager(component.analyticsEngineProvider.get());

        case 6:
        return (T) new AnalyticsEngineImpl(component.ga4mpClientProvider.get());

        case 7:
        return (T) new GA4MPClientImpl(AnalyticsManagerModule_ProvideAnalyticsServiceFactory.provideAnalyticsService(component.analyticsModule), new GA4KeysImpl(component.featureFlagProviderProvider.get()));

        // Reached only for an id outside 0 to 7; for example, new SwitchingProvider<>(self,
        // 8).get() throws AssertionError(8).
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Holds what outlives a single activity instance; its only own state is one lifecycle object,
   * created lazily and kept as long as this component lives.
   */
  public static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final DaggerAppComponent component;

    public Provider lifecycleProvider;

    public ActivityRetainedCImpl(DaggerAppComponent component) {
      this.component = component;
      // Each ActivityRetainedCImpl gets its own DoubleCheck, so the lifecycle object is shared
      // within one retained component but differs between two of them.
      this.lifecycleProvider = DoubleCheck.provider(new SingletonProvider<ActivityRetainedLifecycle>());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
      // Passes this retained component along so that activity components built from it share its
      // lifecycle holder.
      return new ActivityComponentBuilder(component, activityRetainedCImpl);
    }

    /**
     * Builds a new lifecycle on every get(); the DoubleCheck wrapper around it keeps only the
     * first one.
     */
    public static final class SingletonProvider<T> implements Provider<T> {
      @SuppressWarnings("unchecked")
      @Override
      public final T get() {
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  /**
   * Each instance gets 49 providers that are not memoized, so each get() builds a new ViewModel
   * with a freshly built set of dependencies. Only objects from the component's memoized providers
   * and the cards database are shared with other ViewModels.
   */
  public static final class ViewModelCImpl extends ViewModelComponentBase {
    /**
     * Inside this class, SwitchingProvider means the nested ViewModelCImpl.SwitchingProvider, not
     * the component-level one, so the ids below select ViewModel branches.
     */
    public SwitchingProvider aboutAppViewModelProvider;

    public SwitchingProvider appSwitcherViewModelProvider;

    public SwitchingProvider appVersionViewModelProvider;

    public SwitchingProvider barcodeScannerViewModelProvider;

    public SwitchingProvider baseViewModelProvider;

    public SwitchingProvider bibActionViewModelProvider;

    public SwitchingProvider borrowingViewModelProvider;

    public SwitchingProvider cardViewModelProvider;

    public SwitchingProvider checkoutErrorViewModelProvider;

    public SwitchingProvider checkoutHelpViewModelProvider;

    public SwitchingProvider checkoutViewModelProvider;

    public SwitchingProvider customizeHomeScreenViewModelProvider;

    public SwitchingProvider displayCheckedOutItemsViewModelProvider;

    public SwitchingProvider eventsFilterViewModelProvider;

    public SwitchingProvider feedbackInputSuccessViewModelProvider;

    public SwitchingProvider feedbackInputViewModelProvider;

    public SwitchingProvider feedbackListViewModelProvider;

    public SwitchingProvider finishCheckoutViewModelProvider;

    public SwitchingProvider forgotPasswordSuccessViewModelProvider;

    public SwitchingProvider forgotPasswordViewModelProvider;

    public SwitchingProvider homeViewModelProvider;

    public SwitchingProvider libraryCardViewModelProvider;

    public SwitchingProvider libraryMessageDetailViewModelProvider;

    public SwitchingProvider libraryMessageListViewModelProvider;

    public SwitchingProvider locationDetailViewModelProvider;

    public SwitchingProvider locationsFilterViewModelProvider;

    public SwitchingProvider locationsViewModelProvider;

    public SwitchingProvider loginViewModelProvider;

    public SwitchingProvider mainViewModelProvider;

    public SwitchingProvider manualCheckoutViewModelProvider;

    public SwitchingProvider myShelvesViewModelProvider;

    public SwitchingProvider syreNoViewModelProvider;

    public SwitchingProvider onboardingViewModelProvider;

    public SwitchingProvider preferredLocationsViewModelProvider;

    public SwitchingProvider rFIDCheckoutViewModelProvider;

    public SwitchingProvider ratingCommentViewModelProvider;

    public SwitchingProvider ratingViewModelProvider;

    public SwitchingProvider registrationViewModelProvider;

    public SwitchingProvider savedSearchViewModelProvider;

    public SwitchingProvider searchFilterViewModelProvider;

    public SwitchingProvider searchViewModelProvider;

    public SwitchingProvider settingsViewModelProvider;

    public SwitchingProvider settingsWebViewViewModelProvider;

    public SwitchingProvider sharedViewModelProvider;

    public SwitchingProvider splashViewModelProvider;

    public SwitchingProvider unregisterAccountViewModelProvider;

    public SwitchingProvider userSwitchViewModelProvider;

    public SwitchingProvider webContentViewModelProvider;

    public SwitchingProvider webViewViewModelProvider;

    public ViewModelCImpl(DaggerAppComponent component,
        ActivityRetainedCImpl activityRetainedComponent) {
      initialize(component);
    }

    /**
     * Ids 0 to 48 must match the case labels in the nested SwitchingProvider.get(); giving a field
     * an id from another branch would make its map key build a different ViewModel class.
     */
    private void initialize(final DaggerAppComponent component) {
      this.aboutAppViewModelProvider = new SwitchingProvider<>(component, 0);
      this.appSwitcherViewModelProvider = new SwitchingProvider<>(component, 1);
      this.appVersionViewModelProvider = new SwitchingProvider<>(component, 2);
      this.barcodeScannerViewModelProvider = new SwitchingProvider<>(component, 3);
      this.baseViewModelProvider = new SwitchingProvider<>(component, 4);
      this.bibActionViewModelProvider = new SwitchingProvider<>(component, 5);
      this.borrowingViewModelProvider = new SwitchingProvider<>(component, 6);
      this.cardViewModelProvider = new SwitchingProvider<>(component, 7);
      this.checkoutErrorViewModelProvider = new SwitchingProvider<>(component, 8);
      this.checkoutHelpViewModelProvider = new SwitchingProvider<>(component, 9);
      this.checkoutViewModelProvider = new SwitchingProvider<>(component, 10);
      this.customizeHomeScreenViewModelProvider = new SwitchingProvider<>(component, 11);
      this.displayCheckedOutItemsViewModelProvider = new SwitchingProvider<>(component, 12);
      this.eventsFilterViewModelProvider = new SwitchingProvider<>(component, 13);
      this.feedbackInputSuccessViewModelProvider = new SwitchingProvider<>(component, 14);
      this.feedbackInputViewModelProvider = new SwitchingProvider<>(component, 15);
      this.feedbackListViewModelProvider = new SwitchingProvider<>(component, 16);
      this.finishCheckoutViewModelProvider = new SwitchingProvider<>(component, 17);
      this.forgotPasswordSuccessViewModelProvider = new SwitchingProvider<>(component, 18);
      this.forgotPasswordViewModelProvider = new SwitchingProvider<>(component, 19);
      this.homeViewModelProvider = new SwitchingProvider<>(component, 20);
      this.libraryCardViewModelProvider = new SwitchingProvider<>(component, 21);
      this.libraryMessageDetailViewModelProvider = new SwitchingProvider<>(component, 22);
      this.libraryMessageListViewModelProvider = new SwitchingProvider<>(component, 23);
      this.locationDetailViewModelProvider = new SwitchingProvider<>(component, 24);
      this.locationsFilterViewModelProvider = new SwitchingProvider<>(component, 25);
      this.locationsViewModelProvider = new SwitchingProvider<>(component, 26);
      this.loginViewModelProvider = new SwitchingProvider<>(component, 27);
      this.mainViewModelProvider = new SwitchingProvider<>(component, 28);
      this.manualCheckoutViewModelProvider = new SwitchingProvider<>(component, 29);
      this.myShelvesViewModelProvider = new SwitchingProvider<>(component, 30);
      this.syreNoViewModelProvider = new SwitchingProvider<>(component, 31);
      this.onboardingViewModelProvider = new SwitchingProvider<>(component, 32);
      this.preferredLocationsViewModelProvider = new SwitchingProvider<>(component, 33);
      this.rFIDCheckoutViewModelProvider = new SwitchingProvider<>(component, 34);
      this.ratingCommentViewModelProvider = new SwitchingProvider<>(component, 35);
      this.ratingViewModelProvider = new SwitchingProvider<>(component, 36);
      this.registrationViewModelProvider = new SwitchingProvider<>(component, 37);
      this.savedSearchViewModelProvider = new SwitchingProvider<>(component, 38);
      this.searchFilterViewModelProvider = new SwitchingProvider<>(component, 39);
      this.searchViewModelProvider = new SwitchingProvider<>(component, 40);
      this.settingsViewModelProvider = new SwitchingProvider<>(component, 41);
      this.settingsWebViewViewModelProvider = new SwitchingProvider<>(component, 42);
      this.sharedViewModelProvider = new SwitchingProvider<>(component, 43);
      this.splashViewModelProvider = new SwitchingProvider<>(component, 44);
      this.unregisterAccountViewModelProvider = new SwitchingProvider<>(component, 45);
      this.userSwitchViewModelProvider = new SwitchingProvider<>(component, 46);
      this.webContentViewModelProvider = new SwitchingProvider<>(component, 47);
      this.webViewViewModelProvider = new SwitchingProvider<>(component, 48);
    }

    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      ProviderMapBuilder builder = new ProviderMapBuilder((BuilderMarker) null);
      builder.put("com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppViewModel", aboutAppViewModelProvider);
      builder.put("com.selsanex.ui.activities.appswitcher.AppSwitcherViewModel", appSwitcherViewModelProvider);
      builder.put("com.selsanex.ui.fragments.settings.interaction.version.AppVersionViewModel", appVersionViewModelProvider);
      builder.put("com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerViewModel", barcodeScannerViewModelProvider);
      builder.put("com.selsanex.ui.fragments.shared.BaseViewModel", baseViewModelProvider);
      builder.put("com.selsanex.ui.viewhelpers.bibactions.BibActionViewModel", bibActionViewModelProvider);
      builder.put("com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingViewModel", borrowingViewModelProvider);
      builder.put("com.selsanex.ui.fragments.librarycard.CardViewModel", cardViewModelProvider);
      builder.put("com.selsanex.ui.fragments.checkout.error.CheckoutErrorViewModel", checkoutErrorViewModelProvider);
      builder.put("com.selsanex.ui.fragments.checkout.rfidcheckout.help.CheckoutHelpViewModel", checkoutHelpViewModelProvider);
      builder.put("com.selsanex.ui.fragments.checkout.CheckoutViewModel", checkoutViewModelProvider);
      builder.put("com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel", customizeHomeScreenViewModelProvider);
      builder.put("com.selsanex.ui.fragments.checkout.DisplayCheckedOutItemsViewModel", displayCheckedOutItemsViewModelProvider);
      builder.put("com.selsanex.ui.fragments.mainfragments.home.filters.EventsFilterViewModel", eventsFilterViewModelProvider);
      builder.put("com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessViewModel", feedbackInputSuccessViewModelProvider);
      builder.put("com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel", feedbackInputViewModelProvider);
      builder.put("com.selsanex.ui.fragments.feedback.list.FeedbackListViewModel", feedbackListViewModelProvider);
      builder.put("com.selsanex.ui.fragments.checkout.FinishCheckoutViewModel", finishCheckoutViewModelProvider);
      builder.put("com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessViewModel", forgotPasswordSuccessViewModelProvider);
      builder.put("com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel", forgotPasswordViewModelProvider);
      builder.put("com.selsanex.ui.fragments.mainfragments.home.HomeViewModel", homeViewModelProvider);
      builder.put("com.selsanex.ui.fragments.librarycard.LibraryCardViewModel", libraryCardViewModelProvider);
      builder.put("com.selsanex.ui.fragments.librarymessage.detail.LibraryMessageDetailViewModel", libraryMessageDetailViewModelProvider);
      builder.put("com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel", libraryMessageListViewModelProvider);
      builder.put("com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailViewModel", locationDetailViewModelProvider);
      builder.put("com.selsanex.ui.fragments.mainfragments.locations.filters.LocationsFilterViewModel", locationsFilterViewModelProvider);
      builder.put("com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel", locationsViewModelProvider);
      builder.put("com.selsanex.ui.fragments.onboarding.login.LoginViewModel", loginViewModelProvider);
      builder.put("com.selsanex.ui.activities.main.MainViewModel", mainViewModelProvider);
      builder.put("com.selsanex.ui.fragments.checkout.ManualCheckoutViewModel", manualCheckoutViewModelProvider);
      builder.put("com.selsanex.ui.fragments.mainfragments.shelves.MyShelvesViewModel", myShelvesViewModelProvider);
      builder.put("com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel", syreNoViewModelProvider);
      builder.put("com.selsanex.ui.activities.onboarding.OnboardingViewModel", onboardingViewModelProvider);
      builder.put("com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsViewModel",
          preferredLocationsViewModelProvider);
      builder.put("com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutViewModel", rFIDCheckoutViewModelProvider);
      builder.put("com.selsanex.ui.viewhelpers.RatingCommentViewModel", ratingCommentViewModelProvider);
      builder.put("com.selsanex.ui.viewhelpers.RatingViewModel", ratingViewModelProvider);
      builder.put("com.selsanex.ui.activities.registration.RegistrationViewModel", registrationViewModelProvider);
      builder.put("com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel", savedSearchViewModelProvider);
      builder.put("com.selsanex.ui.fragments.mainfragments.search.filters.SearchFilterViewModel", searchFilterViewModelProvider);
      builder.put("com.selsanex.ui.fragments.mainfragments.search.SearchViewModel", searchViewModelProvider);
      builder.put("com.selsanex.ui.fragments.settings.SettingsViewModel", settingsViewModelProvider);
      builder.put("com.selsanex.ui.fragments.settings.interaction.SettingsWebViewViewModel", settingsWebViewViewModelProvider);
      builder.put("com.selsanex.ui.fragments.shared.SharedViewModel", sharedViewModelProvider);
      builder.put("com.selsanex.ui.activities.splash.SplashViewModel", splashViewModelProvider);
      builder.put("com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel", unregisterAccountViewModelProvider);
      builder.put("com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel", userSwitchViewModelProvider);
      builder.put("com.selsanex.ui.fragments.webcontent.WebContentViewModel", webContentViewModelProvider);
      builder.put("com.selsanex.ui.fragments.shared.webview.WebViewViewModel", webViewViewModelProvider);
      // An empty builder map becomes the shared empty map; otherwise callers get a read-only view,
      // and a put on it throws UnsupportedOperationException.
      return ((Map) builder.map).isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map) builder.map);
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final DaggerAppComponent component;

      public final int id;

      public SwitchingProvider(DaggerAppComponent component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public final T get() {
        // Arguments are built left to right, and provide calls make new objects every time, so a
        // ViewModel may receive several distinct instances of one type. Retrofit counts below
        // leave out any built the first time the memoized session manager is created.
        switch (id) {
          case 0: // com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppViewModel 
          // Builds two LocalizedStrings, one for the ViewModel and one inside the dismiss handler.
          return (T) new AboutAppViewModel(component.provideSelsanexClient(), new ManualDismissHandler(component.provideSelsanexClient()), provideContextHelper(component));

          case 1: // com.selsanex.ui.activities.appswitcher.AppSwitcherViewModel 
          // The ArrayUtils here is a new instance, not the appModule field held by the component.
          return (T) new AppSwitcherViewModel(new ArrayUtils(), component.sharedPreferenceStorageProvider.get());

          case 2: // com.selsanex.ui.fragments.settings.interaction.version.AppVersionViewModel 
          // Two LocalizedStrings and the shared preferences; no network client is built.
          return (T) new AppVersionViewModel(component.provideSelsanexClient(), component.sharedPreferenceStorageProvider.get(), new ManualDismissHandler(component.provideSelsanexClient()));

          case 3: // com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerViewModel 
          // One build makes six Retrofit instances: two for the catalog repository, two inside the
          // search results factory's data store lookup, and two for the data store passed last. It
          // also makes three LocalizedStrings.
          return (T) new BarcodeScannerViewModel(component.provideSelsanexClient(), provideCatalogRepository(component), new ManualDismissHandler(component.provideSelsanexClient()), provideSearchResultsFactory(component), component.provideUserDataStore());

          case 4: { // com.selsanex.ui.fragments.shared.BaseViewModel 
          // The locals decide which dependency is built first; the constructor still receives them
          // in its own parameter order.
          UserPreferences sharedPreferenceStorage = component.sharedPreferenceStorageProvider.get();
          CardsStorageImpl cardsStorage = component.provideCardsDatabase();
          return (T) new BaseViewModel(cardsStorage, component.provideSelsanexClient(), sharedPreferenceStorage);
          }

          case 5: { // com.selsanex.ui.viewhelpers.bibactions.BibActionViewModel 
          // Building the strings before the repository only changes creation order; the repository
          // still brings two Retrofit instances.
          LocalizedStrings localizedStrings = component.provideSelsanexClient();
          BibManagerImpl catalogRepository = provideCatalogRepository(component);
          return (T) new BibActionViewModel(localizedStrings, component.sharedPreferenceStorageProvider.get(), catalogRepository);
          }

          case 6: // com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingViewModel 
          // Makes two LocalizedStrings, one inside LibraryDataLoader and one passed second to
          // last, and four Retrofit instances, two for the search repository and two for the data
          // store. The feature checker passed twice is the same instance both times.
          return (T) new BorrowingViewModel(new LibraryDataLoader(component.featureFlagProviderProvider.get(), component.provideLibraryCardApi(), component.provideSelsanexClient()), provideSearchRepository(component), providePerformanceTracker(component), component.sharedPreferenceStorageProvider.get(), component.provideUserDataStore(), component.featureFlagProviderProvider.get(), component.provideCardsDatabase(), component.provideSelsanexClient(), component.analyticsManagerProvider.get());

          case 7: // com.selsanex.ui.fragments.librarycard.CardViewModel 
          // One LocalizedStrings and a data store with two Retrofit instances.
          return (T) new CardViewModel(component.provideSelsanexClient(), component.provideLibraryCardApi(), component.provideUserDataStore());

          case 8: // com.selsanex.ui.fragments.checkout.error.CheckoutErrorViewModel 
          // Uses provideDismissHandler instead of the inline form; both give a handler over its
          // own new LocalizedStrings.
          return (T) new CheckoutErrorViewModel(provideDismissHandler(component), component.provideSelsanexClient(), component.provideLibraryCardApi());

          case 9: { // com.selsanex.ui.fragments.checkout.rfidcheckout.help.CheckoutHelpViewModel 
          LocalizedStrings localizedStrings = component.provideSelsanexClient();
          CheckoutRouter userDataStore = component.provideUserDataStore();
          // The dismiss handler's LocalizedStrings is built after the router, because the two
          // locals are evaluated first.
          return (T) new CheckoutHelpViewModel(new ManualDismissHandler(component.provideSelsanexClient()), localizedStrings, userDataStore);
          }

          case 10: // com.selsanex.ui.fragments.checkout.CheckoutViewModel 
          // Three LocalizedStrings (direct, inside the dismiss handler, inside the search results
          // factory) and six Retrofit instances, two each for the data store, the catalog
          // repository and the factory.
          return (T) new CheckoutViewModel(component.provideSelsanexClient(), new ManualDismissHandler(component.provideSelsanexClient()), component.provideUserDataStore(), provideCatalogRepository(component), provideSearchResultsFactory(component), component.sharedPreferenceStorageProvider.get(), providePerformanceTracker(component), component.featureFlagProviderProvider.get(), component.provideCardsDatabase());

          case 11: // com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel 
          // Two LocalizedStrings and a data store with two Retrofit instances; preferences and
          // feature checker are shared.
          return (T) new CustomizeHomeScreenViewModel(component.provideSelsanexClient(), new ManualDismissHandler(component.provideSelsanexClient()), component.sharedPreferenceStorageProvider.get(), component.provideUserDataStore(), component.featureFlagProviderProvider.get());

          case 12: // com.selsanex.ui.fragments.checkout.DisplayCheckedOutItemsViewModel 
          // Builds no network client; it gets a cards storage over the shared database along with
          // two LocalizedStrings.
          return (T) new DisplayCheckedOutItemsViewModel(component.provideSelsanexClient(), new ManualDismissHandler(component.provideSelsanexClient()), component.provideLibraryCardApi(), component.featureFlagProviderProvider.get(), component.sharedPreferenceStorageProvider.get(), component.provideCardsDatabase());

          case 13: // com.selsanex.ui.fragments.mainfragments.home.filters.EventsFilterViewModel 
          // Two LocalizedStrings, one inside the dismiss handler, and four Retrofit instances,
          // split between the search repository and the data store.
          return (T) new EventsFilterViewModel(provideDismissHandler(component), component.sharedPreferenceStorageProvider.get(), provideSearchRepository(component), component.featureFlagProviderProvider.get(), providePerformanceTracker(component), component.provideSelsanexClient(), component.provideUserDataStore());

          case 14: // com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessViewModel 
          // One LocalizedStrings and a data store with two Retrofit instances.
          return (T) new FeedbackInputSuccessViewModel(component.provideSelsanexClient(), component.provideUserDataStore());

          case 15: // com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel 
          // Four Retrofit instances: two for FeedbackRepository and two for the data store. This
          // DeviceScreen is separate from the one inside the memoized ConfigStoreImpl.
          return (T) new FeedbackInputViewModel(component.provideSelsanexClient(), provideContextHelper(component), new DeviceScreen(InjectionChecks.checkNotNullFromProvides(component.applicationContextHolder.context)), component.provideUserDataStore(), new ManualDismissHandler(component.provideSelsanexClient()), new FeedbackRepository(component.provideRetrofit(), component.userSessionManagerProvider.get(), component.provideGatewayService()), component.sharedPreferenceStorageProvider.get());

          case 16: { // com.selsanex.ui.fragments.feedback.list.FeedbackListViewModel 
          LocalizedStrings localizedStrings = component.provideSelsanexClient();
          // The local LocalizedStrings is built before the dismiss handler's one, though the
          // constructor takes the handler first.
          return (T) new FeedbackListViewModel(new ManualDismissHandler(component.provideSelsanexClient()), localizedStrings, component.provideUserDataStore());
          }

          case 17: // com.selsanex.ui.fragments.checkout.FinishCheckoutViewModel 
          // One LocalizedStrings and a data store with two Retrofit instances.
          return (T) new FinishCheckoutViewModel(component.provideSelsanexClient(), component.provideUserDataStore());

          case 18: // com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessViewModel 
          // Gets its own PasswordTypeProvider, two LocalizedStrings and a data store with two
          // Retrofit instances.
          return (T) new ForgotPasswordSuccessViewModel(component.provideAuthApi(), component.provideSelsanexClient(), new ManualDismissHandler(component.provideSelsanexClient()), component.provideUserDataStore());

          case 19: // com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel 
          // Builds its own LoginManagerImpl, separate from the one inside the shared
          // UserSessionManager, and two PasswordTypeProvider objects, one in the login manager and
          // one passed directly. DismissDelegate is built with 0, as in LoginViewModel.
          return (T) new ForgotPasswordViewModel(component.provideSelsanexClient(), new LoginManagerImpl(component.provideRetrofit(), component.provideGatewayService(), component.sharedPreferenceStorageProvider.get(), component.provideAuthApi()), component.provideAuthApi(), new ManualDismissHandler(component.provideSelsanexClient()), component.provideUserDataStore(), new DismissDelegate(0));

          case 20: // com.selsanex.ui.fragments.mainfragments.home.HomeViewModel 
          // One LocalizedStrings and six Retrofit instances, two each for the search repository,
          // the catalog repository and the data store.
          return (T) new HomeViewModel(component.provideSelsanexClient(), provideLinkUrlProvider(component), provideSearchRepository(component), provideCatalogRepository(component), component.sharedPreferenceStorageProvider.get(), component.provideUserDataStore(), component.featureFlagProviderProvider.get(), providePerformanceTracker(component), component.provideLibraryCardApi(), component.provideCardsDatabase());

          case 21: // com.selsanex.ui.fragments.librarycard.LibraryCardViewModel 
          // Receives one cards storage directly and another inside its LogoutUtility, both over
          // the same database; the session manager is the same memoized instance in both places.
          // Three LocalizedStrings are built in all.
          return (T) new LibraryCardViewModel(component.provideSelsanexClient(), new ManualDismissHandler(component.provideSelsanexClient()), component.provideUserDataStore(), component.featureFlagProviderProvider.get(), component.provideCardsDatabase(), component.userSessionManagerProvider.get(), component.sharedPreferenceStorageProvider.get(), provideUserSessionService(component));

          case 22: // com.selsanex.ui.fragments.librarymessage.detail.LibraryMessageDetailViewModel 
          // Builds no network client; two LocalizedStrings and a new UserPrefsAdapter over the
          // shared preferences.
          return (T) new LibraryMessageDetailViewModel(component.provideLibraryCardApi(), component.provideSelsanexClient(), component.sharedPreferenceStorageProvider.get(), new ManualDismissHandler(component.provideSelsanexClient()));

          case 23: // com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel 
          // Four Retrofit instances, two for the account store and two for the data store behind
          // the router, plus two LocalizedStrings.
          return (T) new LibraryMessageListViewModel(component.provideLibraryCardApi(), component.provideSelsanexClient(), component.provideAccountStore(), component.provideUserDataStore(), new ManualDismissHandler(component.provideSelsanexClient()));

          case 24: // com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailViewModel 
          // Given the application context directly, plus an account store with two Retrofit
          // instances and two LocalizedStrings.
          return (T) new LocationDetailViewModel(InjectionChecks.checkNotNullFromProvides(component.applicationContextHolder.context), component.provideSelsanexClient(), provideLinkUrlProvider(component), component.provideLibraryCardApi(), new ManualDismissHandler(component.provideSelsanexClient()), component.featureFlagProviderProvider.get(), component.provideAccountStore(), component.sharedPreferenceStorageProvider.get(), providePerformanceTracker(component));

          case 25: // com.selsanex.ui.fragments.mainfragments.locations.filters.LocationsFilterViewModel 
          // Two LocalizedStrings, a data store with two Retrofit instances and a new tracker over
          // the shared engine.
          return (T) new LocationsFilterViewModel(component.provideSelsanexClient(), new ManualDismissHandler(component.provideSelsanexClient()), component.provideUserDataStore(), providePerformanceTracker(component));

          case 26: // com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel 
          // Four Retrofit instances, from the account store and the data store, and one
          // LocalizedStrings.
          return (T) new LocationsViewModel(component.provideSelsanexClient(), InjectionChecks.checkNotNullFromProvides(component.applicationContextHolder.context), component.provideLibraryCardApi(), component.sharedPreferenceStorageProvider.get(), component.provideAccountStore(), component.provideUserDataStore(), component.featureFlagProviderProvider.get(), providePerformanceTracker(component));

          case 27: // com.selsanex.ui.fragments.onboarding.login.LoginViewModel 
          // provideCrashlytics runs while arguments are built, so without an initialized default
          // FirebaseApp this ViewModel fails to build; the same applies to ids 34, 41, 44 and 48.
          return (T) new LoginViewModel(component.provideSelsanexClient(), component.userSessionManagerProvider.get(), component.provideAuthApi(), new ManualDismissHandler(component.provideSelsanexClient()), component.provideUserDataStore(), provideCrashlytics(), new DismissDelegate(0), provideLocalStorage(component));

          case 28: // com.selsanex.ui.activities.main.MainViewModel 
          // Gets the shared analytics manager, which may trigger the whole analytics chain on
          // first use, and a new AppStartHelper.
          return (T) new MainViewModel(component.provideSelsanexClient(), provideLinkUrlProvider(component), component.analyticsManagerProvider.get(), component.provideUserDataStore(), component.sharedPreferenceStorageProvider.get(), new AppStartHelper());

          case 29: // com.selsanex.ui.fragments.checkout.ManualCheckoutViewModel 
          // Only two LocalizedStrings, one inside the dismiss handler; no network client is built.
          return (T) new ManualCheckoutViewModel(component.provideSelsanexClient(), new ManualDismissHandler(component.provideSelsanexClient()));

          case 30: // com.selsanex.ui.fragments.mainfragments.shelves.MyShelvesViewModel 
          // Six Retrofit instances, from the search repository, catalog repository and data store,
          // and one LocalizedStrings.
          return (T) new MyShelvesViewModel(component.provideSelsanexClient(), provideSearchRepository(component), provideCatalogRepository(component), component.provideUserDataStore(), component.sharedPreferenceStorageProvider.get(), component.analyticsManagerProvider.get(), component.featureFlagProviderProvider.get(), component.provideCardsDatabase());

          case 31: // com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel 
          // Two LocalizedStrings, a data store with two Retrofit instances and a new
          // ContextHelper.
          return (T) new SyreNoViewModel(component.provideSelsanexClient(), new ManualDismissHandler(component.provideSelsanexClient()), component.provideUserDataStore(), provideContextHelper(component));

          case 32: { // com.selsanex.ui.activities.onboarding.OnboardingViewModel 
          CheckoutRouter userDataStore = component.provideUserDataStore();
          // The router is built before the strings because it is a local; the constructor takes
          // the strings first.
          return (T) new OnboardingViewModel(component.provideSelsanexClient(), userDataStore);
          }

          case 33: // com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsViewModel 
          // Four Retrofit instances, from the account store and the data store, and two
          // LocalizedStrings.
          return (T) new PreferredLocationsViewModel(component.provideSelsanexClient(), component.provideAccountStore(), component.sharedPreferenceStorageProvider.get(), new ManualDismissHandler(component.provideSelsanexClient()), component.provideUserDataStore());

          case 34: // com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutViewModel 
          // Three LocalizedStrings and six Retrofit instances, two each for the catalog
          // repository, the search results factory and the data store. CrashLogger wraps the
          // CrashReporter built for this ViewModel.
          return (T) new RFIDCheckoutViewModel(provideDismissHandler(component), provideCatalogRepository(component), provideSearchResultsFactory(component), component.sharedPreferenceStorageProvider.get(), providePerformanceTracker(component), component.provideSelsanexClient(), component.provideUserDataStore(), component.provideLibraryCardApi(), new CrashLogger(provideCrashlytics()), component.provideCardsDatabase(), component.featureFlagProviderProvider.get());

          case 35: // com.selsanex.ui.viewhelpers.RatingCommentViewModel 
          // Four Retrofit instances, from the data store and the catalog repository, and two
          // LocalizedStrings.
          return (T) new RatingCommentViewModel(component.sharedPreferenceStorageProvider.get(), component.provideSelsanexClient(), component.provideUserDataStore(), provideCatalogRepository(component), new ManualDismissHandler(component.provideSelsanexClient()));

          case 36: { // com.selsanex.ui.viewhelpers.RatingViewModel 
          UserPreferences sharedPreferenceStorage = component.sharedPreferenceStorageProvider.get();
          // The preferences are fetched first as a local; the catalog repository still brings two
          // Retrofit instances.
          return (T) new RatingViewModel(component.provideSelsanexClient(), sharedPreferenceStorage, provideCatalogRepository(component));
          }

          case 37: // com.selsanex.ui.activities.registration.RegistrationViewModel 
          // The shared preferences reach this ViewModel twice, inside a new StoredPrefsHelper and
          // directly; both are the same memoized object.
          return (T) new RegistrationViewModel(new StoredPrefsHelper(component.sharedPreferenceStorageProvider.get()), component.provideSelsanexClient(), component.userSessionManagerProvider.get(), component.provideLibraryCardApi(), provideLocalStorage(component), component.sharedPreferenceStorageProvider.get(), new ManualDismissHandler(component.provideSelsanexClient()), component.provideUserDataStore());

          case 38: // com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel 
          // Two LocalizedStrings and a catalog repository with two Retrofit instances.
          return (T) new SavedSearchViewModel(component.provideSelsanexClient(), new ManualDismissHandler(component.provideSelsanexClient()), component.provideLibraryCardApi(), provideCatalogRepository(component));

          case 39: // com.selsanex.ui.fragments.mainfragments.search.filters.SearchFilterViewModel 
          // Six Retrofit instances, from the catalog repository, data store and search results
          // factory, and three LocalizedStrings.
          return (T) new SearchFilterViewModel(component.provideSelsanexClient(), new ManualDismissHandler(component.provideSelsanexClient()), component.provideLibraryCardApi(), component.sharedPreferenceStorageProvider.get(), provideCatalogRepository(component), component.provideUserDataStore(), provideSearchResultsFactory(component), component.featureFlagProviderProvider.get(), providePerformanceTracker(component));

          case 40: // com.selsanex.ui.fragments.mainfragments.search.SearchViewModel 
          // Six Retrofit instances and three LocalizedStrings, the same mix as
          // SearchFilterViewModel minus the shared preferences argument.
          return (T) new SearchViewModel(component.provideUserDataStore(), component.provideSelsanexClient(), component.provideLibraryCardApi(), provideCatalogRepository(component), new ManualDismissHandler(component.provideSelsanexClient()), provideSearchResultsFactory(component), providePerformanceTracker(component), component.featureFlagProviderProvider.get());

          case 41: // com.selsanex.ui.fragments.settings.SettingsViewModel 
          // Its LogoutUtility is a different object from the one SettingsFragment receives by
          // injection, though both hold the same session manager and feature checker. Three
          // LocalizedStrings are built in all.
          return (T) new SettingsViewModel(component.provideSelsanexClient(), component.userSessionManagerProvider.get(), new ManualDismissHandler(component.provideSelsanexClient()), component.featureFlagProviderProvider.get(), component.sharedPreferenceStorageProvider.get(), component.provideLibraryCardApi(), component.provideCardsDatabase(), provideUserSessionService(component), provideCrashlytics());

          case 42: // com.selsanex.ui.fragments.settings.interaction.SettingsWebViewViewModel 
          // The widest branch, with thirteen arguments; the preferences arrive directly and inside
          // a StoredPrefsHelper, a SettingsRouter and the link URL provider, all the same memoized
          // object.
          return (T) new SettingsWebViewViewModel(component.provideSelsanexClient(), provideLinkUrlProvider(component), new StoredPrefsHelper(component.sharedPreferenceStorageProvider.get()), component.provideLibraryCardApi(), component.userSessionManagerProvider.get(), new ManualDismissHandler(component.provideSelsanexClient()), component.sharedPreferenceStorageProvider.get(), provideLocalStorage(component), component.featureFlagProviderProvider.get(), component.provideCardsDatabase(), new SettingsRouter(component.sharedPreferenceStorageProvider.get()), component.provideUserDataStore(), component.analyticsManagerProvider.get());

          case 43: // com.selsanex.ui.fragments.shared.SharedViewModel 
          // Gets the shared analytics manager and a data store with two Retrofit instances.
          return (T) new SharedViewModel(component.sharedPreferenceStorageProvider.get(), component.analyticsManagerProvider.get(), new AppStartHelper(), component.provideUserDataStore());

          case 44: // com.selsanex.ui.activities.splash.SplashViewModel 
          // Touches the config store, session manager, feature checker and preferences providers,
          // so if it is the first to ask for any of them, building this ViewModel also builds
          // them.
          return (T) new SplashViewModel(component.configStoreProvider.get(), component.userSessionManagerProvider.get(), provideContextHelper(component), component.provideUserDataStore(), new SystemInfoProvider(InjectionChecks.checkNotNullFromProvides(component.applicationContextHolder.context)), provideCrashlytics(), component.sharedPreferenceStorageProvider.get(), component.featureFlagProviderProvider.get(), provideLocalStorage(component), component.provideCardsDatabase(), component.provideSelsanexClient());

          case 45: // com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel 
          // UnregisterRepository gets a Retrofit and a gateway service over a second one; with the
          // data store that makes four Retrofit instances.
          return (T) new UnregisterAccountViewModel(component.sharedPreferenceStorageProvider.get(), component.provideSelsanexClient(), new ManualDismissHandler(component.provideSelsanexClient()), component.userSessionManagerProvider.get(), new UnregisterRepository(component.sharedPreferenceStorageProvider.get(), component.provideRetrofit(), component.provideGatewayService()), component.provideCardsDatabase(), component.featureFlagProviderProvider.get(), component.provideUserDataStore(), component.analyticsManagerProvider.get());

          case 46: { // com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel 
          CardsStorageImpl cardsStorage = component.provideCardsDatabase();
          UserPreferences sharedPreferenceStorage = component.sharedPreferenceStorageProvider.get();
          // The cards storage is built first as a local, then the preferences; no network client
          // is built.
          return (T) new UserSwitchViewModel(cardsStorage, component.provideSelsanexClient(), sharedPreferenceStorage);
          }

          case 47: // com.selsanex.ui.fragments.webcontent.WebContentViewModel 
          // Four Retrofit instances, from the data store and the search repository, and two
          // LocalizedStrings.
          return (T) new WebContentViewModel(component.provideSelsanexClient(), new ManualDismissHandler(component.provideSelsanexClient()), component.provideLibraryCardApi(), component.provideUserDataStore(), provideSearchRepository(component));

          case 48: // com.selsanex.ui.fragments.shared.webview.WebViewViewModel 
          // Two LocalizedStrings, a data store with two Retrofit instances, and the preferences
          // again inside a StoredPrefsHelper and a SettingsRouter.
          return (T) new WebViewViewModel(component.userSessionManagerProvider.get(), component.provideSelsanexClient(), provideLinkUrlProvider(component), component.sharedPreferenceStorageProvider.get(), component.provideLibraryCardApi(), new StoredPrefsHelper(component.sharedPreferenceStorageProvider.get()), new ManualDismissHandler(component.provideSelsanexClient()), providePerformanceTracker(component), component.provideUserDataStore(), provideCrashlytics(), component.featureFlagProviderProvider.get(), component.provideCardsDatabase(), new SettingsRouter(component.sharedPreferenceStorageProvider.get()));

          // Any id outside 0 to 48 throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component; it keeps no objects of its own and builds the ViewModel factory anew
   * each time one is requested.
   */
  public static final class ActivityCImpl extends ActivityComponentBase {
    public final ActivityCImpl activityCImpl = this;

    public final DaggerAppComponent component;

    public final ActivityRetainedCImpl activityRetainedComponent;

    public ActivityCImpl(DaggerAppComponent component,
        ActivityRetainedCImpl activityRetainedComponent) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactory() {
      DaggerAppComponent component = this.component;
      // The Application comes from the component's stored context, not from the activity this
      // component serves.
      Application application = InjectionChecks.getApplication(component.applicationContextHolder.context);
      InjectionChecks.checkNotNullFromProvides(application);
      StringListBuilder keys = new StringListBuilder();
      keys.add("com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppViewModel");
      keys.add("com.selsanex.ui.activities.appswitcher.AppSwitcherViewModel");
      keys.add("com.selsanex.ui.fragments.settings.interaction.version.AppVersionViewModel");
      keys.add("com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerViewModel");
      keys.add("com.selsanex.ui.fragments.shared.BaseViewModel");
      keys.add("com.selsanex.ui.viewhelpers.bibactions.BibActionViewModel");
      keys.add("com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingViewModel");
      keys.add("com.selsanex.ui.fragments.librarycard.CardViewModel");
      keys.add("com.selsanex.ui.fragments.checkout.error.CheckoutErrorViewModel");
      keys.add("com.selsanex.ui.fragments.checkout.rfidcheckout.help.CheckoutHelpViewModel");
      keys.add("com.selsanex.ui.fragments.checkout.CheckoutViewModel");
      keys.add("com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel");
      keys.add("com.selsanex.ui.fragments.checkout.DisplayCheckedOutItemsViewModel");
      keys.add("com.selsanex.ui.fragments.mainfragments.home.filters.EventsFilterViewModel");
      keys.add("com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessViewModel");
      keys.add("com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel");
      keys.add("com.selsanex.ui.fragments.feedback.list.FeedbackListViewModel");
      keys.add("com.selsanex.ui.fragments.checkout.FinishCheckoutViewModel");
      keys.add("com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessViewModel");
      keys.add("com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel");
      keys.add("com.selsanex.ui.fragments.mainfragments.home.HomeViewModel");
      keys.add("com.selsanex.ui.fragments.librarycard.LibraryCardViewModel");
      keys.add("com.selsanex.ui.fragments.librarymessage.detail.LibraryMessageDetailViewModel");
      keys.add("com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel");
      keys.add("com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailViewModel");
      keys.add("com.selsanex.ui.fragments.mainfragments.locations.filters.LocationsFilterViewModel");
      keys.add("com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel");
      keys.add("com.selsanex.ui.fragments.onboarding.login.LoginViewModel");
      keys.add("com.selsanex.ui.activities.main.MainViewModel");
      keys.add("com.selsanex.ui.fragments.checkout.ManualCheckoutViewModel");
      keys.add("com.selsanex.ui.fragments.mainfragments.shelves.MyShelvesViewModel");
      keys.add("com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel");
      keys.add("com.selsanex.ui.activities.onboarding.OnboardingViewModel");
      keys.add("com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsViewModel");
      keys.add("com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutViewModel");
      keys.add("com.selsanex.ui.viewhelpers.RatingCommentViewModel");
      keys.add("com.selsanex.ui.viewhelpers.RatingViewModel");
      keys.add("com.selsanex.ui.activities.registration.RegistrationViewModel");
      keys.add("com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel");
      keys.add("com.selsanex.ui.fragments.mainfragments.search.filters.SearchFilterViewModel");
      keys.add("com.selsanex.ui.fragments.mainfragments.search.SearchViewModel");
      keys.add("com.selsanex.ui.fragments.settings.SettingsViewModel");
      keys.add("com.selsanex.ui.fragments.settings.interaction.SettingsWebViewViewModel");
      keys.add("com.selsanex.ui.fragments.shared.SharedViewModel");
      keys.add("com.selsanex.ui.activities.splash.SplashViewModel");
      keys.add("com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel");
      keys.add("com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel");
      keys.add("com.selsanex.ui.fragments.webcontent.WebContentViewModel");
      keys.add("com.selsanex.ui.fragments.shared.webview.WebViewViewModel");
      ArrayList items = keys.items;
      // With 49 names the third branch runs, copying the list into a HashSet and wrapping it
      // read-only; a repeated name would leave a single entry.
      Set set = items.isEmpty() ? Collections.emptySet()
          : items.size() == 1 ? Collections.singleton(items.get(0)) : Collections.unmodifiableSet(new HashSet<>(items));
      // The factory receives a builder rather than a ViewModel component, so each build() on it
      // makes a new ViewModelCImpl.
      ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(component, activityRetainedComponent);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, set, viewModelCBuilder);
    }

    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
      // MainActivity gets the memoized session manager, the same instance handed to ViewModels and
      // LogoutUtility objects.
      mainActivity.userSessionManager = component.userSessionManagerProvider.get();
    }

    /**
     * The four lifecycle callbacks do nothing; no state here reacts to the activity starting,
     * stopping, resuming or pausing.
     */
    @Override
    public final void onStart() {}

    @Override
    public final void onStop() {}

    @Override
    public final void onResume() {}

    @Override
    public final void onPause() {}

    @Override
    public final FragmentCBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(component, activityRetainedComponent, activityCImpl);
    }
  }

  /**
   * Sets fields on the few fragments that have any; fragment ViewModels come from the activity
   * component's factory.
   */
  public static final class FragmentCImpl extends FragmentComponentBase {
    public final DaggerAppComponent component;

    public final ActivityCImpl activityComponent;

    public FragmentCImpl(DaggerAppComponent component, ActivityCImpl activityComponent) {
      this.component = component;
      this.activityComponent = activityComponent;
    }

    // Fragments without injected members.
    @Override
    public final void injectFirstFragment() {}

    @Override
    public final void injectSecondFragment() {}

    @Override
    public final void injectThirdFragment() {}

    @Override
    public final void injectFourthFragment() {}

    @Override
    public final void injectFifthFragment() {}

    @Override
    public final void injectSixthFragment() {}

    @Override
    public final void injectSeventhFragment() {}

    @Override
    public final void injectEighthFragment() {}

    @Override
    public final void injectNinthFragment() {}

    @Override
    public final void injectTenthFragment() {}

    @Override
    public final void injectEleventhFragment() {}

    @Override
    public final void injectTwelfthFragment() {}

    @Override
    public final void injectThirteenthFragment() {}

    @Override
    public final void injectFourteenthFragment() {}

    @Override
    public final void injectFifteenthFragment() {}

    /**
     * Each injection creates a new BitmapProvider on the shared preferences and a new
     * NavigationHelper.
     */
    @Override
    public final void injectLibraryCardFragment(LibraryCardFragment libraryCardFragment) {
      libraryCardFragment.bitmapProvider = new BitmapProvider(component.sharedPreferenceStorageProvider.get());
      libraryCardFragment.navigationHelper = new NavigationHelper();
    }

    @Override
    public final void injectSixteenthFragment() {}

    @Override
    public final void injectSeventeenthFragment() {}

    @Override
    public final void injectHomeFragment(HomeFragment homeFragment) {
      // HomeFragment gets the memoized preferences, the same instance HomeViewModel receives.
      homeFragment.sharedPreferenceStorage = component.sharedPreferenceStorageProvider.get();
    }

    @Override
    public final void injectEighteenthFragment() {}

    @Override
    public final void injectNineteenthFragment() {}

    @Override
    public final void injectTwentiethFragment() {}

    @Override
    public final void injectTwentyFirstFragment() {}

    @Override
    public final void injectTwentySecondFragment() {}

    @Override
    public final void injectTwentyThirdFragment() {}

    @Override
    public final void injectTwentyFourthFragment() {}

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactory() {
      return activityComponent.getHiltViewModelFactory();
    }

    @Override
    public final void injectTwentyFifthFragment() {}

    @Override
    public final void injectTwentySixthFragment() {}

    @Override
    public final void injectTwentySeventhFragment() {}

    @Override
    public final void injectTwentyEighthFragment() {}

    @Override
    public final void injectTwentyNinthFragment() {}

    @Override
    public final void injectThirtiethFragment() {}

    @Override
    public final void injectThirtyFirstFragment() {}

    @Override
    public final void injectThirtySecondFragment() {}

    @Override
    public final void injectBottomSheetFragment(BottomSheetFragment bottomSheetFragment) {
      bottomSheetFragment.viewModelUtils = new FragmentViewModelUtils();
    }

    @Override
    public final void injectThirtyThirdFragment() {}

    @Override
    public final void injectThirtyFourthFragment() {}

    @Override
    public final void injectThirtyFifthFragment() {}

    @Override
    public final void injectThirtySixthFragment() {}

    @Override
    public final void injectThirtySeventhFragment() {}

    @Override
    public final void injectThirtyEighthFragment() {}

    @Override
    public final void injectThirtyNinthFragment() {}

    @Override
    public final void injectSettingsFragment(SettingsFragment settingsFragment) {
      // A recreated SettingsFragment gets a new LogoutUtility on injection rather than the one
      // from an earlier injection.
      settingsFragment.logoutUtility = provideUserSessionService(component);
    }

    @Override
    public final void injectFortiethFragment() {}

    @Override
    public final void injectFortyFirstFragment() {}

    @Override
    public final void injectFortySecondFragment() {}

    @Override
    public final void injectFortyThirdFragment() {}

    @Override
    public final void injectFortyFourthFragment() {}

    @Override
    public final void injectLibraryMessageListFragment(LibraryMessageListFragment libraryMessageListFragment) {
      // The same memoized preferences as HomeFragment and the ViewModels.
      libraryMessageListFragment.sharedPreferenceStorage = component.sharedPreferenceStorageProvider.get();
    }

    @Override
    public final void injectFortyFifthFragment() {}

    @Override
    public final void injectFortySixthFragment() {}

    @Override
    public final void injectFortySeventhFragment() {}

    @Override
    public final void injectFortyEighthFragment() {}

    @Override
    public final void injectFortyNinthFragment() {}

    @Override
    public final void injectFiftiethFragment() {}
  }

  /**
   * Makes ViewModel components for the factory; it keeps only the two components it was built
   * with.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final DaggerAppComponent component;

    public final ActivityRetainedCImpl activityRetainedComponent;

    public ViewModelCBuilder(DaggerAppComponent component,
        ActivityRetainedCImpl activityRetainedComponent) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      return this;
    }

    @Override
    public final ViewModelCImpl build() {
      // Each build() returns a new ViewModelCImpl with 49 new providers that are not memoized.
      return new ViewModelCImpl(component, activityRetainedComponent);
    }
  }

  /**
   * Keeps only the application and activity components; the retained component passed to the
   * constructor is not stored.
   */
  public static final class FragmentCBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final DaggerAppComponent component;

    public final ActivityCImpl activityComponent;

    public FragmentCBuilder(DaggerAppComponent component,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent) {
      this.component = component;
      this.activityComponent = activityComponent;
    }

    @Override
    public final FragmentCBuilder fragment(Fragment fragment) {
      // Returns the builder without storing the fragment, so every FragmentCImpl it builds is set
      // up the same way.
      return this;
    }

    @Override
    public final FragmentCImpl build() {
      // Each build() makes a new FragmentCImpl over the same activity component.
      return new FragmentCImpl(component, activityComponent);
    }
  }

  /**
   * Builds activity components that share one retained component and the application component.
   */
  public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final DaggerAppComponent component;

    public final ActivityRetainedCImpl activityRetainedComponent;

    public ActivityComponentBuilder(DaggerAppComponent component,
        ActivityRetainedCImpl activityRetainedComponent) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
      // The activity is not stored; ActivityCImpl takes its Application from the component's
      // context instead.
      return this;
    }

    @Override
    public final ActivityCImpl build() {
      return new ActivityCImpl(component, activityRetainedComponent);
    }
  }

  /**
   * Each build() makes a new retained component with a new lifecycle object over the same
   * application component.
   */
  public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final DaggerAppComponent component;

    public ActivityRetainedComponentBuilder(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public final ActivityRetainedCImpl build() {
      return new ActivityRetainedCImpl(component);
    }
  }
}
