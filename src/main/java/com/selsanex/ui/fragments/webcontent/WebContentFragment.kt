/*
 * Shows a paged list of web content cards (blogs, news or online resources) under two tabs, one
 * for recent order and one for featured order; the titleKey navigation argument picks which kind
 * of content. onViewCreated maps the key to a content type, builds a two-page ViewPager with one
 * tab per order, wires LiveData observers and the pagination buttons, and then calls setType on
 * WebContentViewModel, which starts the loads. Each successful result or change of order runs
 * setPageHeader, which reads the stored page for the selected order and refreshes the pagination
 * texts and the results count. The binding is set in onCreateView and must exist before
 * onViewCreated or any observer touches it.
 */
package com.selsanex.ui.fragments.webcontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.FragmentWebContentBinding
import app.logging.CheckoutUtils
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.webcontent.WebContentType
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.appupdate.d_2
import data.Resource
import app.strings.HomeStrings
import app.strings.SearchStringKey
import app.search.PageNavigation
import app.search.PaginationControls
import app.ui.util.TabSelectionListener
import views.applyTabStyle
import app.ui.util.setClickListener as setClick
import webcontentlist.WebContentListFragment
import shelves.ShelvesBaseFragment as BaseFragment
import app.webcontent.SortingTabListener
import app.webcontent.WebContentFragmentArgs

class WebContentFragment : BaseFragment() {
    /**
     * The lowercase value is used as the string key for each tab title, while the pager's fragment
     * arguments carry the enum name instead (RECENT or FEATURED).
     */
    enum class SortingOrder(val value: String) {
        RECENT("recent"),
        FEATURED("featured"),
    }

