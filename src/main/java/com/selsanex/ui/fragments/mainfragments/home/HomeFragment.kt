/*
 * Runs the home dashboard screen. It inflates the binding, passes a string key and a handler for
 * each result from another screen to d_2.e0, wires the header and borrowing-status buttons to
 * click handler objects, and feeds HomeViewModel's dashboardSections into the outer recycler.
 * SectionViewHolder binds each outer section and builds a nested adapter for the section's rows.
 * Row holders such as BibRowViewHolder cast their item to DashboardData and fill a child recycler,
 * while item holders such as BibViewHolder bind single models. Every holder reads this fragment's
 * viewModel for localized strings and branding, and gives its click handlers a reference to the
 * fragment.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.adapters.BibsAdapter as BibRowAdapter
import app.dashboard.adapters.MobileLinkAdapter as CustomLinksAdapter
import app.dashboard.adapters.DashboardSectionTypeAdapter as DashboardSectionAdapter
import app.dashboard.adapters.EventAdapter as EventRowAdapter
import app.dashboard.adapters.ShelvesAdapter as RatingShelvesAdapter
import app.dashboard.adapters.StaffListAdapter as StaffListRowAdapter
import app.dashboard.adapters.WebCardAdapter as WebCardsAdapter
import builders.bibAccessibilityDescription
import builders.borrowingDirections
import builders.joinToDescription
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.BibsData
import com.selsanex.core.datamodels.DashboardData
import com.selsanex.core.datamodels.DashboardSearchAction
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.core.datamodels.EventEntityDataModel
import com.selsanex.core.datamodels.EventStatus
import com.selsanex.core.datamodels.EventsData
import com.selsanex.core.datamodels.MobileAppCustomLink
import com.selsanex.core.datamodels.ShelfRowItem
import com.selsanex.core.datamodels.ShelvesInfo
import com.selsanex.core.datamodels.StaffListData
import com.selsanex.core.datamodels.webcontent.Card
import com.selsanex.core.datamodels.webcontent.WebCard
import com.selsanex.core.datamodels.webcontent.WebContentType
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.sandiego.R
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.selsanex.ui.viewhelpers.FrameLayoutButton
import com.selsanex.ui.viewhelpers.LinearLayoutButton
import com.selsanex.ui.viewhelpers.NavigationFlow
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.google.android.play.core.appupdate.d_2
import common.calculateEventContentHeight
import common.formatPublishedDate
import app.util.hasText
import common.measureTextHeight
import extensions.navigate as navigateTo
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.databinding.FragmentHomeBinding
import extensions.staffListLabel
import app.home.DashboardCallback
import app.home.DismissResultListenerB
import app.home.DismissResultListenerC
import app.home.DismissResultListenerD
import app.home.DismissResultListenerE
import app.home.DismissResultListenerF
import app.home.DismissResultListenerG
import app.home.DismissedHandler
import app.home.DismissedResultHandler
import app.home.HomeItemClick
import app.home.PersonalizedTitleHandler
import app.home.ReadResultListener
import app.home.LibraryCardClick
import app.home.LibraryMessagesClick
import app.home.OnDueSoonClick
import app.home.OnFeeOwedClick
import app.home.OnOverdueClick
import app.home.OnReadyClick
import app.home.ToggleOrientationClick
import androidx.navigation.NavDirections
import app.home.HomeFragmentArgs
import app.home.ToSearchView
import homeflow.ToTitleList
import mappers.eventAccessibilityDescription
import mappers.eventStatus
import mappers.parseBrandColor
import popups.PopupHelper
import app.prefs.UserPreferences
import app.adapters.BaseRecyclerAdapter as ItemAdapter
import events.Event
import app.strings.BorrowingKey
import app.strings.CommonStringKey
import app.strings.EventsStrings
import app.strings.HomeStrings
import app.ui.util.ButtonStyler
import app.ui.util.KeyboardUtils
import app.ui.util.MaterialTypeIconMapper
import uiutils.animateImage
import uiutils.click
import uiutils.setMargins
import uiutils.setTextWithDescription
import uiutils.setTopMargin
import app.ui.util.toVisibility
import app.util.ifNull
import java.util.Locale
import javax.inject.Inject
import ui.R as UiR

/**
 * Field injection through the generated Hilt_HomeFragment base fills sharedPreferenceStorage,
 * which ShelfRatingViewHolder reads while binding. The DashboardCallback methods used by the
 * adapters are refresh() here plus the navigation helpers below.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), DashboardCallback {

    override fun refresh() { }

    /**
     * Parsed on first access from the fragment's arguments through FragmentArgumentsProvider, so
     * that first read throws IllegalStateException if the fragment was created without arguments.
     */
    private val args: HomeFragmentArgs by NavArgsLazy(HomeFragmentArgs::class, FragmentArgumentsProvider(this))

    private val viewModel get() = _viewModel
    /**
     * All three providers resolve through requireActivity(), so this HomeViewModel lives in the
     * activity's ViewModelStore. It survives view recreation and is shared with anything else
     * scoped to that activity. First access before the fragment is attached throws from
     * requireActivity().
     */
    private val _viewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        HomeViewModelStoreOwner(this),
        HomeViewModelFragmentStore(this),
        HomeViewModelFactoryOwner(this)
    )

    val sharedViewModel get() = _sharedViewModel
    /**
     * Scoped to the activity in the same way as HomeViewModel, so its sessionTimer, refreshEvent
     * and messagesChanged are the same instances other fragments of that activity use.
     */
    private val _sharedViewModel: SharedViewModel by createViewModelLazy(
        SharedViewModel::class,
        SharedViewModelStoreOwner(this),
        SharedViewModelFragmentStore(this),
        SharedViewModelFactoryOwner(this)
    )

    /**
     * Adapter of the outer home recycler. It is created in onViewCreated from the current
     * dashboardSections, and the sections observer refreshes it.
     */
    var homeItemAdapter: ItemAdapter<DashboardSection>? = null
    /**
     * Each SectionViewHolder.bind overwrites this field with the new adapter it creates, so it
     * always refers to the adapter of the most recently bound section.
     */
    var sectionRowAdapter: ItemAdapter<DashboardData>? = null
    /** The open rating sheet, which the rating callback refreshes and a saved comment closes. */
    var navigationCoordinator: app.rating.RatingSheetFragment? = null
    var popupHelper: PopupHelper? = null
    var pendingPosition = -1

    /**
     * Fragment-level cache of views found under the root view, keyed by id. onDestroyView clears
     * it, so a recreated view never gets children from the old hierarchy.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * Returns the cached view for id, or looks it up under the fragment's root view and caches it.
     * It returns null while there is no view or when the id is absent, and a miss is not cached,
     * so the lookup runs again next time. The cast is unchecked, so asking for the wrong T fails
     * only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getCachedView(id: Int): T? {
        var cached = viewCache[id]
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached as T
    }

    /**
     * Read by ShelfRatingViewHolder to hide the rating card when the current account id is in
     * dismissedRatingShelfAccounts.
     */
    @Inject
    lateinit var sharedPreferenceStorage: UserPreferences

    /**
     * Non-null only between onCreateView and onDestroyView. Code that runs outside that window
     * goes through mBinding?. and does nothing.
     */
    var binding: FragmentHomeBinding? = null
    private val mBinding get() = binding

    /**
     * Builds ToTitleList directions with Presenter.HOME as presenter and the caller's title key,
     * and passes them to the navigate extension.
     */
    fun navigateToTitle(titleKey: String) {
        navigateTo(ToTitleList(Presenter.HOME, titleKey))
    }

    /**
     * Picks the title key for a borrowing flow. The four status flows map to their own keys; for
     * example, BORROWING_OVERDUE gives CHECKED_OUT_STATUS_OVERDUE's key and BORROWING_READY gives
     * HOLD_STATUS_READY_FOR_PICKUP's key. Every other flow falls back to BORROWING_TITLE. This
     * overload is private, so outside code reaches it through the companion's
     * navigateToBorrowingFlow.
     */
    private fun navigateToFlow(flow: NavigationFlow) {
        val titleKey = when (flow) {
            NavigationFlow.BORROWING_OVERDUE -> BorrowingKey.CHECKED_OUT_STATUS_OVERDUE.key
            NavigationFlow.BORROWING_FEE_OWED -> BorrowingKey.HEADER_FEES.key
            NavigationFlow.BORROWING_DUE_SOON -> BorrowingKey.CHECKED_OUT_STATUS_COMING_DUE.key
            NavigationFlow.BORROWING_READY -> BorrowingKey.HOLD_STATUS_READY_FOR_PICKUP.key
            else -> BorrowingKey.BORROWING_TITLE.key
        }
        navigateTo(borrowingDirections(flow, titleKey, Presenter.HOME))
    }

    /**
     * A null action still navigates, passing null as both request and title, with HOME set as both
     * presenter and origin.
     */
    fun navigateToSearchAction(action: DashboardSearchAction?) {
        navigateTo(ToSearchView(action?.request, presenter = Presenter.HOME, from = NavigatedFrom.HOME, title = action?.title))
    }

    /**
     * Unlike the private navigateToFlow, the caller supplies the title key and optional Arguments,
     * and both go to borrowingDirections unchanged.
     */
    fun navigateToFlowWithArguments(flow: NavigationFlow, titleKey: String, arguments: Arguments?) {
        navigateTo(borrowingDirections(flow, titleKey, Presenter.HOME, arguments))
    }

    // The names the outlined helpers (app/home, this package's handlers) use.
    val homeViewModel get() = viewModel
    fun navigate(directions: NavDirections) = navigateTo(directions)
    /**
     * The public three-argument overload forwards to navigateToFlowWithArguments. The one-argument
     * overload above derives its title key itself.
     */
    fun navigateToFlow(flow: NavigationFlow, childTitle: String, arguments: Arguments?) = navigateToFlowWithArguments(flow, childTitle, arguments)
    /** A screen or sheet opened from home was closed: home is in front again. */
    fun onDismissed() = onResume()

    /**
     * navigateToBorrowingFlow and viewModelOf expose the private navigateToFlow and viewModel to
     * code that holds a HomeFragment.
     */
    companion object {
        const val DEFAULT_INDEX = 0
        fun navigateToBorrowingFlow(fragment: HomeFragment, flow: NavigationFlow) = fragment.navigateToFlow(flow)
        fun viewModelOf(fragment: HomeFragment) = fragment.viewModel
    }

    /**
     * A new binding is inflated only when none is held. After onDestroyView nulls it, the next
     * call inflates a fresh one. Setting lifecycleOwner to viewLifecycleOwner ties the layout's
     * LiveData bindings to the view's lifetime, not the fragment's.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            binding = FragmentHomeBinding.inflate(layoutInflater, container, false).apply {
                viewModel = this@HomeFragment.viewModel
                lifecycleOwner = viewLifecycleOwner
            }
        }
        return mBinding?.root
    }

    /**
     * Dropping the binding and the cached views releases the old hierarchy. Both are rebuilt on
     * the next onCreateView and on the first lookups after it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        viewCache.clear()
    }

    /**
     * Clears all four session-timer callbacks, so the activity-scoped timer holds no lambdas from
     * this fragment while it is stopped.
     */
    override fun onStop() {
        super.onStop()
        sharedViewModel.sessionTimer.apply {
            onTimeout = null
            onWarning = null
            onExtend = null
            onCancel = null
        }
    }

    /**
     * Runs on every return to the foreground and also through onDismissed, so the banner animation
     * and the HOME page tracking repeat each time.
     */
    override fun onResume() {
        super.onResume()
        mBinding?.headerBinding?.bannerImage?.animateImage()
        sharedViewModel.trackPage(AnalyticsScreenName.HOME, true)
    }

    /**
     * Order matters here: super first, then the result handlers, flexbox sizing, clicks, LiveData
     * observers and swipe-to-refresh. The !! lookups rely on the view returned by onCreateView and
     * throw if an id is missing from the layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handler keys are either plain strings or Presenter constant names taken through .name,
        // so renaming a Presenter constant also changes the key its handler is paired with.
        d_2.e0(this, "personalizedTitle", PersonalizedTitleHandler(this))
        // The message list sends its read state under "isRead".
        d_2.e0(this, "messageReadList", ReadResultListener(this))
        // The screens and sheets home opens that send "isDismissed" when they close.
        d_2.e0(this, Presenter.SETTINGS.name, DismissedHandler(this))
        d_2.e0(this, Presenter.CUSTOMIZE_HOME_SCREEN.name, DismissedResultHandler(this))
        d_2.e0(this, Presenter.WEBVIEW.name, DismissResultListenerB(this))
        d_2.e0(this, Presenter.MANUAL_CHECKOUT.name, DismissResultListenerC(this))
        d_2.e0(this, Presenter.CHECKOUT_ERROR.name, DismissResultListenerD(this))
        d_2.e0(this, Presenter.CHECKOUT_FINISH.name, DismissResultListenerE(this))
        d_2.e0(this, Presenter.RFID_CHECKOUT_ERROR.name, DismissResultListenerF(this))
        d_2.e0(this, Presenter.RFID_HELP.name, DismissResultListenerG(this))

        // Reads a Boolean stored under the very key it is handed and forwards only true. A missing
        // or false value reads as false and leaves the rate-book state unchanged.
        d_2.e0(this, "rateCommentList") { key, bundle ->
            val toggleToRateBook = bundle.getBoolean(key)
            if (toggleToRateBook) {
                viewModel.toggleToRateBook(toggleToRateBook)
            }
        }
        // The bundle is ignored: any result under this key reloads the dashboard.
        d_2.e0(this, Presenter.LIBRARY_MESSAGES_LIST.name) { _, _ ->
            viewModel.load()
        }
        // barcode and libraryName are null when absent from the bundle, and both are passed on as
        // they are.
        d_2.e0(this, Presenter.LIBRARY_CARD.name) { _, bundle ->
            val barcode = bundle.getString("barcode")
            val libraryName = bundle.getString("libraryName")
            viewModel.setLibraryCardScanResults(barcode, libraryName)
        }
        // The three checkout results read the same checkedOutSuccess flag. A missing flag reads as
        // false, so only a true value triggers a full reload.
        d_2.e0(this, Presenter.BARCODE_CHECKOUT.name) { _, bundle ->
            val checkedOutSuccess = bundle.getBoolean("checkedOutSuccess")
            if (checkedOutSuccess) {
                viewModel.load()
            }
        }
        d_2.e0(this, Presenter.CHECKOUT_SUCCESS.name) { _, bundle ->
            val checkedOutSuccess = bundle.getBoolean("checkedOutSuccess")
            if (checkedOutSuccess) {
                viewModel.load()
            }
        }
        d_2.e0(this, Presenter.RFID_CHECKOUT.name) { _, bundle ->
            val checkedOutSuccess = bundle.getBoolean("checkedOutSuccess")
            if (checkedOutSuccess) {
                viewModel.load()
            }
        }
        // Reloads only when refresh is true; a false or missing value keeps the current data.
        d_2.e0(this, Presenter.EVENTS_FILTER.name) { _, bundle ->
            val refresh = bundle.getBoolean("refresh")
            if (refresh) {
                viewModel.load()
            }
        }

        // A successful rating reloads only the shelf through getShelf, not the whole dashboard.
        d_2.e0(this, Presenter.RATING.name) { key, bundle ->
            val success = bundle.getBoolean(key)
            if (success) {
                viewModel.getShelf()
            }
        }

        // The comment dialog hands back its row: the shelf reloads and the rating sheet closes.
        d_2.e0(this, "rateCommentList", app.home.ShelfRowRatingLambda(this))

        // Same shelf-only reload as the RATING result, for results sent under RATING_COMMENT's
        // name.
        d_2.e0(this, Presenter.RATING_COMMENT.name) { key, bundle ->
            val success = bundle.getBoolean(key)
            if (success) {
                viewModel.getShelf()
            }
        }

        // On tablets every child gets grow 100 and the box wraps onto new lines. On phones each
        // child gets grow 25 with a zero basis on one line, so equal grow values split the row
        // width equally. Example: four children each take a quarter.
        val flexBoxLayout = getCachedView<FlexboxLayout>(UiR.id.flexBoxLayout)!!
        for (child in flexBoxLayout.children) {
            val params = child.layoutParams as FlexboxLayout.LayoutParams
            if (KeyboardUtils.isTablet(context)) {
                params.flexGrow = 100f
                getCachedView<FlexboxLayout>(UiR.id.flexBoxLayout)!!.flexWrap = FlexWrap.WRAP
                continue
            }
            params.flexGrow = 25f
            params.flexBasisPercent = 0f
            getCachedView<FlexboxLayout>(UiR.id.flexBoxLayout)!!.flexWrap = FlexWrap.NOWRAP
        }

        // The header buttons exist only while the binding is set; each click handler receives this
        // fragment.
        mBinding?.headerBinding?.apply {
            libraryMessageImageButton.click(LibraryMessagesClick(this@HomeFragment))
            libraryCardImageButton.click(LibraryCardClick(this@HomeFragment))
            settingsImageButton.click(HomeItemClick(this@HomeFragment))
            checkoutImageButton.click(ToggleOrientationClick(this@HomeFragment))
        }
        // The four borrowing-status tiles must exist in the layout, or these !! lookups throw.
        // Each tile gets its own handler object.
        getCachedView<LinearLayoutButton>(UiR.id.overdueLayout)!!.click(OnOverdueClick(this))
        getCachedView<LinearLayoutButton>(UiR.id.dueSoonLayout)!!.click(OnDueSoonClick(this))
        getCachedView<LinearLayoutButton>(UiR.id.readyLayout)!!.click(OnReadyClick(this))
        getCachedView<LinearLayoutButton>(UiR.id.feeOwedLayout)!!.click(OnFeeOwedClick(this))

        // refreshEvent belongs to the activity-scoped SharedViewModel, so any holder of it can
        // trigger a dashboard reload here while this view exists.
        sharedViewModel.refreshEvent.observe(viewLifecycleOwner, Event.EventObserver {
            viewModel.load()
        })

        // The adapter starts with the sections the activity-scoped view model already holds, or an
        // empty list, so a recreated view shows the previous data at once. The observer then
        // pushes each new list through updateList.
        homeItemAdapter = app.dashboard.adapters.DashboardSectionAdapter(this, viewModel.dashboardSections.value.orEmpty())
        mBinding?.homeRecyclerView?.apply { layoutManager = LinearLayoutManager(context); adapter = homeItemAdapter }
        viewModel.dashboardSections.observe(viewLifecycleOwner) { sections ->
            homeItemAdapter?.updateList(sections)
        }

        // Navigation requests from the view model arrive wrapped in Event and go straight to the
        // navigate extension.
        viewModel.navigation.observe(viewLifecycleOwner, Event.EventObserver { navigateTo(it) })

        // These observers call back into the view model rather than touching views: a reload event
        // runs load(), and an account change fetches the checkout status again.
        viewModel.reloadEvent.observe(viewLifecycleOwner) {
            viewModel.load()
        }

        viewModel.accountState.observe(viewLifecycleOwner) {
            viewModel.getCheckoutStatus()
        }

        // No list is passed, so the whole outer adapter is redrawn and every visible section binds
        // again.
        viewModel.personalizedRecommendations.observe(viewLifecycleOwner) {
            homeItemAdapter?.notifyDataSetChanged()
        }

        viewModel.ratingShelfEvent.observe(viewLifecycleOwner) { }

        // Message changes announced by the shared view model refresh only the message data, not
        // the whole dashboard.
        sharedViewModel.messagesChanged.observe(viewLifecycleOwner) {
            viewModel.getMessageData()
        }

        // isRefreshing starts false each time the view is created. A pull calls
        // viewModel.refresh() rather than load().
        mBinding?.swipeRefresh?.apply {
            isRefreshing = false
            setOnRefreshListener { viewModel.refresh() }
        }
    }

    /**
     * Binds one DashboardSection of the outer list: the header title with its spoken label, the
     * View All button, and either a nested vertical recycler of the section's rows or an
     * empty-state block. Inside this holder, getCachedView means the holder's own itemView lookup,
     * which shadows the fragment's.
     */
    inner class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemAdapter.Binder {
        private val viewCache = LinkedHashMap<Int, View>()
        /**
         * Exposed for the handler objects created in bind. findCachedViewById throws if the id is
         * not in this row.
         */
        val fragment get() = this@HomeFragment
        fun findCachedViewById(id: Int): View = getCachedView(id)!!

        override fun bind(any: Any) {
            val section = any as DashboardSection
            // Holders are reused, so each bind first hides the loading placeholder and resets the
            // visibilities below before applying this section's state.
            getCachedView<View>(UiR.id.loadingEventsLayout)!!.visibility = View.GONE

            val shouldDisplayHeaderText = section.title.hasText()
            getCachedView<TextView>(UiR.id.titleTextView)!!.visibility = shouldDisplayHeaderText.toVisibility()

            if (shouldDisplayHeaderText) {
                // Only CUSTOM_LINKS titles are given the inter-subsection top margin here; no
                // margin is set for other types.
                if (section.type == DashboardSectionType.CUSTOM_LINKS) {
                    (getCachedView<TextView>(UiR.id.titleTextView)!!.layoutParams as LinearLayout.LayoutParams).topMargin =
                        resources.getDimension(R.dimen.home_inter_subsection_margin).toInt()
                }
                val titleTextView = getCachedView<TextView>(UiR.id.titleTextView)!!
                // The section title is itself used as a localization key. The spoken label is
                // chosen by type: BIBS, EVENTS, FOR_LATER_SHELF and STAFF_LIST get their own
                // labels, and any other type passes a null description.
                val title = viewModel.localized(section.title ?: "")
                val accessibilityKey = when (section.type) {
                    DashboardSectionType.BIBS -> HomeStrings.NEW_AT_LIBRARY
                    DashboardSectionType.EVENTS -> HomeStrings.HOME_EVENT_TITLE_ACCESSIBILITY_LABEL
                    DashboardSectionType.FOR_LATER_SHELF -> HomeStrings.HOME_FOR_LATER_SHELF_ACCESSIBILITY_LABEL
                    DashboardSectionType.STAFF_LIST -> HomeStrings.HOME_STAFF_LIST_ACCESSIBILITY_LABEL
                    else -> null
                }
                titleTextView.setTextWithDescription(title, accessibilityKey?.let { viewModel.localized(it.key) })
            } else {
                // Without a title, the title view's margins are zeroed so it adds no space above
                // the rows.
                getCachedView<TextView>(UiR.id.titleTextView)!!.setMargins(0, 0, 0, 0)
            }

            // The View All button and its label both follow hasMore and share
            // sectionViewAllDescription, and the label's margins are zeroed when it is hidden. The
            // click handler receives the whole section.
            getCachedView<LinearLayoutButton>(UiR.id.titleMoreButtonLayout)!!.apply {
                visibility = section.hasMore.toVisibility()
                click(DashboardSectionClickHandler(section, this@HomeFragment))
                contentDescription = viewModel.sectionViewAllDescription(section)
            }

            getCachedView<TextView>(UiR.id.titleMoreButtonLabel)!!.apply {
                visibility = section.hasMore.toVisibility()
                if (!section.hasMore) {
                    getCachedView<TextView>(UiR.id.titleMoreButtonLabel)!!.setMargins(0, 0, 0, 0)
                }
                setTextWithDescription(viewModel.localized(CommonStringKey.VIEW_ALL.key), viewModel.sectionViewAllDescription(section))
            }

            // Both blocks are first reset to the list-shown state; the empty branch then flips
            // them.
            getCachedView<RecyclerView>(UiR.id.subSectionRecyclerView)!!.visibility = View.VISIBLE
            getCachedView<LinearLayout>(UiR.id.emptySectionLayout)!!.visibility = View.GONE

            val list = section.list
            // For a non-empty section, every bind sets a fresh vertical layout manager and a new
            // DashboardSectionAdapter (the import alias of DashboardSectionTypeAdapter) instead of
            // updating the old one. The item animator is removed so changes appear without
            // animation.
            if (!list.isEmpty()) {
                val type = section.type
                getCachedView<RecyclerView>(UiR.id.subSectionRecyclerView)!!.run {
                    layoutManager = LinearLayoutManager(this@HomeFragment.context, RecyclerView.VERTICAL, false)
                    sectionRowAdapter = DashboardSectionAdapter(list, type, this@HomeFragment)
                    itemAnimator = null
                    adapter = sectionRowAdapter
                }
                getCachedView<LinearLayout>(UiR.id.emptySectionLayout)!!.setMargins(0, 0, 0, 0)
            } else {
                getCachedView<RecyclerView>(UiR.id.subSectionRecyclerView)!!.visibility = View.GONE

                getCachedView<LinearLayout>(UiR.id.emptySectionLayout)!!.apply {
                    visibility = View.VISIBLE
                    setTopMargin(resources.getDimensionPixelSize(R.dimen.home_inter_subsection_margin))
                }

                // The empty-state icon is drawn above the text and depends on type: EVENTS shows a
                // calendar, FOR_LATER_SHELF a bookmark, and any other type the error alert. A
                // missing emptyStateData title or subtitle is passed to localized as an empty
                // string.
                getCachedView<TextView>(UiR.id.emptyMessageTitle)!!.apply {
                    setTextWithDescription(viewModel.localized(section.emptyStateData?.title ?: ""), null)
                    setCompoundDrawablesWithIntrinsicBounds(null,
                        ContextCompat.getDrawable(this.context, when (section.type) {
                            DashboardSectionType.EVENTS -> R.drawable.ic_calendar
                            DashboardSectionType.FOR_LATER_SHELF -> R.drawable.ic_bookmark
                            else -> R.drawable.ic_error_alert
                        }),
                        null,
                        null)
                }

                getCachedView<TextView>(UiR.id.emptyMessageSubtitle)!!.apply {
                    setTextWithDescription(viewModel.localized(section.emptyStateData?.subTitle ?: ""), null)
                }

                // The clear-filters button is visible only for EVENTS sections and is brand-styled
                // on every bind. Its handler gets this holder, the button and the fragment.
                getCachedView<TextView>(UiR.id.clearAllButton)!!.apply {
                    visibility = (section.type == DashboardSectionType.EVENTS).toVisibility()
                    ButtonStyler.applyBrandStyle(this)
                    setTextWithDescription(viewModel.localized(HomeStrings.CLEAR_FILTERS.key), null)
                    click(EventsRetryClickHandler(this@SectionViewHolder, this, this@HomeFragment))
                }
            }
        }

        /**
         * Looks views up under itemView rather than the fragment root, so ids resolve inside this
         * row's layout. The other holders' getCachedView methods work the same way. A miss is not
         * cached, so the lookup repeats.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : View> getCachedView(id: Int): T? {
            var view = viewCache[id]
            if (view == null) {
                view = itemView.findViewById(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
            return view as T?
        }
    }

    /**
     * Binds a bibs row: an optional subtitle, a horizontal recycler of BibsData that is created
     * once and updated afterwards, and a View All button whose handler receives the row's
     * DashboardData.
     */
    inner class BibRowViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemAdapter.Binder {
        private val viewCache = LinkedHashMap<Int, View>()

        override fun bind(any: Any) {
            val data = any as DashboardData

            // The subtitle shows only when subsection has text. Its spoken label comes from d_2.K,
            // which is given HOME_FORMAT_TITLE_ACCESSIBILITY_LABEL's key and the localized
            // subtitle under "format".
            val bibsTitle = data.subsection?.takeIf { it.hasText() }?.let { viewModel.localized(it) }
            val bibsTitleVisible = bibsTitle != null
            getCachedView<TextView>(UiR.id.subTitleTextView)!!.visibility = bibsTitleVisible.toVisibility()
            if (bibsTitleVisible) {
                getCachedView<TextView>(UiR.id.subTitleTextView)!!.setTextWithDescription(
                    bibsTitle,
                    if (bibsTitle != null) {
                        d_2.K(viewModel, HomeStrings.HOME_FORMAT_TITLE_ACCESSIBILITY_LABEL.key, mapOf("format" to bibsTitle))
                    } else {
                        null
                    }
                )
            } else {
                getCachedView<TextView>(UiR.id.subTitleTextView)!!.setMargins(0, 0, 0, 0)
            }

            if (!data.list.isEmpty()) {
                // The row is filled only when the list is non-empty and casts to BibsData. Up to
                // 10 off-screen jacket views are kept so they can come back without binding again.
                @Suppress("UNCHECKED_CAST")
                (data.list as? List<BibsData>)?.let { list ->
                    getCachedView<RecyclerView>(UiR.id.bibRowRecyclerView)!!.setItemViewCacheSize(10)
                    // The first bind creates the adapter. Later binds push the new list to the
                    // adapter attached to this row's recycler.
                    if (getCachedView<RecyclerView>(UiR.id.bibRowRecyclerView)!!.adapter != null) {
                        (getCachedView<RecyclerView>(UiR.id.bibRowRecyclerView)!!.adapter as? ItemAdapter<BibsData>)?.updateList(list)
                    } else {
                        getCachedView<RecyclerView>(UiR.id.bibRowRecyclerView)!!.run {
                            layoutManager = LinearLayoutManager(this@HomeFragment.context, RecyclerView.HORIZONTAL, false)
                            itemAnimator = null
                            adapter = BibRowAdapter(this@HomeFragment, list)
                        }
                    }
                }
            }

            // View All is brand-styled and shown according to hasMore. Its description is built
            // from the localized subtitle, which may be null.
            getCachedView<LinearLayoutButton>(UiR.id.moreButtonLayout)!!.apply {
                ButtonStyler.applyBrandStyle(this)
                visibility = data.hasMore.toVisibility()
                click(DashboardDataSearchClickHandler(this@HomeFragment, data))
                contentDescription = viewModel.rowViewAllDescription(bibsTitle)
            }

            getCachedView<TextView>(UiR.id.moreButtonLabel)!!.apply {
                visibility = data.hasMore.toVisibility()
                if (!data.hasMore) {
                    setMargins(0, 0, 0, 0)
                }
                setTextWithDescription(viewModel.localized(CommonStringKey.VIEW_ALL.key), viewModel.rowViewAllDescription(bibsTitle))
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : View> getCachedView(id: Int): T? {
            var view = viewCache[id]
            if (view == null) {
                view = itemView.findViewById(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
            return view as T?
        }
    }

    /**
     * Reads only the first list item. When it is a DashboardSearchAction, the button shows its
     * promptTitle and its click handler receives the action; otherwise the button is left as it
     * is.
     */
    inner class HomeStartViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemAdapter.Binder {
        private val viewCache = LinkedHashMap<Int, View>()

        override fun bind(any: Any) {
            val data = any as DashboardData
            (data.list.firstOrNull() as? DashboardSearchAction)?.let { action ->
                getCachedView<MaterialButton>(UiR.id.actionButton)!!.apply {
                    setTextWithDescription(action.promptTitle, null)
                    click(SearchActionClickHandler(this@HomeFragment, action))
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : View> getCachedView(id: Int): T? {
            var view = viewCache[id]
            if (view == null) {
                view = itemView.findViewById(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
            return view as T?
        }
    }

    /**
     * Binds an events row: a styled filter button plus a horizontal recycler of
     * EventEntityDataModel that is created once and updated on later binds.
     */
    inner class EventFilterViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemAdapter.Binder {
        private val viewCache = LinkedHashMap<Int, View>()
        val fragment get() = this@HomeFragment
        fun findCachedViewById(id: Int): View = getCachedView(id)!!

        override fun bind(any: Any) {
            val data = any as DashboardData

            // A null filterCount counts as 0. The brand color is null while branding is missing,
            // and ButtonStyler receives that null as it is, together with a HomeStartAction built
            // from this holder.
            val filterButton = getCachedView<MaterialButton>(UiR.id.filterButton)!!
            val filterCount = data.filterCount ?: 0
            val filterLabelKey = EventsStrings.EVENTS_FILTER_BUTTON_LABEL.key
            val brandColor = viewModel.nullableBranding.value?.primaryBrandColor?.let { parseBrandColor(it) }
            ButtonStyler.styleFilterButton(
                filterButton,
                filterCount,
                CommonStringKey.FILTER.key,
                filterLabelKey,
                viewModel,
                brandColor,
                HomeStartAction(this@HomeFragment, this)
            )

            if (!data.list.isEmpty()) {
                @Suppress("UNCHECKED_CAST")
                (data.list as? List<EventEntityDataModel>)?.let { list ->
                    if (getCachedView<RecyclerView>(UiR.id.eventRowRecyclerView)!!.adapter != null) {
                        (getCachedView<RecyclerView>(UiR.id.eventRowRecyclerView)!!.adapter as? ItemAdapter<EventEntityDataModel>)?.updateList(list)
                    } else {
                        getCachedView<RecyclerView>(UiR.id.eventRowRecyclerView)!!.run {
                            layoutManager = LinearLayoutManager(this@HomeFragment.context, RecyclerView.HORIZONTAL, false)
                            itemAnimator = null
                            adapter = EventRowAdapter(this@HomeFragment, list)
                        }
                    }
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : View> getCachedView(id: Int): T? {
            var view = viewCache[id]
            if (view == null) {
                view = itemView.findViewById(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
            return view as T?
        }
    }

    /**
     * Fills a horizontal staff-list recycler, keeping up to 30 off-screen cards. The adapter is
     * created once per recycler, and later binds hand it the new list through updateList.
     */
    inner class StaffListRowViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemAdapter.Binder {
        private val viewCache = LinkedHashMap<Int, View>()

        override fun bind(any: Any) {
            val data = any as DashboardData
            if (!data.list.isEmpty()) {
                @Suppress("UNCHECKED_CAST")
                (data.list as? List<StaffListData>)?.let { list ->
                    getCachedView<RecyclerView>(UiR.id.staffListRecyclerView)!!.setItemViewCacheSize(30)
                    if (getCachedView<RecyclerView>(UiR.id.staffListRecyclerView)!!.adapter != null) {
                        (getCachedView<RecyclerView>(UiR.id.staffListRecyclerView)!!.adapter as? ItemAdapter<StaffListData>)?.updateList(list)
                    } else {
                        getCachedView<RecyclerView>(UiR.id.staffListRecyclerView)!!.run {
                            layoutManager = LinearLayoutManager(this@HomeFragment.context, RecyclerView.HORIZONTAL, false)
                            itemAnimator = null
                            adapter = StaffListRowAdapter(this@HomeFragment, list).also { it.n() }
                        }
                    }
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : View> getCachedView(id: Int): T? {
            var view = viewCache[id]
            if (view == null) {
                view = itemView.findViewById(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
            return view as T?
        }
    }

    /**
     * Binds the rating-shelf row and the dismissible rating card above it. An empty list skips the
     * whole bind, card included. A list of another type skips only the recycler.
     */
    inner class ShelfRatingViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemAdapter.Binder {
        private val viewCache = LinkedHashMap<Int, View>()

        override fun bind(any: Any) {
            val data = any as DashboardData
            if (data.list.isEmpty()) return

            @Suppress("UNCHECKED_CAST")
            (data.list as? List<ShelvesInfo>)?.let { list ->
                getCachedView<RecyclerView>(UiR.id.ratingShelvesRecyclerView)!!.setItemViewCacheSize(30)
                if (getCachedView<RecyclerView>(UiR.id.ratingShelvesRecyclerView)!!.adapter != null) {
                    (getCachedView<RecyclerView>(UiR.id.ratingShelvesRecyclerView)!!.adapter as? ItemAdapter<ShelvesInfo>)?.updateList(list)
                } else {
                    getCachedView<RecyclerView>(UiR.id.ratingShelvesRecyclerView)!!.run {
                        layoutManager = LinearLayoutManager(this@HomeFragment.context, RecyclerView.HORIZONTAL, false)
                        itemAnimator = null
                        adapter = RatingShelvesAdapter(this@HomeFragment, list).also { it.n() }
                    }
                }
            }

            // The card text and close description are taken from the current LiveData values,
            // which may be null before they load.
            getCachedView<CardView>(UiR.id.cardView)!!.findViewById<TextView>(UiR.id.textView)!!.text =
                viewModel.ratingShelfTitle.value
            getCachedView<CardView>(UiR.id.cardView)!!.findViewById<Button>(UiR.id.closeButton)!!.contentDescription =
                viewModel.ratingShelfCloseDescription.value
            // The card is hidden when the dismissed-accounts set contains the current account id,
            // and a null set counts as not dismissed. Tapping close only calls
            // setDismissedRatingShelf(true) and changes no view here.
            val preferences = sharedPreferenceStorage
            val dismissedAccounts = preferences.dismissedRatingShelfAccounts
            getCachedView<CardView>(UiR.id.cardView)!!.visibility =
                if (dismissedAccounts?.contains(preferences.currentAccountId) ?: false) View.GONE else View.VISIBLE
            getCachedView<CardView>(UiR.id.cardView)!!.findViewById<Button>(UiR.id.closeButton)!!.setOnClickListener {
                viewModel.setDismissedRatingShelf(true)
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : View> getCachedView(id: Int): T? {
            var view = viewCache[id]
            if (view == null) {
                view = itemView.findViewById(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
            return view as T?
        }
    }

    /**
     * Fills a custom-links row. Unlike the horizontal rows, this list is vertical and keeps the
     * default item animator.
     */
    inner class CustomLinkRowViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemAdapter.Binder {
        private val viewCache = LinkedHashMap<Int, View>()

        override fun bind(any: Any) {
            val data = any as DashboardData

            // The divider shows only when there are links.
            val hasLinks = !data.list.isEmpty()
            getCachedView<View>(UiR.id.divider)!!.visibility = hasLinks.toVisibility()

            if (hasLinks) {
                @Suppress("UNCHECKED_CAST")
                (data.list as? List<MobileAppCustomLink>)?.let { list ->
                    if (getCachedView<RecyclerView>(UiR.id.customLinkRowRecyclerView)!!.adapter != null) {
                        (getCachedView<RecyclerView>(UiR.id.customLinkRowRecyclerView)!!.adapter as? ItemAdapter<MobileAppCustomLink>)?.updateList(list)
                    } else {
                        getCachedView<RecyclerView>(UiR.id.customLinkRowRecyclerView)!!.run {
                            layoutManager = LinearLayoutManager(this@HomeFragment.context, RecyclerView.VERTICAL, false)
                            adapter = CustomLinksAdapter(this@HomeFragment, list).also { it.n() }
                        }
                    }
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : View> getCachedView(id: Int): T? {
            var view = viewCache[id]
            if (view == null) {
                view = itemView.findViewById(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
            return view as T?
        }
    }

    /**
     * Fills its recycler, looked up under the staffListRecyclerView id, with WebCard items through
     * WebCardsAdapter. The adapter is created once and updated on later binds.
     */
    inner class WebCardRowViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemAdapter.Binder {
        private val viewCache = LinkedHashMap<Int, View>()

        override fun bind(any: Any) {
            val data = any as DashboardData

            if (!data.list.isEmpty()) {
                @Suppress("UNCHECKED_CAST")
                (data.list as? List<WebCard>)?.let { list ->
                    if (getCachedView<RecyclerView>(UiR.id.staffListRecyclerView)!!.adapter != null) {
                        (getCachedView<RecyclerView>(UiR.id.staffListRecyclerView)!!.adapter as? ItemAdapter<WebCard>)?.updateList(list)
                    } else {
                        getCachedView<RecyclerView>(UiR.id.staffListRecyclerView)!!.run {
                            layoutManager = LinearLayoutManager(this@HomeFragment.context, RecyclerView.HORIZONTAL, false)
                            adapter = WebCardsAdapter(this@HomeFragment, list).also { it.n() }
                        }
                    }
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : View> getCachedView(id: Int): T? {
            var view = viewCache[id]
            if (view == null) {
                view = itemView.findViewById(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
            return view as T?
        }
    }

    /**
     * Binds one jacket: title, an author or date line, a format icon, and a cover image handed to
     * d_2.f0, with an empty-jacket placeholder when d_2.H gives no text.
     */
    inner class BibViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemAdapter.Binder {
        private val viewCache = LinkedHashMap<Int, View>()
        val fragment get() = this@HomeFragment
        fun findCachedViewById(id: Int): View = getCachedView(id)!!

        override fun bind(any: Any) {
            val data = any as BibsData

            // The click handler gets this holder, the bib data and the fragment.
            getCachedView<LinearLayoutButton>(UiR.id.bibLayout)!!.click(BibClickHandler(this, data, this@HomeFragment))

            val jacketTitleTextView = getCachedView<TextView>(UiR.id.jacketTitleTextView)!!
            val jacketMetadataTextView = getCachedView<TextView>(UiR.id.jacketMetadataTextView)!!
            val imageBibType = getCachedView<ImageView>(UiR.id.bibTypeIcon)!!
            jacketTitleTextView.setTextWithDescription(data.briefInfo?.title, null)

            // Author names are joined with ", ", so ["A", "B"] gives "A, B". No authors or a
            // null list leaves it empty.
            var author = ""
            data.briefInfo?.authors?.let {
                for (name in it) {
                    if (author.isNotEmpty()) author += ", "
                    author += name
                }
            }

            // The date shows only when the joined author string is empty. Example: authors ["A"]
            // show "A", while an empty or null list shows publicationDate, which may itself be
            // null.
            val metadata: String? = if (author.isEmpty()) {
                data.briefInfo?.publicationDate
            } else {
                author
            }
            jacketMetadataTextView.setTextWithDescription(metadata, null)

            // Only a non-null bibFormat touches the icon: it is made visible with the drawable
            // MaterialTypeIconMapper maps for that format.
            data.bibFormat?.let {
                imageBibType.visibility = View.VISIBLE
                this@HomeFragment.context?.let { context ->
                    imageBibType.setImageDrawable(ContextCompat.getDrawable(context, MaterialTypeIconMapper.iconResMap(it)))
                }
            }

            // With no text from d_2.H, the jacket image is hidden and the placeholder shown.
            // Otherwise d_2.f0 receives JacketBitmapTarget.a and JacketLoadCallback.b with the
            // fragment context cast to Hilt's FragmentContextWrapper, a cast that throws for any
            // other context type. A null context returns from bind before the description below is
            // set.
            if (!d_2.H(data).hasText()) {
                getCachedView<ImageView>(UiR.id.jacketImageView)!!.visibility = View.GONE
                getCachedView<RelativeLayout>(UiR.id.emptyJacketLayout)!!.visibility = View.VISIBLE
            } else {
                val onJacketLoaded: (Bitmap) -> Unit = JacketBitmapTarget(this)::a
                val onJacketFailed: () -> Unit = JacketLoadCallback(this)::b
                val context = this@HomeFragment.context ?: return
                d_2.f0(data, context as ViewComponentManager.FragmentContextWrapper, onJacketLoaded, onJacketFailed)
            }

            // The spoken description is built from the bib data and the current localized strings.
            getCachedView<LinearLayoutButton>(UiR.id.bibLayout)!!.contentDescription =
                bibAccessibilityDescription(data, viewModel, viewModel.localizedStrings.value)
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : View> getCachedView(id: Int): T? {
            var view = viewCache[id]
            if (view == null) {
                view = itemView.findViewById(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
            return view as T?
        }
    }

    /**
     * Binds one event card: texts, a measured content height, a status tag, and a click handler.
     */
    inner class EventViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemAdapter.Binder {
        private val viewCache = LinkedHashMap<Int, View>()
        val fragment get() = this@HomeFragment
        fun findCachedViewById(id: Int): View = getCachedView(id)!!

        override fun bind(any: Any) {
            val data = any as EventsData

            // The texts must be set before the height is measured, because
            // calculateEventContentHeight sizes contentLayout from these three TextViews.
            getCachedView<TextView>(UiR.id.eventTitleTextView)!!.setTextWithDescription(data.title, null)
            getCachedView<TextView>(UiR.id.eventSubTitleTextView)!!.setTextWithDescription(data.branchName, null)
            getCachedView<TextView>(UiR.id.eventDayTextView)!!.setTextWithDescription(data.day, null)
            getCachedView<TextView>(UiR.id.eventMonthTextView)!!.setTextWithDescription(data.month, null)
            getCachedView<TextView>(UiR.id.eventFullDateTextView)!!.setTextWithDescription(data.eventDuration, null)

            val layoutParams = getCachedView<ConstraintLayout>(UiR.id.contentLayout)!!.layoutParams
            layoutParams.height = calculateEventContentHeight(
                requireContext(),
                getCachedView<TextView>(UiR.id.eventTitleTextView)!!,
                getCachedView<TextView>(UiR.id.eventSubTitleTextView)!!,
                getCachedView<TextView>(UiR.id.eventFullDateTextView)!!
            )

            // The tag is visible when the event is featured or cancelled. Its background must be a
            // GradientDrawable or the cast throws, and it gets a 3 px corner radius. eventStatus
            // picks the style: CANCELLED gets light red with dark red text, FEATURED gets charcoal
            // with white text.
            getCachedView<TextView>(UiR.id.eventTag)!!.apply {
                visibility = if (data.isFeatured == true || data.isCancelled == true) View.VISIBLE else View.GONE
                (background as GradientDrawable).apply {
                    cornerRadius = 3f
                    background = this
                }
                when (eventStatus(data)) {
                    EventStatus.CANCELLED -> {
                        setTextWithDescription(viewModel.localized(HomeStrings.CANCELLED_TITLE.key), null)
                        backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorLightRed))
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGenericDarkRed))
                    }
                    EventStatus.FEATURED -> {
                        setTextWithDescription(viewModel.localized(HomeStrings.FEATURED_TITLE.key), null)
                        backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorGenericCharcoal))
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGenericWhite))
                    }
                    else -> {
                        // Other statuses keep the default tag style.
                    }
                }
            }

            // The main layout's handler receives this holder, the event and the fragment, and its
            // description comes from eventAccessibilityDescription.
            getCachedView<FrameLayoutButton>(UiR.id.eventMainLayout)!!.apply {
                click(EventClickHandler(this@EventViewHolder, data, this@HomeFragment))
                contentDescription = eventAccessibilityDescription(data, viewModel)
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : View> getCachedView(id: Int): T? {
            var view = viewCache[id]
            if (view == null) {
                view = itemView.findViewById(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
            return view as T?
        }
    }

    /**
     * Binds one staff-list card: name, list label, tablet title height, and an image loaded by
     * Glide into a per-bind target.
     */
    inner class StaffViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemAdapter.Binder {
        /**
         * The title's minHeight from the layout, captured on the first tablet bind, so later binds
         * scale from the original value instead of compounding.
         */
        private var baseTitleMinHeight: Int? = null
        /**
         * Target of the last Glide load, kept so the next bind can clear it before starting
         * another.
         */
        private var imageTarget: StaffListImageTarget? = null
        private val viewCache = LinkedHashMap<Int, View>()

        override fun bind(any: Any) {
            val data = any as StaffListData

            // A null name shows the fixed fallback text.
            getCachedView<TextView>(UiR.id.titleBook)!!.text = data.name ?: "No Name Available"
            getCachedView<TextView>(UiR.id.listLabel)!!.text = staffListLabel(data, viewModel.localizedStrings.value)

            if (KeyboardUtils.isTablet(context)) {
                val titleBook = getCachedView<TextView>(UiR.id.titleBook)!!
                val minHeight = (baseTitleMinHeight ?: titleBook.minHeight.also { baseTitleMinHeight = it }).toFloat()
                // The layout's original minHeight is scaled by the font scale, then 10 dp is added. Example:
                // 40 px at scale 1.5 gives 60 px plus dpToPx(10).
                val scaledHeight = (KeyboardUtils.fontScale(context) * minHeight).toInt()
                titleBook.minHeight = KeyboardUtils.dpToPx(10) + scaledHeight
            }

            // Each bind cancels the previous load and empties the image, then starts a new load
            // with a new target. A null imageUrl leaves the image empty.
            imageTarget?.let { previous -> this@HomeFragment.context?.let { Glide.with(it).clear(previous) } }
            getCachedView<ImageView>(UiR.id.staffListImageView)!!.setImageDrawable(null)
            val target = StaffListImageTarget(this)
            imageTarget = target
            // DiskCacheStrategy.DATA caches the downloaded source data. With a null fragment
            // context, bind returns here, before the description and click handler below are set.
            data.imageUrl?.let { imageUrl ->
                val context = this@HomeFragment.context ?: return
                Glide.with(context).asBitmap().load(imageUrl).diskCacheStrategy(DiskCacheStrategy.DATA).listener(null).into(target)
            }

            // The description joins the name and the list label, the same label shown in
            // listLabel.
            getCachedView<FrameLayoutButton>(UiR.id.staffListMainLayout)!!.apply {
                val strings = viewModel.localizedStrings.value
                contentDescription = listOf(data.name, staffListLabel(data, strings)).joinToDescription()
                click(ListCardClickHandler(data, this@StaffViewHolder, this@HomeFragment))
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : View> getCachedView(id: Int): T? {
            var view = viewCache[id]
            if (view == null) {
                view = itemView.findViewById(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
            return view as T?
        }
    }

    /**
     * Binds one item of the rating shelf: title and first author, a measured height, rating-bar
     * tint and value, a cover or format icon, and the rate button.
     */
    inner class ShelfRowViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemAdapter.Binder {
        private val viewCache = LinkedHashMap<Int, View>()
        val fragment get() = this@HomeFragment
        fun findCachedViewById(id: Int): View = getCachedView(id)!!

        override fun bind(any: Any) {
            val item = any as ShelfRowItem

            // The content height is the measured title and author heights plus the vertical
            // margin, counted once on phones and twice on tablets. Example: texts of 40 and 20 px
            // with a 12 px margin give 72 px on a phone and 84 px on a tablet. The texts are set
            // before measuring so the new values are used.
            val layoutParams = getCachedView<ConstraintLayout>(UiR.id.contentLayout)!!.layoutParams
            val context = requireContext()
            getCachedView<TextView>(UiR.id.titleLabel)!!.setTextWithDescription(item.bibsData?.briefInfo?.title, null)
            getCachedView<TextView>(UiR.id.descriptionLabel)!!.setTextWithDescription(item.bibsData?.briefInfo?.authors?.firstOrNull() ?: "No Author", null)

            var textHeight = 0.0
            for (view in listOf<TextView>(getCachedView(UiR.id.titleLabel)!!, getCachedView(UiR.id.descriptionLabel)!!)) {
                textHeight += measureTextHeight(view).toDouble()
            }
            layoutParams.height = (textHeight + if (KeyboardUtils.isTablet(context)) {
                context.resources.getDimensionPixelSize(R.dimen.home_event_content_vertical_margin) * 2
            } else {
                context.resources.getDimensionPixelSize(R.dimen.home_event_content_vertical_margin)
            }).toInt()

            // A tint exists only when the parsed color's string form parses as an Int, and a null
            // color gives none. With a tint, a rating of 0 or less is painted dark grey and a
            // positive rating gets the brand tint. tinted is null whenever no tint was set,
            // including when currentDrawable is null, and is then handed to ifNull with
            // RatingBarTintAction.
            val brandColor = viewModel.nullableBranding.value?.primaryBrandColor?.let { parseBrandColor(it) }
            val tinted = brandColor.toString().toIntOrNull()?.let { tint ->
                getCachedView<AppCompatRatingBar>(UiR.id.userRatingBar)!!.currentDrawable?.let { drawable ->
                    drawable.setTint(
                        if (!(item.shelfItem.rating > 0f)) {
                            ContextCompat.getColor(context, R.color.colorGenericDarkGrey)
                        } else {
                            tint
                        }
                    )
                }
            }
            tinted.ifNull(RatingBarTintAction(this))

            // rated is null when userRating is null, and is then handed to ifNull with
            // RatingBarResetAction.
            val rated = item.userRating?.let { userRating ->
                getCachedView<AppCompatRatingBar>(UiR.id.userRatingBar)!!.rating = userRating.toFloat()
            }
            rated.ifNull(RatingBarResetAction(this))

            getCachedView<TextView>(UiR.id.rateButton)!!.text = viewModel.rateButtonTitle.value

            // Labels read item.bibsData while the icon reads item.bibData. With no bibData, or no
            // text from d_2.H, the format icon is shown. Otherwise d_2.f0 receives
            // IconBitmapTarget.a and BibFormatIconCallback.onFailed, and a null fragment context
            // returns from bind before the rate button is wired.
            val bibData = item.bibData
            if (!(if (bibData != null) d_2.H(bibData) else null).hasText()) {
                getCachedView<ImageView>(UiR.id.iconImageView)!!.visibility = View.VISIBLE
                item.bibData?.bibFormat?.let { bibFormat ->
                    getCachedView<ImageView>(UiR.id.iconImageView)!!.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), MaterialTypeIconMapper.iconResMap(bibFormat))
                    )
                }
            } else {
                val onIconLoaded: (Bitmap) -> Unit = IconBitmapTarget(this)::a
                // A failed load shows the format icon; its drawable is set only when a format is known.
                val onIconFailed: () -> Unit = BibFormatIconCallback(item, this, this@HomeFragment)::onFailed
                item.bibData?.let { shelfBibData ->
                    val fragmentContext = this@HomeFragment.context ?: return
                    d_2.f0(shelfBibData, fragmentContext as ViewComponentManager.FragmentContextWrapper, onIconLoaded, onIconFailed)
                }
            }

            // The rate button's handler receives this holder and the shelf item.
            getCachedView<TextView>(UiR.id.rateButton)!!.click(ShelfRowDialogAction(this, item))

            // The main layout's spoken description is the bib title alone.
            getCachedView<FrameLayoutButton>(UiR.id.rateBibMainLayout)!!.apply {
                contentDescription = item.bibsData?.briefInfo?.title
                click { }
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : View> getCachedView(id: Int): T? {
            var view = viewCache[id]
            if (view == null) {
                view = itemView.findViewById(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
            return view as T?
        }
    }

    /**
     * Binds one custom link as a titled row whose handler receives the link and the row layout.
     */
    inner class MobileLinkViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemAdapter.Binder {
        private val viewCache = LinkedHashMap<Int, View>()

        override fun bind(any: Any) {
            val link = any as MobileAppCustomLink

            // A null title shows as empty text.
            getCachedView<TextView>(UiR.id.linkTitleTextView)!!.setTextWithDescription(link.title ?: "", null)

            // The description copies the title view's text after it has been set, so the two
            // match.
            getCachedView<LinearLayoutButton>(UiR.id.linkRowLayout)!!.apply {
                click(CustomLinkClickHandler(link, this))
                contentDescription = getCachedView<TextView>(UiR.id.linkTitleTextView)!!.text
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : View> getCachedView(id: Int): T? {
            var view = viewCache[id]
            if (view == null) {
                view = itemView.findViewById(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
            return view as T?
        }
    }

    /**
     * Binds one web-content card. Its size, title margin and date label depend on whether the card
     * counts as dated.
     */
    inner class CardViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemAdapter.Binder {
        /**
         * The three layout values below are captured from the first bind, before any change, so
         * later binds restore the originals for dated cards.
         */
        private var baseTitleMinHeight: Int? = null
        private var layoutContentHeight: Int? = null
        private var layoutTitleTopMargin: Int? = null
        /**
         * Target of the last banner load, cleared before the next bind starts another.
         */
        private var bannerTarget: StaffListBannerTarget? = null
        private val viewCache = LinkedHashMap<Int, View>()

        /**
         * A card counts as dated only when datePublished is non-empty and its postType is not
         * ONLINE_RESOURCES.
         */
        private fun hasPublicationDate(card: Card) =
            !card.datePublished.isNullOrEmpty() && card.postType != WebContentType.ONLINE_RESOURCES.value

        override fun bind(any: Any) {
            val card = any as Card

            // The parent must give FrameLayout.LayoutParams, or the cast throws. Undated cards use
            // the fixed home_staff_list_card_height, and dated cards get the original height back.
            val contentParams = getCachedView<LinearLayout>(UiR.id.staffListContentLayout)!!.layoutParams as FrameLayout.LayoutParams
            val defaultContentHeight = layoutContentHeight ?: contentParams.height.also { layoutContentHeight = it }
            if (!hasPublicationDate(card)) {
                contentParams.height = resources.getDimension(R.dimen.home_staff_list_card_height).toInt()
            } else {
                contentParams.height = defaultContentHeight
            }

            // Undated cards move the title up to text_padding; dated cards restore the original
            // top margin.
            getCachedView<TextView>(UiR.id.titleBook)!!.apply {
                text = card.title.text
                val titleParams = layoutParams as LinearLayout.LayoutParams
                val defaultTopMargin = layoutTitleTopMargin ?: titleParams.topMargin.also { layoutTitleTopMargin = it }
                if (!hasPublicationDate(card)) {
                    titleParams.topMargin = resources.getDimension(R.dimen.text_padding).toInt()
                } else {
                    titleParams.topMargin = defaultTopMargin
                }
            }

            // Undated cards hide the date label. Dated cards show the published date formatted in
            // the device's default locale, without all-caps.
            if (!hasPublicationDate(card)) {
                getCachedView<TextView>(UiR.id.listLabel)!!.visibility = View.GONE
            } else {
                getCachedView<TextView>(UiR.id.listLabel)!!.apply {
                    visibility = View.VISIBLE
                    isAllCaps = false
                    val date = card.datePublished?.let { formatPublishedDate(it, Locale.getDefault()) } ?: "No date"
                    setTextWithDescription(date, null)
                }
            }

            // On tablets the title's original minHeight is scaled by the font scale and 10 dp is
            // added, as in StaffViewHolder.
            if (KeyboardUtils.isTablet(context)) {
                val titleBook = getCachedView<TextView>(UiR.id.titleBook)!!
                val minHeight = (baseTitleMinHeight ?: titleBook.minHeight.also { baseTitleMinHeight = it }).toFloat()
                // The title's original minHeight is scaled by the font scale, then 10 dp is added.
                val scaledHeight = (KeyboardUtils.fontScale(context) * minHeight).toInt()
                titleBook.minHeight = KeyboardUtils.dpToPx(10) + scaledHeight
            }

            // Clearing the previous target cancels its load, so a late result from an earlier card
            // cannot land on this reused row.
            bannerTarget?.let { previous -> this@HomeFragment.context?.let { Glide.with(it).clear(previous) } }
            val target = StaffListBannerTarget(this)
            bannerTarget = target
            val listener = EmptyWebImageCallback(this@HomeFragment, this)
            val url = card.image.bwCardImage21.url
            // With a null context, nothing after this check runs: no image load, no description
            // and no click handler.
            val context = this@HomeFragment.context
            if (context != null) {
                Glide.with(context).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.DATA).listener(listener).into(target)

                getCachedView<FrameLayoutButton>(UiR.id.staffListMainLayout)!!.apply {
                    // A dated card's description puts its formatted date before the title. Undated
                    // cards pass null, which listOfNotNull drops.
                    val dateDescription = if (hasPublicationDate(card)) {
                        card.datePublished?.let { formatPublishedDate(it, Locale.getDefault()) } ?: ""
                    } else {
                        null
                    }
                    contentDescription = listOfNotNull(dateDescription, card.title.text).joinToDescription()
                    click(WebCardClickHandler(this@HomeFragment, card))
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : View> getCachedView(id: Int): T? {
            var view = viewCache[id]
            if (view == null) {
                view = itemView.findViewById(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
            return view as T?
        }
    }
}
