/*
 * Builds the default list of home dashboard sections for the customization screen. Optional
 * sections are included only when the matching view-model flag is true at the moment of the call;
 * otherwise their slot holds null. The list therefore always has ten entries, and callers must
 * filter out the nulls. Each built entry starts visible and takes its position from its
 * DashboardSectionType ordinal, not from its index in the list.
 */
package app.home.customization

import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.core.datamodels.HomeCustomizationDataModel
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel
import app.strings.HomeStrings

/**
 * Holds the view model only to read the enabled flags and to draw section ids. No list is stored
 * here, so each invoke yields fresh models.
 */
class DefaultSectionsProvider(
    private val viewModel: CustomizeHomeScreenViewModel
) : () -> List<HomeCustomizationDataModel?> {
    /**
     * Each optional entry is an if/else expression, so createSectionId runs only for entries that
     * are actually built, once each and in list order. Example: with only events and news turned
     * off, the result holds nulls at indexes 3 and 6 plus eight models, and eight ids are drawn.
     */
    override fun invoke(): List<HomeCustomizationDataModel?> =
        listOf(
            if (viewModel.ratingShelfEnabled.value)
                HomeCustomizationDataModel(
                    header = HomeStrings.RATING_SHELF,
                    position = DashboardSectionType.RATING_SHELF.ordinal,
                    isVisible = true,
                    sectionId = viewModel.createSectionId()
                )
            else null,
            HomeCustomizationDataModel(
                header = HomeStrings.NEW_AT_LIBRARY,
                position = DashboardSectionType.BIBS.ordinal,
                isVisible = true,
                sectionId = viewModel.createSectionId()
            ),
            HomeCustomizationDataModel(
                header = HomeStrings.ON_ORDER_ACTION_TITLE,
                position = DashboardSectionType.ON_ORDER.ordinal,
                isVisible = true,
                sectionId = viewModel.createSectionId()
            ),
            if (viewModel.eventsEnabled.value)
                HomeCustomizationDataModel(
                    header = HomeStrings.EVENTS,
                    position = DashboardSectionType.EVENTS.ordinal,
                    isVisible = true,
                    sectionId = viewModel.createSectionId()
                )
            else null,
            HomeCustomizationDataModel(
                header = HomeStrings.FOR_LATER_SHELF,
                position = DashboardSectionType.FOR_LATER_SHELF.ordinal,
                isVisible = true,
                sectionId = viewModel.createSectionId()
            ),
            if (viewModel.onlineResourcesEnabled.value)
                HomeCustomizationDataModel(
                    header = HomeStrings.ONLINE_RESOURCES,
                    position = DashboardSectionType.ONLINE_RESOURCES.ordinal,
                    isVisible = true,
                    sectionId = viewModel.createSectionId()
                )
            else null,
            if (viewModel.newsEnabled.value)
                HomeCustomizationDataModel(
                    header = HomeStrings.NEWS,
                    position = DashboardSectionType.NEWS.ordinal,
                    isVisible = true,
                    sectionId = viewModel.createSectionId()
                )
            else null,
            if (viewModel.blogPostsEnabled.value)
                HomeCustomizationDataModel(
                    header = HomeStrings.BLOG_POSTS,
                    position = DashboardSectionType.BLOGS.ordinal,
                    isVisible = true,
                    sectionId = viewModel.createSectionId()
                )
            else null,
            HomeCustomizationDataModel(
                header = HomeStrings.STAFF_LISTS,
                position = DashboardSectionType.STAFF_LIST.ordinal,
                isVisible = true,
                sectionId = viewModel.createSectionId()
            ),
            HomeCustomizationDataModel(
                header = HomeStrings.LINKS,
                position = DashboardSectionType.CUSTOM_LINKS.ordinal,
                isVisible = true,
                sectionId = viewModel.createSectionId()
            ),
        )
}