    /**
     * Assigned in onCreateView; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWebContentBinding

    val viewModel: WebContentViewModel by viewModels()

    private val args: WebContentFragmentArgs by navArgs()

    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webContentBinding = FragmentWebContentBinding.inflate(layoutInflater, container, false)
        webContentBinding.lifecycleOwner = viewLifecycleOwner
        webContentBinding.viewModel = viewModel
        CheckoutUtils.setupToolbar(webContentBinding.toolbar)

        webContentBinding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // The results header starts hidden, and the pageFlag observer in onViewCreated is what can
        // show it later.
        webContentBinding.resultsHeader.resultsHeaderGroup.visibility = View.GONE

        binding = webContentBinding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Anything other than blogs and news is tracked as online resources
        val screenName = when (viewModel.webContentType) {
            WebContentType.BLOGS -> AnalyticsScreenName.BLOGS
            WebContentType.NEWS -> AnalyticsScreenName.NEWS
            else -> AnalyticsScreenName.ONLINE_RESOURCES
        }

        sharedViewModel.trackPage(screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.apply {
            // A key that matches none of the three keys yields null, so no tabs or pager adapter
            // are set up, and the when block further down calls setType for none of them, so
            // nothing loads.
            val webContentType = when (args.titleKey) {
                HomeStrings.ONLINE_RESOURCES.key -> WebContentType.ONLINE_RESOURCES
                HomeStrings.BLOG_POSTS.key -> WebContentType.BLOGS
                HomeStrings.NEWS.key -> WebContentType.NEWS
                else -> null
            }
            webContentType?.let {
                binding.viewPager.adapter = SortingPagerAdapter(childFragmentManager)
                // Tab position DEFAULT_INDEX (0) is titled from the recent key and every other
                // position from the featured key, which matches the adapter's page order.
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                    tab.text = when (position) {
                        DEFAULT_INDEX -> getStringOrPlaceholder(SortingOrder.RECENT.value)
                        else -> getStringOrPlaceholder(SortingOrder.FEATURED.value)
                    }
                }.attach()
                binding.tabLayout.applyTabStyle()
                binding.tabLayout.addOnTabSelectedListener(TabSelectionListener())
                binding.tabLayout.addOnTabSelectedListener(SortingTabListener(this@WebContentFragment))
                if (it == WebContentType.ONLINE_RESOURCES) {
                    // For online resources only, the pager is moved back to page 0 with a smooth
                    // scroll 250 ms after setup.
                    binding.viewPager.postDelayed({
                        binding.viewPager.setCurrentItem(DEFAULT_INDEX, true)
                    }, 250)
                    binding.viewPager.adapter?.notifyDataSetChanged()
                }
            }

            // Only Success results redraw the header; the header then uses the selected order,
            // falling back to RECENT when none is set.
            cards.observe(viewLifecycleOwner) {
                if (it is Resource.Success) {
                    setPageHeader(sortingOrder.value ?: SortingOrder.RECENT)
                }
            }

            sortingOrder.observe(viewLifecycleOwner) {
                // The else branch covers a null order, which leaves the header as it is.
                when (it) {
                    SortingOrder.FEATURED -> setPageHeader(SortingOrder.FEATURED)
                    SortingOrder.RECENT -> setPageHeader(SortingOrder.RECENT)
                    else -> {
                    }
                }
            }

            pageFlag.observe(viewLifecycleOwner) {
                binding.resultsHeader.resultsHeaderGroup.isVisible = it
            }

            // While a load runs, the progress bar is indeterminate and the pagination buttons are
            // hidden.
            loading.observe(viewLifecycleOwner) {
                binding.pageProgressIndicator.isIndeterminate = it
                binding.paginationButtons.root.isVisible = !it
            }

            binding.paginationButtons.apply {
                backToFirstPageButton.setClick {
                    paginate(PageNavigation.FIRST_PAGE)
                }
                backToPreviousPageButton.setClick {
                    paginate(PageNavigation.BACK)
                }
                moveToNextPageButton.setClick {
                    paginate(PageNavigation.FORWARD)
                }
            }

            // titleKey receives the localized title text, not the raw key.
            titleKey.value = getStringOrPlaceholder(key = args.titleKey)

            // The type is set after all observers are registered, so the first results reach them.
            when (args.titleKey) {
                HomeStrings.ONLINE_RESOURCES.key -> {
                    setType(WebContentType.ONLINE_RESOURCES)
                }
                HomeStrings.BLOG_POSTS.key -> {
                    setType(WebContentType.BLOGS)
                }
                HomeStrings.NEWS.key -> {
                    setType(WebContentType.NEWS)
                }
            }
        }
    }

    /**
     * Uses the last successful page stored for the given order; if none is stored yet, nothing
     * changes.
     */
    private fun setPageHeader(sortingOrder: SortingOrder) {
        val model = if (sortingOrder == SortingOrder.RECENT) {
            viewModel.recentCards.value
        } else {
            viewModel.featuredCards.value
        }

        model?.let {
            binding.scrollView.apply {
                scrollTo(0, 0)
            }
            binding.viewPager.apply {
                scrollTo(0, 0)
            }

            val currentPage = it.current_page
            val totalPages = it.total_pages
            // The first-page action text appears only past page 2 (on page 2 the previous action
            // already leads to page 1), the previous one only past page 1, and the next one only
            // while currentPage is below totalPages.
            binding.paginationControls = PaginationControls(
                PaginationControls.pageText(viewModel, viewModel, SearchStringKey.PAGE_COUNT, currentPage),
                PaginationControls.pageText(
                    viewModel,
                    viewModel,
                    SearchStringKey.PAGINATION_CURRENT_PAGE_ACCESSIBILITY_TEXT,
                    currentPage
                ),
                PaginationControls.pageText(
                    viewModel,
                    viewModel,
                    SearchStringKey.PAGINATION_NAVIGATION_ACTION_ACCESSIBILITY_TEXT,
                    1
                ).takeIf { currentPage > 2 },
                PaginationControls.pageText(
                    viewModel,
                    viewModel,
                    SearchStringKey.PAGINATION_NAVIGATION_ACTION_ACCESSIBILITY_TEXT,
                    currentPage - 1
                ).takeIf { currentPage > 1 },
                PaginationControls.pageText(
                    viewModel,
                    viewModel,
                    SearchStringKey.PAGINATION_NAVIGATION_ACTION_ACCESSIBILITY_TEXT,
                    currentPage + 1
                ).takeIf { currentPage < totalPages }
            )

            // Upper bound of the shown range, counting pages of 20 cards: with 45 cards over 3
            // pages, page 1 gives 20 and the last page gives the real total, 45.
            val max = run {
                val data = it
                val foundCards = data.found_cards
                val totalPages = data.total_pages
                val currentPage = data.current_page
                if (foundCards > 0) {
                    if (currentPage == totalPages) {
                        foundCards
                    } else {
                        currentPage * 20
                    }
                } else {
                    0
                }
            }
            // Lower bound of the range: page 3 gives (3 - 1) * 20 + 1 = 41, so together with max
            // the range reads 41 to 45; with no cards found both bounds are 0.
            val min = run {
                val page = it.current_page
                val foundCards = it.found_cards
                if (foundCards > 0) ((page - 1) * 20) + 1 else 0
            }
            // min, max and found_cards are passed as the first, last and count values for the
            // results count label.
            binding.resultsHeader.resultsCountText.text = d_2.K(
                viewModel,
                SearchStringKey.SEARCH_RESULTS_COUNT_LABEL.key,
                mapOf(
                    "first" to min.toString(),
                    "last" to max.toString(),
                    "count" to it.found_cards.toString()
                )
            )
        }
    }

    /**
     * Child fragments belong to the fragment manager passed in (childFragmentManager at the call
     * site) and follow this fragment's lifecycle.
     */
    inner class SortingPagerAdapter(fragmentManager: FragmentManager) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return 2
        }

        /**
         * Position DEFAULT_INDEX builds the recent list and every other position builds the
         * featured list.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                DEFAULT_INDEX -> createFragment(SortingOrder.RECENT)
                else -> createFragment(SortingOrder.FEATURED)
            }
        }

        /**
         * Each page is a WebContentListFragment that receives its order's enum name under the
         * "sortingOrder" argument.
         */
        private fun createFragment(sortingOrder: SortingOrder): Fragment {
            return when (sortingOrder) {
                SortingOrder.RECENT -> return WebContentListFragment().apply {
                    arguments = Bundle().apply {
                        putString("sortingOrder", sortingOrder.name)
                    }
                }
                SortingOrder.FEATURED -> return WebContentListFragment().apply {
                    arguments = Bundle().apply {
                        putString("sortingOrder", sortingOrder.name)
                    }
                }
            }
        }
    }

    companion object {
        // Default tab position to recent
        const val DEFAULT_INDEX = 0
    }
}
