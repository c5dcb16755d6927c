/*
 * Resolves which ViewDataBinding class to build for an inflated layout, and converts between
 * layout root tags and layout resource ids. A layout resource id is first turned into a dense
 * index from 1 to 136 through LAYOUT_IDS. getDataBinder then checks the root view's tag against
 * the expected "layout/<name>_0" string, or "layout-land/<name>_0" for the four layouts that also
 * have a landscape form, and constructs the matching binding. Indices are split into blocks of 50:
 * the first two blocks are switched inline, and the third is passed to getBindingForTag.
 * getLayoutId runs the other direction, from tag to resource id, through a separate HashMap, and
 * both static tables are filled once when the class initializes.
 */
package com.selsanex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsanex.sandiego.R;

import app.databinding.ActivityOnboardingBinding;
import app.databinding.ActivityRegistrationBinding;
import app.databinding.ActivitySplashBinding;
import app.databinding.BibActionItemLayoutBinding;
import app.databinding.BottomNavBinding;
import app.databinding.BrowseCategoriesListBinding;
import app.databinding.CheckoutProgressBarBinding;
import app.databinding.ContentLibraryCardBinding;
import app.databinding.ContentLibraryCardLandBinding;
import app.databinding.CustomEmptySectionLayoutBinding;
import app.databinding.CustomLocationToolbarLayoutBinding;
import app.databinding.CustomProgressLayoutBinding;
import app.databinding.CustomRateListRowBinding;
import app.databinding.CustomScreenConfirmButtonContainerBinding;
import app.databinding.SearchBarBinding2;
import app.databinding.CustomSearchLoadingLayoutBinding;
import app.databinding.EventsLocationSectionLayoutBinding;
import app.databinding.FragmentAboutThisAppBinding;
import app.databinding.FragmentAddCardBinding;
import app.databinding.FragmentAppVersionBinding;
import app.databinding.FragmentBarcodeScannerBinding;
import app.databinding.FragmentBorrowingBinding;
import app.databinding.FragmentCardBinding;
import app.databinding.FragmentCardLandBinding;
import app.databinding.FragmentCheckoutBinding;
import databinding.FragmentCheckoutErrorBinding;
import app.databinding.FragmentCheckoutErrorDetailBinding;
import app.databinding.FragmentCheckoutHelpBinding;
import app.databinding.FragmentCheckoutRfidBinding;
import app.databinding.FragmentCheckoutSuccessBinding;
import app.databinding.FragmentCustomizeHomeScreenBinding;
import app.databinding.FragmentDecodeRFIDTagBinding;
import app.databinding.FragmentDisplayCheckedOutItemsBinding;
import databinding.FragmentFeedbackInputBinding;
import app.databinding.FragmentFeedbackInputSuccessBinding;
import app.databinding.FragmentFeedbackListBinding;
import app.databinding.FragmentFilterBinding;
import app.databinding.FragmentFinishCheckoutBinding;
import app.databinding.FragmentForgotPasswordBinding;
import app.databinding.FragmentForgotPasswordSuccessBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.FragmentLibraryCardBinding;
import app.databinding.FragmentLibraryCardLandBinding;
import app.databinding.FragmentLibraryMessageDetailBinding;
import app.databinding.FragmentLibraryMessageListBinding;
import app.databinding.FragmentLocationBinding;
import app.databinding.FragmentLocationDetailBinding;
import app.databinding.FragmentLocationsBinding;
import app.databinding.FragmentLoginBinding;
import app.databinding.FragmentLoginLandBinding;
import app.databinding.FragmentManualCheckoutBinding;
import app.databinding.FragmentMyShelvesBinding;
import app.databinding.FragmentSyreNoBinding;
import app.databinding.FragmentOnboardingBinding;
import app.databinding.FragmentOnboardingLogoBinding;
import app.databinding.FragmentOnboardingTextBinding;
import app.databinding.FragmentPreferredLocationActionBinding;
import app.databinding.FragmentPreferredLocationsBinding;
import app.databinding.FragmentRfidCheckoutErrorBinding;
import app.databinding.FragmentSavedSearchViewAllBinding;
import databinding.FragmentScanTagBottomSheetBinding;
import app.databinding.FragmentSearchBinding;
import app.databinding.FragmentSettingsBinding;
import app.databinding.FragmentSettingsWebviewBinding;
import app.databinding.FragmentUnregisterAccountBinding;
import app.databinding.FragmentWebCardBinding;
import app.databinding.FragmentWebContentBinding;
import app.databinding.FragmentWebContentFilterBinding;
import app.databinding.FragmentWebViewBinding;
import app.databinding.HomeActionBarBinding;
import app.databinding.ItemBibLayoutBinding;
import app.databinding.ItemBorrowingHeaderBinding;
import app.databinding.ItemBorrowingStatusBinding;
import app.databinding.CarouselBinding;
import app.databinding.ItemCheckedOutBinding;
import app.databinding.ItemExpandableSectionHeaderBinding;
import app.databinding.ItemFeedbackHeaderBinding;
import app.databinding.ItemFilterCapsuleBinding;
import app.databinding.ItemFilterCheckboxBinding;
import app.databinding.ItemFilterLinkBinding;
import app.databinding.ItemFilterSwitchBinding;
import app.databinding.ItemHomeScreenCustomizationLayoutBinding;
import app.databinding.ItemLibraryMessageBinding;
import app.databinding.ItemLinkRowBinding;
import app.databinding.ItemLocationCardBinding;
import app.databinding.ItemLocationClosuresBinding;
import app.databinding.ItemLocationContactBinding;
import app.databinding.ItemLocationDetailHeadingBinding;
import app.databinding.ItemLocationHoursBinding;
import app.databinding.ItemLocationNoteBinding;
import app.databinding.ItemLocationOtherLayoutBinding;
import app.databinding.ItemLocationPlanVisitHeaderBinding;
import app.databinding.ItemLocationTodayHoursBinding;
import app.databinding.ItemMyShelvesLayoutBinding;
import app.databinding.ItemOptionRowBinding;
import app.databinding.ItemPaginationBinding;
import app.databinding.ItemResultLayoutBinding;
import app.databinding.ItemSavedSearchActionLayoutBinding;
import app.databinding.ItemSavedSearchHeaderLayoutBinding;
import app.databinding.SavedSearchActionsBinding;
import app.databinding.ItemSavedSearchLayoutBinding;
import app.databinding.ItemSavedSearchSheetBinding;
import app.databinding.ItemSearchAvailabilityBinding;
import app.databinding.ItemSearchCardBinding;
import app.databinding.ItemSearchCategoriesLayoutBinding;
import app.databinding.ItemSearchHeaderBinding;
import app.databinding.ItemSectionDividerBinding;
import app.databinding.ItemSectionDividerMarginsBinding;
import app.databinding.ItemSectionHeaderBinding;
import app.databinding.ItemSettingsHeaderLayoutBinding;
import app.databinding.ItemSettingsLogoutButtonBinding;
import databinding.ItemSettingsRowLayoutBinding;
import app.databinding.ItemSettingsUserCardLayoutBinding;
import app.databinding.ItemShelvesSectionHeaderLayoutBinding;
import app.databinding.ItemSubsectionHeaderBinding;
import app.databinding.ItemSuggestionRowBinding;
import app.databinding.ItemSwitchAccountsLayoutBinding;
import app.databinding.ItemSwitchSearchTypeLayoutBinding;
import app.databinding.ItemSwitchUserLayoutBinding;
import app.databinding.ItemWebContentBinding;
import app.databinding.LoadingBorrowingBinding;
import app.databinding.LoadingHomeLayoutBinding;
import app.databinding.LoadingLibraryMessageLayoutBinding;
import app.databinding.LoadingLocationLayoutBinding;
import app.databinding.LoadingMyShelvesShimmeringLayoutBinding;
import app.databinding.LoadingPreferredLocationLayoutBinding;
import app.databinding.LoadingProgressOverlayBinding;
import app.databinding.LoadingWebContentBinding;
import app.databinding.LocationDetailCustomUrlLinkLayoutBinding;
import app.databinding.LocationDetailMainContentLayoutBinding;
import app.databinding.LocationDisabledLayoutBinding;
import app.databinding.LocationsMainContentLayoutBinding;
import app.databinding.RateSheetLayoutBinding;
import app.databinding.RatingCommentBinding;
import app.databinding.ResultFilterLayoutBinding;
import app.databinding.SearchMainContentLayoutBinding;
import app.databinding.SearchPaginationControlsBinding;
import app.databinding.SearchSuggestionsContentLayoutBinding;
import app.databinding.SharedEmptyErrorLayoutBinding;
import app.databinding.SwitchUserLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper has no instance fields; every overridden method reads only the two static tables, so
 * any instance behaves exactly like any other. Adding a layout needs three matching edits: an
 * index in LAYOUT_IDS, a case for that index in getDataBinder or getBindingForTag, and its root
 * tag or tags in InnerLayoutIdLookup.sKeys. If the case is left out, the layout yields a null
 * binding. If the tag is left out, getLayoutId returns 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to internal binding indices (1..136).
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(136);

    static {
        // Index 1 goes to activity_main, yet getDataBinder builds BottomNavBinding for it, so a
        // binding class name need not follow its layout name. Each index must be unique, because
        // the switch statements branch on the index alone.
        LAYOUT_IDS.put(R.layout.activity_main, 1);
        LAYOUT_IDS.put(R.layout.activity_onboarding, 2);
        LAYOUT_IDS.put(R.layout.activity_registration, 3);
        LAYOUT_IDS.put(R.layout.activity_splash, 4);
        LAYOUT_IDS.put(R.layout.bib_action_item_layout, 5);
        LAYOUT_IDS.put(R.layout.browse_categories_list, 6);
        LAYOUT_IDS.put(R.layout.checkout_progress_bar, 7);
        // content_library_card has one index although two root tags lead to it. The portrait and
        // landscape forms share one resource id, and getDataBinder tells them apart by the tag,
        // not by the index.
        LAYOUT_IDS.put(R.layout.content_library_card, 8);
        LAYOUT_IDS.put(R.layout.custom_empty_section_layout, 9);
        LAYOUT_IDS.put(R.layout.custom_location_toolbar_layout, 10);
        LAYOUT_IDS.put(R.layout.custom_progress_layout, 11);
        LAYOUT_IDS.put(R.layout.custom_rate_list_row, 12);
        LAYOUT_IDS.put(R.layout.custom_screen_confirm_button_container, 13);
        // Index 14 is built as SearchBarBinding2 in getDataBinder; the class name is used here
        // exactly as written in the imports.
        LAYOUT_IDS.put(R.layout.custom_search_general_layout, 14);
        LAYOUT_IDS.put(R.layout.custom_search_loading_layout, 15);
        LAYOUT_IDS.put(R.layout.events_location_section_layout, 16);
        LAYOUT_IDS.put(R.layout.fragment_about_this_app, 17);
        LAYOUT_IDS.put(R.layout.fragment_add_card, 18);
        LAYOUT_IDS.put(R.layout.fragment_app_version, 19);
        LAYOUT_IDS.put(R.layout.fragment_barcode_scanner, 20);
        LAYOUT_IDS.put(R.layout.fragment_borrowing, 21);
        // fragment_card is the second of the four layouts with a landscape form. Case 22 of
        // getDataBinder accepts either the "layout/" or the "layout-land/" tag.
        LAYOUT_IDS.put(R.layout.fragment_card, 22);
        LAYOUT_IDS.put(R.layout.fragment_checkout, 23);
        LAYOUT_IDS.put(R.layout.fragment_checkout_error, 24);
        LAYOUT_IDS.put(R.layout.fragment_checkout_error_detail, 25);
        LAYOUT_IDS.put(R.layout.fragment_checkout_help, 26);
        LAYOUT_IDS.put(R.layout.fragment_checkout_rfid, 27);
        LAYOUT_IDS.put(R.layout.fragment_checkout_success, 28);
        LAYOUT_IDS.put(R.layout.fragment_customize_home_screen, 29);
        LAYOUT_IDS.put(R.layout.fragment_decode_r_f_i_d_tag, 30);
        LAYOUT_IDS.put(R.layout.fragment_display_checked_out_items, 31);
        LAYOUT_IDS.put(R.layout.fragment_feedback_input, 32);
        LAYOUT_IDS.put(R.layout.fragment_feedback_input_success, 33);
        LAYOUT_IDS.put(R.layout.fragment_feedback_list, 34);
        LAYOUT_IDS.put(R.layout.fragment_filter, 35);
        LAYOUT_IDS.put(R.layout.fragment_finish_checkout, 36);
        LAYOUT_IDS.put(R.layout.fragment_forgot_password, 37);
        LAYOUT_IDS.put(R.layout.fragment_forgot_password_success, 38);
        LAYOUT_IDS.put(R.layout.fragment_home, 39);
        // fragment_library_card at index 40 also has a landscape form; case 40 of getDataBinder
        // picks FragmentLibraryCardLandBinding or FragmentLibraryCardBinding by tag.
        LAYOUT_IDS.put(R.layout.fragment_library_card, 40);
        LAYOUT_IDS.put(R.layout.fragment_library_message_detail, 41);
        LAYOUT_IDS.put(R.layout.fragment_library_message_list, 42);
        LAYOUT_IDS.put(R.layout.fragment_location, 43);
        LAYOUT_IDS.put(R.layout.fragment_location_detail, 44);
        LAYOUT_IDS.put(R.layout.fragment_locations, 45);
        // fragment_login at index 46 is the last of the four layouts with a landscape form;
        // getLayoutId returns this same resource id for both of its tags.
        LAYOUT_IDS.put(R.layout.fragment_login, 46);
        LAYOUT_IDS.put(R.layout.fragment_manual_checkout, 47);
        LAYOUT_IDS.put(R.layout.fragment_my_shelves, 48);
        // Index 49 is built as FragmentSyreNoBinding, which is another case where the binding
        // class name differs from the layout name fragment_no_library_card.
        LAYOUT_IDS.put(R.layout.fragment_no_library_card, 49);
        // Index 50 is the last one in group 0, since (50 - 1) / 50 = 0 in integer division, so it
        // is still handled by the first inline switch of getDataBinder.
        LAYOUT_IDS.put(R.layout.fragment_onboarding, 50);
        // Index 51 starts group 1, since (51 - 1) / 50 = 1, so it is handled by the second inline
        // switch. Moving an entry across this boundary means moving its case between the two
        // switches as well.
        LAYOUT_IDS.put(R.layout.fragment_onboarding_logo, 51);
        LAYOUT_IDS.put(R.layout.fragment_onboarding_text, 52);
        LAYOUT_IDS.put(R.layout.fragment_preferred_location_action, 53);
        LAYOUT_IDS.put(R.layout.fragment_preferred_locations, 54);
        LAYOUT_IDS.put(R.layout.fragment_rfid_checkout_error, 55);
        LAYOUT_IDS.put(R.layout.fragment_saved_search_view_all, 56);
        LAYOUT_IDS.put(R.layout.fragment_scan_tag_bottom_sheet, 57);
        LAYOUT_IDS.put(R.layout.fragment_search, 58);
        LAYOUT_IDS.put(R.layout.fragment_settings, 59);
        LAYOUT_IDS.put(R.layout.fragment_settings_webview, 60);
        LAYOUT_IDS.put(R.layout.fragment_unregister_account, 61);
        LAYOUT_IDS.put(R.layout.fragment_web_card, 62);
        LAYOUT_IDS.put(R.layout.fragment_web_content, 63);
        LAYOUT_IDS.put(R.layout.fragment_web_content_filter, 64);
        LAYOUT_IDS.put(R.layout.fragment_web_view, 65);
        LAYOUT_IDS.put(R.layout.home_action_bar, 66);
        LAYOUT_IDS.put(R.layout.item_bib_layout, 67);
        LAYOUT_IDS.put(R.layout.item_borrowing_header, 68);
        LAYOUT_IDS.put(R.layout.item_borrowing_status, 69);
        // Index 70 is built as CarouselBinding, whose name does not repeat the layout name
        // item_carousel_layout.
        LAYOUT_IDS.put(R.layout.item_carousel_layout, 70);
        LAYOUT_IDS.put(R.layout.item_checked_out, 71);
        LAYOUT_IDS.put(R.layout.item_expandable_section_header, 72);
        LAYOUT_IDS.put(R.layout.item_feedback_header, 73);
        LAYOUT_IDS.put(R.layout.item_filter_capsule, 74);
        LAYOUT_IDS.put(R.layout.item_filter_checkbox, 75);
        LAYOUT_IDS.put(R.layout.item_filter_link, 76);
        LAYOUT_IDS.put(R.layout.item_filter_switch, 77);
        LAYOUT_IDS.put(R.layout.item_home_screen_customization_layout, 78);
        LAYOUT_IDS.put(R.layout.item_library_message, 79);
        LAYOUT_IDS.put(R.layout.item_link_row, 80);
        LAYOUT_IDS.put(R.layout.item_location_card, 81);
        LAYOUT_IDS.put(R.layout.item_location_closures, 82);
        LAYOUT_IDS.put(R.layout.item_location_contact, 83);
        LAYOUT_IDS.put(R.layout.item_location_detail_heading, 84);
        LAYOUT_IDS.put(R.layout.item_location_hours, 85);
        LAYOUT_IDS.put(R.layout.item_location_note, 86);
        LAYOUT_IDS.put(R.layout.item_location_other_layout, 87);
        LAYOUT_IDS.put(R.layout.item_location_plan_visit_header, 88);
        LAYOUT_IDS.put(R.layout.item_location_today_hours, 89);
        LAYOUT_IDS.put(R.layout.item_my_shelves_layout, 90);
        LAYOUT_IDS.put(R.layout.item_option_row, 91);
        LAYOUT_IDS.put(R.layout.item_pagination, 92);
        LAYOUT_IDS.put(R.layout.item_result_layout, 93);
        LAYOUT_IDS.put(R.layout.item_saved_search_action_layout, 94);
        LAYOUT_IDS.put(R.layout.item_saved_search_header_layout, 95);
        // Index 96 is built as SavedSearchActionsBinding. Index 94,
        // item_saved_search_action_layout, is a different layout with its own binding,
        // ItemSavedSearchActionLayoutBinding.
        LAYOUT_IDS.put(R.layout.item_saved_search_item_action_layout, 96);
        LAYOUT_IDS.put(R.layout.item_saved_search_layout, 97);
        LAYOUT_IDS.put(R.layout.item_saved_search_sheet, 98);
        LAYOUT_IDS.put(R.layout.item_search_availability, 99);
        // Index 100 is the last one in group 1, since (100 - 1) / 50 = 1 in integer division.
        LAYOUT_IDS.put(R.layout.item_search_card, 100);
        // Index 101 starts group 2, since (101 - 1) / 50 = 2, so every index from here to 136 is
        // resolved by getBindingForTag rather than by an inline switch in getDataBinder.
        LAYOUT_IDS.put(R.layout.item_search_categories_layout, 101);
        LAYOUT_IDS.put(R.layout.item_search_header, 102);
        LAYOUT_IDS.put(R.layout.item_section_divider, 103);
        LAYOUT_IDS.put(R.layout.item_section_divider_margins, 104);
        LAYOUT_IDS.put(R.layout.item_section_header, 105);
        LAYOUT_IDS.put(R.layout.item_settings_header_layout, 106);
        LAYOUT_IDS.put(R.layout.item_settings_logout_button, 107);
        LAYOUT_IDS.put(R.layout.item_settings_row_layout, 108);
        LAYOUT_IDS.put(R.layout.item_settings_user_card_layout, 109);
        LAYOUT_IDS.put(R.layout.item_shelves_section_header_layout, 110);
        LAYOUT_IDS.put(R.layout.item_subsection_header, 111);
        LAYOUT_IDS.put(R.layout.item_suggestion_row, 112);
        LAYOUT_IDS.put(R.layout.item_switch_accounts_layout, 113);
        LAYOUT_IDS.put(R.layout.item_switch_search_type_layout, 114);
        LAYOUT_IDS.put(R.layout.item_switch_user_layout, 115);
        LAYOUT_IDS.put(R.layout.item_web_content, 116);
        LAYOUT_IDS.put(R.layout.loading_borrowing, 117);
        LAYOUT_IDS.put(R.layout.loading_home_layout, 118);
        LAYOUT_IDS.put(R.layout.loading_library_message_layout, 119);
        LAYOUT_IDS.put(R.layout.loading_location_layout, 120);
        LAYOUT_IDS.put(R.layout.loading_my_shelves_shimmering_layout, 121);
        LAYOUT_IDS.put(R.layout.loading_preferred_location_layout, 122);
        LAYOUT_IDS.put(R.layout.loading_progress_overlay, 123);
        LAYOUT_IDS.put(R.layout.loading_web_content, 124);
        LAYOUT_IDS.put(R.layout.location_detail_custom_url_link_layout, 125);
        LAYOUT_IDS.put(R.layout.location_detail_main_content_layout, 126);
        LAYOUT_IDS.put(R.layout.location_disabled_layout, 127);
        LAYOUT_IDS.put(R.layout.locations_main_content_layout, 128);
        // Index 129 is built as RatingCommentBinding, which does not follow the layout name
        // rate_comment_sheet_layout.
        LAYOUT_IDS.put(R.layout.rate_comment_sheet_layout, 129);
        LAYOUT_IDS.put(R.layout.rate_sheet_layout, 130);
        LAYOUT_IDS.put(R.layout.result_filter_layout, 131);
        LAYOUT_IDS.put(R.layout.search_main_content_layout, 132);
        LAYOUT_IDS.put(R.layout.search_pagination_controls, 133);
        LAYOUT_IDS.put(R.layout.search_suggestions_content_layout, 134);
        LAYOUT_IDS.put(R.layout.shared_empty_error_layout, 135);
        // 136 is the highest index, and (136 - 1) / 50 = 2. New indices 137 to 150 would still
        // reach getBindingForTag but need a case there, or its default returns null. Index 151
        // would produce group 3, for which getDataBinder has no branch, so it would end at its
        // final return null.
        LAYOUT_IDS.put(R.layout.switch_user_layout, 136);
    }

    /**
     * Handles indices 101 to 136, the third block of getDataBinder, with one case per index. Each
     * case compares the tag with a single "layout/<name>_0" string. A match constructs that
     * layout's binding from the given component and view; any other value throws
     * IllegalArgumentException, including a "layout-land/" tag, because none of these layouts has
     * a landscape form. The equality is tested on the constant string, so a tag that is not a
     * String, or a null tag, never matches and also ends in the exception.
     */
    public static ViewDataBinding getBindingForTag(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        switch (layoutId) {
            // The comparison is exact and case-sensitive, so
            // "layout/item_search_categories_layout_1" or a string with extra whitespace is
            // rejected just like an unrelated tag.
            case 101:
                if ("layout/item_search_categories_layout_0".equals(tag)) {
                    return new ItemSearchCategoriesLayoutBinding(bindingComponent, view);
                }
                // The exception message joins the fixed text and the tag that was received.
                throw new IllegalArgumentException("The tag for item_search_categories_layout is invalid. Received: " + tag);
            // This case and every later one follow the same accept-or-throw pattern as case 101.
            // Only the expected tag string and the binding class change from case to case.
            case 102:
                if ("layout/item_search_header_0".equals(tag)) {
                    return new ItemSearchHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_search_header is invalid. Received: " + tag);
            case 103:
                if ("layout/item_section_divider_0".equals(tag)) {
                    return new ItemSectionDividerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_section_divider is invalid. Received: " + tag);
            case 104:
                if ("layout/item_section_divider_margins_0".equals(tag)) {
                    return new ItemSectionDividerMarginsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_section_divider_margins is invalid. Received: " + tag);
            case 105:
                if ("layout/item_section_header_0".equals(tag)) {
                    return new ItemSectionHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_section_header is invalid. Received: " + tag);
            case 106:
                if ("layout/item_settings_header_layout_0".equals(tag)) {
                    return new ItemSettingsHeaderLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_settings_header_layout is invalid. Received: " + tag);
            case 107:
                if ("layout/item_settings_logout_button_0".equals(tag)) {
                    return new ItemSettingsLogoutButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_settings_logout_button is invalid. Received: " + tag);
            // Case 108 builds ItemSettingsRowLayoutBinding, which is imported from the databinding
            // package rather than app.databinding; the mapper only relies on it being a
            // ViewDataBinding with a (DataBindingComponent, View) constructor.
            case 108:
                if ("layout/item_settings_row_layout_0".equals(tag)) {
                    return new ItemSettingsRowLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_settings_row_layout is invalid. Received: " + tag);
            case 109:
                if ("layout/item_settings_user_card_layout_0".equals(tag)) {
                    return new ItemSettingsUserCardLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_settings_user_card_layout is invalid. Received: " + tag);
            case 110:
                if ("layout/item_shelves_section_header_layout_0".equals(tag)) {
                    return new ItemShelvesSectionHeaderLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shelves_section_header_layout is invalid. Received: " + tag);
            case 111:
                if ("layout/item_subsection_header_0".equals(tag)) {
                    return new ItemSubsectionHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_subsection_header is invalid. Received: " + tag);
            case 112:
                if ("layout/item_suggestion_row_0".equals(tag)) {
                    return new ItemSuggestionRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_suggestion_row is invalid. Received: " + tag);
            case 113:
                if ("layout/item_switch_accounts_layout_0".equals(tag)) {
                    return new ItemSwitchAccountsLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_switch_accounts_layout is invalid. Received: " + tag);
            case 114:
                if ("layout/item_switch_search_type_layout_0".equals(tag)) {
                    return new ItemSwitchSearchTypeLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_switch_search_type_layout is invalid. Received: " + tag);
            case 115:
                if ("layout/item_switch_user_layout_0".equals(tag)) {
                    return new ItemSwitchUserLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_switch_user_layout is invalid. Received: " + tag);
            case 116:
                if ("layout/item_web_content_0".equals(tag)) {
                    return new ItemWebContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_web_content is invalid. Received: " + tag);
            // Indices 117 to 124 cover the loading layouts. Like the other cases in this method,
            // each accepts exactly one tag.
            case 117:
                if ("layout/loading_borrowing_0".equals(tag)) {
                    return new LoadingBorrowingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for loading_borrowing is invalid. Received: " + tag);
            case 118:
                if ("layout/loading_home_layout_0".equals(tag)) {
                    return new LoadingHomeLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for loading_home_layout is invalid. Received: " + tag);
            case 119:
                if ("layout/loading_library_message_layout_0".equals(tag)) {
                    return new LoadingLibraryMessageLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for loading_library_message_layout is invalid. Received: " + tag);
            case 120:
                if ("layout/loading_location_layout_0".equals(tag)) {
                    return new LoadingLocationLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for loading_location_layout is invalid. Received: " + tag);
            case 121:
                if ("layout/loading_my_shelves_shimmering_layout_0".equals(tag)) {
                    return new LoadingMyShelvesShimmeringLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for loading_my_shelves_shimmering_layout is invalid. Received: " + tag);
            case 122:
                if ("layout/loading_preferred_location_layout_0".equals(tag)) {
                    return new LoadingPreferredLocationLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for loading_preferred_location_layout is invalid. Received: " + tag);
            case 123:
                if ("layout/loading_progress_overlay_0".equals(tag)) {
                    return new LoadingProgressOverlayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for loading_progress_overlay is invalid. Received: " + tag);
            case 124:
                if ("layout/loading_web_content_0".equals(tag)) {
                    return new LoadingWebContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for loading_web_content is invalid. Received: " + tag);
            case 125:
                if ("layout/location_detail_custom_url_link_layout_0".equals(tag)) {
                    return new LocationDetailCustomUrlLinkLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for location_detail_custom_url_link_layout is invalid. Received: " + tag);
            case 126:
                if ("layout/location_detail_main_content_layout_0".equals(tag)) {
                    return new LocationDetailMainContentLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for location_detail_main_content_layout is invalid. Received: " + tag);
            case 127:
                if ("layout/location_disabled_layout_0".equals(tag)) {
                    return new LocationDisabledLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for location_disabled_layout is invalid. Received: " + tag);
            case 128:
                if ("layout/locations_main_content_layout_0".equals(tag)) {
                    return new LocationsMainContentLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for locations_main_content_layout is invalid. Received: " + tag);
            // The error text names the layout, rate_comment_sheet_layout, while the object built
            // on a match is RatingCommentBinding, so a failure message cannot be matched to the
            // binding by name alone.
            case 129:
                if ("layout/rate_comment_sheet_layout_0".equals(tag)) {
                    return new RatingCommentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for rate_comment_sheet_layout is invalid. Received: " + tag);
            case 130:
                if ("layout/rate_sheet_layout_0".equals(tag)) {
                    return new RateSheetLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for rate_sheet_layout is invalid. Received: " + tag);
            case 131:
                if ("layout/result_filter_layout_0".equals(tag)) {
                    return new ResultFilterLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for result_filter_layout is invalid. Received: " + tag);
            case 132:
                if ("layout/search_main_content_layout_0".equals(tag)) {
                    return new SearchMainContentLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_main_content_layout is invalid. Received: " + tag);
            case 133:
                if ("layout/search_pagination_controls_0".equals(tag)) {
                    return new SearchPaginationControlsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_pagination_controls is invalid. Received: " + tag);
            case 134:
                if ("layout/search_suggestions_content_layout_0".equals(tag)) {
                    return new SearchSuggestionsContentLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_suggestions_content_layout is invalid. Received: " + tag);
            case 135:
                if ("layout/shared_empty_error_layout_0".equals(tag)) {
                    return new SharedEmptyErrorLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for shared_empty_error_layout is invalid. Received: " + tag);
            // Index 136 is the last case; its accepted tag is "layout/switch_user_layout_0", and
            // on a match the method returns SwitchUserLayoutBinding.
            case 136:
                if ("layout/switch_user_layout_0".equals(tag)) {
                    return new SwitchUserLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for switch_user_layout is invalid. Received: " + tag);
            // getDataBinder reaches this method only with indices 101 to 136. Any other value
            // reaches this default without the tag being examined, for example 50 or 137, and the
            // method then returns null rather than throwing.
            default:
                return null;
        }
    }

    /**
     * Returns a list whose single entry is a new mapper from the data binding library's base
     * adapters package, so the framework can consult that mapper alongside this one. A fresh list
     * and a fresh mapper are created on every call, and nothing here caches them.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The list's capacity of 1 matches the single dependency added on the next line.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Builds a binding for a single root view. The steps are: translate layoutId to an index
     * through LAYOUT_IDS; require a non-null tag on the view; choose a block by index; and let the
     * matching case verify the tag and construct the binding. A layout that is not in LAYOUT_IDS
     * yields null without the view being touched. A known layout with a missing or unexpected tag
     * throws instead of returning null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For a resource id absent from the table this yields 0, which is the only value that
        // fails the next test.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        ViewDataBinding viewDataBinding = null;
        // Only known layouts go on to the tag checks. For an unknown layout the method skips
        // straight to the final return null, so an untagged view with an unknown layout id causes
        // no exception.
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be handled here. A null tag raises
            // a plain RuntimeException, while a non-null but wrong tag raises
            // IllegalArgumentException from the case itself.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Bindings are dispatched in groups of 50 internal indices.
            int group = (localizedLayoutId - 1) / 50;
            // Worked example: index 23 gives (23 - 1) / 50 = 0 and lands here, index 67 gives 66 /
            // 50 = 1, and index 129 gives 128 / 50 = 2. The three if-blocks must stay aligned with
            // the block sizes and the case ranges below.
            if (group == 0) {
                switch (localizedLayoutId) {
                    // Cases 1 to 50 form one contiguous run, and each either assigns
                    // viewDataBinding and breaks, or throws.
                    case 1:
                        if (!"layout/activity_main_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                        }
                        // The tag checked above is activity_main's, but the object built is
                        // BottomNavBinding; changing either side alone would desynchronize layout
                        // and binding.
                        viewDataBinding = new BottomNavBinding(bindingComponent, view);
                        break;
                    case 2:
                        if (!"layout/activity_onboarding_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ActivityOnboardingBinding(bindingComponent, view);
                        break;
                    case 3:
                        if (!"layout/activity_registration_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ActivityRegistrationBinding(bindingComponent, view);
                        break;
                    case 4:
                        if (!"layout/activity_splash_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ActivitySplashBinding(bindingComponent, view);
                        break;
                    case 5:
                        if (!"layout/bib_action_item_layout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for bib_action_item_layout is invalid. Received: " + tag);
                        }
                        viewDataBinding = new BibActionItemLayoutBinding(bindingComponent, view);
                        break;
                    case 6:
                        if (!"layout/browse_categories_list_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for browse_categories_list is invalid. Received: " + tag);
                        }
                        viewDataBinding = new BrowseCategoriesListBinding(bindingComponent, view);
                        break;
                    case 7:
                        if (!"layout/checkout_progress_bar_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for checkout_progress_bar is invalid. Received: " + tag);
                        }
                        viewDataBinding = new CheckoutProgressBarBinding(bindingComponent, view);
                        break;
                    case 8:
                        // content_library_card accepts two tags. The landscape tag is tested first
                        // and, on a match, produces ContentLibraryCardLandBinding and leaves the
                        // switch at once.
                        if ("layout-land/content_library_card_0".equals(tag)) {
                            viewDataBinding = new ContentLibraryCardLandBinding(bindingComponent, view);
                            break;
                        }
                        // Any tag that was not the landscape one must be the portrait one.
                        // Otherwise this throws, so a third form of this layout would need another
                        // test before this line.
                        if (!"layout/content_library_card_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for content_library_card is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ContentLibraryCardBinding(bindingComponent, view);
                        break;
                    case 9:
                        if (!"layout/custom_empty_section_layout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for custom_empty_section_layout is invalid. Received: " + tag);
                        }
                        viewDataBinding = new CustomEmptySectionLayoutBinding(bindingComponent, view);
                        break;
                    case 10:
                        if (!"layout/custom_location_toolbar_layout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for custom_location_toolbar_layout is invalid. Received: " + tag);
                        }
                        viewDataBinding = new CustomLocationToolbarLayoutBinding(bindingComponent, view);
                        break;
                    case 11:
                        if (!"layout/custom_progress_layout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for custom_progress_layout is invalid. Received: " + tag);
                        }
                        viewDataBinding = new CustomProgressLayoutBinding(bindingComponent, view);
                        break;
                    case 12:
                        if (!"layout/custom_rate_list_row_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for custom_rate_list_row is invalid. Received: " + tag);
                        }
                        viewDataBinding = new CustomRateListRowBinding(bindingComponent, view);
                        break;
                    case 13:
                        if (!"layout/custom_screen_confirm_button_container_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for custom_screen_confirm_button_container is invalid. Received: " + tag);
                        }
                        viewDataBinding = new CustomScreenConfirmButtonContainerBinding(bindingComponent, view);
                        break;
                    case 14:
                        if (!"layout/custom_search_general_layout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for custom_search_general_layout is invalid. Received: " + tag);
                        }
                        // custom_search_general_layout is built as SearchBarBinding2, matching the
                        // name recorded against index 14.
                        viewDataBinding = new SearchBarBinding2(bindingComponent, view);
                        break;
                    case 15:
                        if (!"layout/custom_search_loading_layout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for custom_search_loading_layout is invalid. Received: " + tag);
                        }
                        viewDataBinding = new CustomSearchLoadingLayoutBinding(bindingComponent, view);
                        break;
                    case 16:
                        if (!"layout/events_location_section_layout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for events_location_section_layout is invalid. Received: " + tag);
                        }
                        viewDataBinding = new EventsLocationSectionLayoutBinding(bindingComponent, view);
                        break;
                    case 17:
                        if (!"layout/fragment_about_this_app_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_about_this_app is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentAboutThisAppBinding(bindingComponent, view);
                        break;
                    case 18:
                        if (!"layout/fragment_add_card_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_add_card is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentAddCardBinding(bindingComponent, view);
                        break;
                    case 19:
                        if (!"layout/fragment_app_version_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_app_version is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentAppVersionBinding(bindingComponent, view);
                        break;
                    case 20:
                        if (!"layout/fragment_barcode_scanner_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_barcode_scanner is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentBarcodeScannerBinding(bindingComponent, view);
                        break;
                    case 21:
                        if (!"layout/fragment_borrowing_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_borrowing is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentBorrowingBinding(bindingComponent, view);
                        break;
                    case 22:
                        // fragment_card tests its portrait tag first, the reverse of case 8.
                        // Because the two accepted strings differ, the order does not change which
                        // binding a given tag produces.
                        if ("layout/fragment_card_0".equals(tag)) {
                            viewDataBinding = new FragmentCardBinding(bindingComponent, view);
                            break;
                        }
                        // A tag that is neither fragment_card form throws here. The "layout-land/"
                        // match builds FragmentCardLandBinding.
                        if (!"layout-land/fragment_card_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentCardLandBinding(bindingComponent, view);
                        break;
                    case 23:
                        if (!"layout/fragment_checkout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentCheckoutBinding(bindingComponent, view);
                        break;
                    case 24:
                        if (!"layout/fragment_checkout_error_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_checkout_error is invalid. Received: " + tag);
                        }
                        // FragmentCheckoutErrorBinding comes from the databinding package, unlike
                        // most bindings, which come from app.databinding. The case only needs the
                        // (component, view) constructor.
                        viewDataBinding = new FragmentCheckoutErrorBinding(bindingComponent, view);
                        break;
                    case 25:
                        if (!"layout/fragment_checkout_error_detail_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_checkout_error_detail is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentCheckoutErrorDetailBinding(bindingComponent, view);
                        break;
                    case 26:
                        if (!"layout/fragment_checkout_help_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_checkout_help is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentCheckoutHelpBinding(bindingComponent, view);
                        break;
                    case 27:
                        if (!"layout/fragment_checkout_rfid_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_checkout_rfid is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentCheckoutRfidBinding(bindingComponent, view);
                        break;
                    case 28:
                        if (!"layout/fragment_checkout_success_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_checkout_success is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentCheckoutSuccessBinding(bindingComponent, view);
                        break;
                    case 29:
                        if (!"layout/fragment_customize_home_screen_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_customize_home_screen is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentCustomizeHomeScreenBinding(bindingComponent, view);
                        break;
                    case 30:
                        if (!"layout/fragment_decode_r_f_i_d_tag_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_decode_r_f_i_d_tag is invalid. Received: " + tag);
                        }
                        // The layout name fragment_decode_r_f_i_d_tag and its tag string must
                        // match character for character, underscores included, for this case to
                        // accept the view.
                        viewDataBinding = new FragmentDecodeRFIDTagBinding(bindingComponent, view);
                        break;
                    case 31:
                        if (!"layout/fragment_display_checked_out_items_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_display_checked_out_items is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentDisplayCheckedOutItemsBinding(bindingComponent, view);
                        break;
                    case 32:
                        if (!"layout/fragment_feedback_input_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_feedback_input is invalid. Received: " + tag);
                        }
                        // FragmentFeedbackInputBinding is another binding imported from the
                        // databinding package; the tag check above is the same as in the
                        // neighbouring cases.
                        viewDataBinding = new FragmentFeedbackInputBinding(bindingComponent, view);
                        break;
                    case 33:
                        if (!"layout/fragment_feedback_input_success_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_feedback_input_success is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentFeedbackInputSuccessBinding(bindingComponent, view);
                        break;
                    case 34:
                        if (!"layout/fragment_feedback_list_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_feedback_list is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentFeedbackListBinding(bindingComponent, view);
                        break;
                    case 35:
                        if (!"layout/fragment_filter_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentFilterBinding(bindingComponent, view);
                        break;
                    case 36:
                        if (!"layout/fragment_finish_checkout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_finish_checkout is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentFinishCheckoutBinding(bindingComponent, view);
                        break;
                    case 37:
                        if (!"layout/fragment_forgot_password_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentForgotPasswordBinding(bindingComponent, view);
                        break;
                    case 38:
                        if (!"layout/fragment_forgot_password_success_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_forgot_password_success is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentForgotPasswordSuccessBinding(bindingComponent, view);
                        break;
                    case 39:
                        if (!"layout/fragment_home_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentHomeBinding(bindingComponent, view);
                        break;
                    case 40:
                        // fragment_library_card tests the landscape tag first, the same order as
                        // case 8, and builds FragmentLibraryCardLandBinding on a match.
                        if ("layout-land/fragment_library_card_0".equals(tag)) {
                            viewDataBinding = new FragmentLibraryCardLandBinding(bindingComponent, view);
                            break;
                        }
                        // Only the portrait tag remains acceptable here, and any other value
                        // throws before a binding is constructed.
                        if (!"layout/fragment_library_card_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_library_card is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentLibraryCardBinding(bindingComponent, view);
                        break;
                    case 41:
                        if (!"layout/fragment_library_message_detail_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_library_message_detail is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentLibraryMessageDetailBinding(bindingComponent, view);
                        break;
                    case 42:
                        if (!"layout/fragment_library_message_list_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_library_message_list is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentLibraryMessageListBinding(bindingComponent, view);
                        break;
                    case 43:
                        if (!"layout/fragment_location_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentLocationBinding(bindingComponent, view);
                        break;
                    case 44:
                        if (!"layout/fragment_location_detail_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_location_detail is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentLocationDetailBinding(bindingComponent, view);
                        break;
                    case 45:
                        if (!"layout/fragment_locations_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_locations is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentLocationsBinding(bindingComponent, view);
                        break;
                    case 46:
                        // fragment_login tests the portrait tag first, like case 22, and builds
                        // FragmentLoginBinding on a match.
                        if ("layout/fragment_login_0".equals(tag)) {
                            viewDataBinding = new FragmentLoginBinding(bindingComponent, view);
                            break;
                        }
                        // The only remaining acceptable tag is the landscape one, which builds
                        // FragmentLoginLandBinding. Every other tag throws.
                        if (!"layout-land/fragment_login_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentLoginLandBinding(bindingComponent, view);
                        break;
                    case 47:
                        if (!"layout/fragment_manual_checkout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_manual_checkout is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentManualCheckoutBinding(bindingComponent, view);
                        break;
                    case 48:
                        if (!"layout/fragment_my_shelves_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_my_shelves is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentMyShelvesBinding(bindingComponent, view);
                        break;
                    case 49:
                        if (!"layout/fragment_no_library_card_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_no_library_card is invalid. Received: " + tag);
                        }
                        // fragment_no_library_card is built as FragmentSyreNoBinding; the tag test
                        // above still uses the layout name, not the class name.
                        viewDataBinding = new FragmentSyreNoBinding(bindingComponent, view);
                        break;
                    case 50:
                        if (!"layout/fragment_onboarding_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentOnboardingBinding(bindingComponent, view);
                        break;
                    default:
                        break;
                }
                // Returns the binding chosen by the group-0 switch. Each case from 1 to 50 has
                // either assigned it or thrown, so no further check follows.
                return viewDataBinding;
            }
            // Group 1 covers indices 51 to 100, which are the inputs for which (index - 1) / 50
            // equals 1.
            if (group == 1) {
                switch (localizedLayoutId) {
                    // Cases 51 to 100 follow the same pattern as group 0. None of them has a
                    // landscape form, so each accepts exactly one "layout/" tag.
                    case 51:
                        if (!"layout/fragment_onboarding_logo_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_onboarding_logo is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentOnboardingLogoBinding(bindingComponent, view);
                        break;
                    case 52:
                        if (!"layout/fragment_onboarding_text_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_onboarding_text is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentOnboardingTextBinding(bindingComponent, view);
                        break;
                    case 53:
                        if (!"layout/fragment_preferred_location_action_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_preferred_location_action is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentPreferredLocationActionBinding(bindingComponent, view);
                        break;
                    case 54:
                        if (!"layout/fragment_preferred_locations_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_preferred_locations is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentPreferredLocationsBinding(bindingComponent, view);
                        break;
                    case 55:
                        if (!"layout/fragment_rfid_checkout_error_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_rfid_checkout_error is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentRfidCheckoutErrorBinding(bindingComponent, view);
                        break;
                    case 56:
                        if (!"layout/fragment_saved_search_view_all_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_saved_search_view_all is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentSavedSearchViewAllBinding(bindingComponent, view);
                        break;
                    case 57:
                        if (!"layout/fragment_scan_tag_bottom_sheet_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_scan_tag_bottom_sheet is invalid. Received: " + tag);
                        }
                        // FragmentScanTagBottomSheetBinding is imported from the databinding
                        // package, unlike most bindings in this switch.
                        viewDataBinding = new FragmentScanTagBottomSheetBinding(bindingComponent, view);
                        break;
                    case 58:
                        if (!"layout/fragment_search_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentSearchBinding(bindingComponent, view);
                        break;
                    case 59:
                        if (!"layout/fragment_settings_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentSettingsBinding(bindingComponent, view);
                        break;
                    case 60:
                        if (!"layout/fragment_settings_webview_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_settings_webview is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentSettingsWebviewBinding(bindingComponent, view);
                        break;
                    case 61:
                        if (!"layout/fragment_unregister_account_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_unregister_account is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentUnregisterAccountBinding(bindingComponent, view);
                        break;
                    case 62:
                        if (!"layout/fragment_web_card_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_web_card is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentWebCardBinding(bindingComponent, view);
                        break;
                    case 63:
                        if (!"layout/fragment_web_content_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_web_content is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentWebContentBinding(bindingComponent, view);
                        break;
                    case 64:
                        if (!"layout/fragment_web_content_filter_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_web_content_filter is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentWebContentFilterBinding(bindingComponent, view);
                        break;
                    case 65:
                        if (!"layout/fragment_web_view_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
                        }
                        viewDataBinding = new FragmentWebViewBinding(bindingComponent, view);
                        break;
                    case 66:
                        if (!"layout/home_action_bar_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for home_action_bar is invalid. Received: " + tag);
                        }
                        viewDataBinding = new HomeActionBarBinding(bindingComponent, view);
                        break;
                    case 67:
                        if (!"layout/item_bib_layout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_bib_layout is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemBibLayoutBinding(bindingComponent, view);
                        break;
                    case 68:
                        if (!"layout/item_borrowing_header_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_borrowing_header is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemBorrowingHeaderBinding(bindingComponent, view);
                        break;
                    case 69:
                        if (!"layout/item_borrowing_status_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_borrowing_status is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemBorrowingStatusBinding(bindingComponent, view);
                        break;
                    case 70:
                        if (!"layout/item_carousel_layout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_carousel_layout is invalid. Received: " + tag);
                        }
                        // item_carousel_layout is built as CarouselBinding, as recorded against
                        // index 70.
                        viewDataBinding = new CarouselBinding(bindingComponent, view);
                        break;
                    case 71:
                        if (!"layout/item_checked_out_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_checked_out is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemCheckedOutBinding(bindingComponent, view);
                        break;
                    case 72:
                        if (!"layout/item_expandable_section_header_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_expandable_section_header is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemExpandableSectionHeaderBinding(bindingComponent, view);
                        break;
                    case 73:
                        if (!"layout/item_feedback_header_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_feedback_header is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemFeedbackHeaderBinding(bindingComponent, view);
                        break;
                    case 74:
                        if (!"layout/item_filter_capsule_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_filter_capsule is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemFilterCapsuleBinding(bindingComponent, view);
                        break;
                    case 75:
                        if (!"layout/item_filter_checkbox_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_filter_checkbox is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemFilterCheckboxBinding(bindingComponent, view);
                        break;
                    case 76:
                        if (!"layout/item_filter_link_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_filter_link is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemFilterLinkBinding(bindingComponent, view);
                        break;
                    case 77:
                        if (!"layout/item_filter_switch_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_filter_switch is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemFilterSwitchBinding(bindingComponent, view);
                        break;
                    case 78:
                        if (!"layout/item_home_screen_customization_layout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_home_screen_customization_layout is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemHomeScreenCustomizationLayoutBinding(bindingComponent, view);
                        break;
                    case 79:
                        if (!"layout/item_library_message_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_library_message is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemLibraryMessageBinding(bindingComponent, view);
                        break;
                    case 80:
                        if (!"layout/item_link_row_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_link_row is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemLinkRowBinding(bindingComponent, view);
                        break;
                    case 81:
                        if (!"layout/item_location_card_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_location_card is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemLocationCardBinding(bindingComponent, view);
                        break;
                    case 82:
                        if (!"layout/item_location_closures_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_location_closures is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemLocationClosuresBinding(bindingComponent, view);
                        break;
                    case 83:
                        if (!"layout/item_location_contact_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_location_contact is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemLocationContactBinding(bindingComponent, view);
                        break;
                    case 84:
                        if (!"layout/item_location_detail_heading_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_location_detail_heading is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemLocationDetailHeadingBinding(bindingComponent, view);
                        break;
                    case 85:
                        if (!"layout/item_location_hours_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_location_hours is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemLocationHoursBinding(bindingComponent, view);
                        break;
                    case 86:
                        if (!"layout/item_location_note_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_location_note is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemLocationNoteBinding(bindingComponent, view);
                        break;
                    case 87:
                        if (!"layout/item_location_other_layout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_location_other_layout is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemLocationOtherLayoutBinding(bindingComponent, view);
                        break;
                    case 88:
                        if (!"layout/item_location_plan_visit_header_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_location_plan_visit_header is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemLocationPlanVisitHeaderBinding(bindingComponent, view);
                        break;
                    case 89:
                        if (!"layout/item_location_today_hours_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_location_today_hours is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemLocationTodayHoursBinding(bindingComponent, view);
                        break;
                    case 90:
                        if (!"layout/item_my_shelves_layout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_my_shelves_layout is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemMyShelvesLayoutBinding(bindingComponent, view);
                        break;
                    case 91:
                        if (!"layout/item_option_row_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_option_row is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemOptionRowBinding(bindingComponent, view);
                        break;
                    case 92:
                        if (!"layout/item_pagination_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_pagination is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemPaginationBinding(bindingComponent, view);
                        break;
                    case 93:
                        if (!"layout/item_result_layout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_result_layout is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemResultLayoutBinding(bindingComponent, view);
                        break;
                    case 94:
                        if (!"layout/item_saved_search_action_layout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_saved_search_action_layout is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemSavedSearchActionLayoutBinding(bindingComponent, view);
                        break;
                    case 95:
                        if (!"layout/item_saved_search_header_layout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_saved_search_header_layout is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemSavedSearchHeaderLayoutBinding(bindingComponent, view);
                        break;
                    case 96:
                        if (!"layout/item_saved_search_item_action_layout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_saved_search_item_action_layout is invalid. Received: " + tag);
                        }
                        // item_saved_search_item_action_layout is built as
                        // SavedSearchActionsBinding. Case 94, a few lines earlier, handles the
                        // similarly named item_saved_search_action_layout with a different class.
                        viewDataBinding = new SavedSearchActionsBinding(bindingComponent, view);
                        break;
                    case 97:
                        if (!"layout/item_saved_search_layout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_saved_search_layout is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemSavedSearchLayoutBinding(bindingComponent, view);
                        break;
                    case 98:
                        if (!"layout/item_saved_search_sheet_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_saved_search_sheet is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemSavedSearchSheetBinding(bindingComponent, view);
                        break;
                    case 99:
                        if (!"layout/item_search_availability_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_search_availability is invalid. Received: " + tag);
                        }
                        viewDataBinding = new ItemSearchAvailabilityBinding(bindingComponent, view);
                        break;
                    case 100:
                        if (!"layout/item_search_card_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for item_search_card is invalid. Received: " + tag);
                        }
                        // Case 100 is the last inline case; the next index, 101, already belongs
                        // to getBindingForTag.
                        viewDataBinding = new ItemSearchCardBinding(bindingComponent, view);
                        break;
                    default:
                        break;
                }
                // Returns the binding chosen by the group-1 switch, on the same terms as group 0.
                return viewDataBinding;
            }
            // Indices 101 to 136 give group 2, and the view's tag, already checked for null, is
            // passed on unchanged.
            if (group == 2) {
                // The result of getBindingForTag is returned directly, whether it is a binding, an
                // exception, or null from its default.
                return getBindingForTag(bindingComponent, view, localizedLayoutId, tag);
            }
        }
        // Reached when LAYOUT_IDS does not contain layoutId, or when the index falls outside the
        // three handled groups. With the current maximum of 136, only the first situation can
        // occur.
        return null;
    }

    /**
     * Overload for layouts inflated into several root views. It performs only the tag check and,
     * when that passes, returns null for every layout id, so no binding in this mapper is built
     * from an array of views.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The length test comes first so that views[0] is read only when the array has an element;
        // an empty array returns null without checking anything. The LAYOUT_IDS test means an
        // untagged first view throws only when the layout is one this mapper knows.
        if (views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Every path that does not throw ends here with null, whatever layoutId was passed.
        return null;
    }

    /**
     * Returns the layout resource id for a root tag ("layout/<name>_0" or "layout-land/<name>_0"),
     * or 0 for a tag this mapper does not know.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0 at once, the same value used for an unknown tag, so callers cannot
        // tell the two cases apart.
        if (tag == null) {
            return 0;
        }
        // Both tags of a layout with a landscape form lead to the same resource id. For example,
        // "layout-land/fragment_login_0" and "layout/fragment_login_0" both give
        // R.layout.fragment_login, which LAYOUT_IDS turns into index 46; case 46 of getDataBinder
        // then picks the portrait or landscape binding from the tag.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        // The unboxing happens only for a found entry; a tag not in the map, such as
        // "layout/fragment_login_1", returns 0.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * The BR ids' names were not kept with this mapper; only BR._all (0) has a known name.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // Only 0 has a name here. Any other value, such as 3 or -1, returns null.
        return localId == 0 ? "_all" : null;
    }

    // The root tag of every layout in LAYOUT_IDS (both tags for the four with a landscape variant).
    private static class InnerLayoutIdLookup {
        /**
         * The initial capacity of 140 equals the entry count: 136 portrait tags plus 4 landscape
         * tags. With HashMap's default load factor, that capacity holds all entries without a
         * resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(140);

        static {
            // The four landscape tags come first, and each maps to the same resource id as its
            // portrait tag further down. The map is therefore not one-to-one from tags to distinct
            // resource ids.
            sKeys.put("layout-land/content_library_card_0", R.layout.content_library_card);
            sKeys.put("layout-land/fragment_card_0", R.layout.fragment_card);
            sKeys.put("layout-land/fragment_library_card_0", R.layout.fragment_library_card);
            sKeys.put("layout-land/fragment_login_0", R.layout.fragment_login);
            // The portrait tags follow in layout-name order, one per LAYOUT_IDS entry. A layout
            // added to LAYOUT_IDS without a tag here would still bind through getDataBinder, but
            // getLayoutId would return 0 for its tag.
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
            sKeys.put("layout/activity_registration_0", R.layout.activity_registration);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/bib_action_item_layout_0", R.layout.bib_action_item_layout);
            sKeys.put("layout/browse_categories_list_0", R.layout.browse_categories_list);
            sKeys.put("layout/checkout_progress_bar_0", R.layout.checkout_progress_bar);
            // This is the portrait partner of the content_library_card landscape entry above, and
            // both values are R.layout.content_library_card.
            sKeys.put("layout/content_library_card_0", R.layout.content_library_card);
            sKeys.put("layout/custom_empty_section_layout_0", R.layout.custom_empty_section_layout);
            sKeys.put("layout/custom_location_toolbar_layout_0", R.layout.custom_location_toolbar_layout);
            sKeys.put("layout/custom_progress_layout_0", R.layout.custom_progress_layout);
            sKeys.put("layout/custom_rate_list_row_0", R.layout.custom_rate_list_row);
            sKeys.put("layout/custom_screen_confirm_button_container_0", R.layout.custom_screen_confirm_button_container);
            // This tag belongs to the layout that getDataBinder builds as SearchBarBinding2. The
            // map only records the resource id, not the binding class.
            sKeys.put("layout/custom_search_general_layout_0", R.layout.custom_search_general_layout);
            sKeys.put("layout/custom_search_loading_layout_0", R.layout.custom_search_loading_layout);
            sKeys.put("layout/events_location_section_layout_0", R.layout.events_location_section_layout);
            sKeys.put("layout/fragment_about_this_app_0", R.layout.fragment_about_this_app);
            sKeys.put("layout/fragment_add_card_0", R.layout.fragment_add_card);
            sKeys.put("layout/fragment_app_version_0", R.layout.fragment_app_version);
            sKeys.put("layout/fragment_barcode_scanner_0", R.layout.fragment_barcode_scanner);
            sKeys.put("layout/fragment_borrowing_0", R.layout.fragment_borrowing);
            // This is the portrait partner of "layout-land/fragment_card_0"; getLayoutId returns
            // R.layout.fragment_card for either.
            sKeys.put("layout/fragment_card_0", R.layout.fragment_card);
            sKeys.put("layout/fragment_checkout_0", R.layout.fragment_checkout);
            sKeys.put("layout/fragment_checkout_error_0", R.layout.fragment_checkout_error);
            sKeys.put("layout/fragment_checkout_error_detail_0", R.layout.fragment_checkout_error_detail);
            sKeys.put("layout/fragment_checkout_help_0", R.layout.fragment_checkout_help);
            sKeys.put("layout/fragment_checkout_rfid_0", R.layout.fragment_checkout_rfid);
            sKeys.put("layout/fragment_checkout_success_0", R.layout.fragment_checkout_success);
            sKeys.put("layout/fragment_customize_home_screen_0", R.layout.fragment_customize_home_screen);
            sKeys.put("layout/fragment_decode_r_f_i_d_tag_0", R.layout.fragment_decode_r_f_i_d_tag);
            sKeys.put("layout/fragment_display_checked_out_items_0", R.layout.fragment_display_checked_out_items);
            sKeys.put("layout/fragment_feedback_input_0", R.layout.fragment_feedback_input);
            sKeys.put("layout/fragment_feedback_input_success_0", R.layout.fragment_feedback_input_success);
            sKeys.put("layout/fragment_feedback_list_0", R.layout.fragment_feedback_list);
            sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
            sKeys.put("layout/fragment_finish_checkout_0", R.layout.fragment_finish_checkout);
            sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
            sKeys.put("layout/fragment_forgot_password_success_0", R.layout.fragment_forgot_password_success);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            // This is the portrait partner of "layout-land/fragment_library_card_0", and both map
            // to R.layout.fragment_library_card.
            sKeys.put("layout/fragment_library_card_0", R.layout.fragment_library_card);
            sKeys.put("layout/fragment_library_message_detail_0", R.layout.fragment_library_message_detail);
            sKeys.put("layout/fragment_library_message_list_0", R.layout.fragment_library_message_list);
            sKeys.put("layout/fragment_location_0", R.layout.fragment_location);
            sKeys.put("layout/fragment_location_detail_0", R.layout.fragment_location_detail);
            sKeys.put("layout/fragment_locations_0", R.layout.fragment_locations);
            // This is the portrait partner of "layout-land/fragment_login_0", which completes the
            // fourth pair of tags that share one resource id.
            sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
            sKeys.put("layout/fragment_manual_checkout_0", R.layout.fragment_manual_checkout);
            sKeys.put("layout/fragment_my_shelves_0", R.layout.fragment_my_shelves);
            sKeys.put("layout/fragment_no_library_card_0", R.layout.fragment_no_library_card);
            sKeys.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
            // From here on, the tags belong to layouts with indices 51 and above, though the map
            // itself has no notion of the three index groups.
            sKeys.put("layout/fragment_onboarding_logo_0", R.layout.fragment_onboarding_logo);
            sKeys.put("layout/fragment_onboarding_text_0", R.layout.fragment_onboarding_text);
            sKeys.put("layout/fragment_preferred_location_action_0", R.layout.fragment_preferred_location_action);
            sKeys.put("layout/fragment_preferred_locations_0", R.layout.fragment_preferred_locations);
            sKeys.put("layout/fragment_rfid_checkout_error_0", R.layout.fragment_rfid_checkout_error);
            sKeys.put("layout/fragment_saved_search_view_all_0", R.layout.fragment_saved_search_view_all);
            sKeys.put("layout/fragment_scan_tag_bottom_sheet_0", R.layout.fragment_scan_tag_bottom_sheet);
            sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/fragment_settings_webview_0", R.layout.fragment_settings_webview);
            sKeys.put("layout/fragment_unregister_account_0", R.layout.fragment_unregister_account);
            sKeys.put("layout/fragment_web_card_0", R.layout.fragment_web_card);
            sKeys.put("layout/fragment_web_content_0", R.layout.fragment_web_content);
            sKeys.put("layout/fragment_web_content_filter_0", R.layout.fragment_web_content_filter);
            sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
            sKeys.put("layout/home_action_bar_0", R.layout.home_action_bar);
            sKeys.put("layout/item_bib_layout_0", R.layout.item_bib_layout);
            sKeys.put("layout/item_borrowing_header_0", R.layout.item_borrowing_header);
            sKeys.put("layout/item_borrowing_status_0", R.layout.item_borrowing_status);
            sKeys.put("layout/item_carousel_layout_0", R.layout.item_carousel_layout);
            sKeys.put("layout/item_checked_out_0", R.layout.item_checked_out);
            sKeys.put("layout/item_expandable_section_header_0", R.layout.item_expandable_section_header);
            sKeys.put("layout/item_feedback_header_0", R.layout.item_feedback_header);
            sKeys.put("layout/item_filter_capsule_0", R.layout.item_filter_capsule);
            sKeys.put("layout/item_filter_checkbox_0", R.layout.item_filter_checkbox);
            sKeys.put("layout/item_filter_link_0", R.layout.item_filter_link);
            sKeys.put("layout/item_filter_switch_0", R.layout.item_filter_switch);
            sKeys.put("layout/item_home_screen_customization_layout_0", R.layout.item_home_screen_customization_layout);
            sKeys.put("layout/item_library_message_0", R.layout.item_library_message);
            sKeys.put("layout/item_link_row_0", R.layout.item_link_row);
            sKeys.put("layout/item_location_card_0", R.layout.item_location_card);
            sKeys.put("layout/item_location_closures_0", R.layout.item_location_closures);
            sKeys.put("layout/item_location_contact_0", R.layout.item_location_contact);
            sKeys.put("layout/item_location_detail_heading_0", R.layout.item_location_detail_heading);
            sKeys.put("layout/item_location_hours_0", R.layout.item_location_hours);
            sKeys.put("layout/item_location_note_0", R.layout.item_location_note);
            sKeys.put("layout/item_location_other_layout_0", R.layout.item_location_other_layout);
            sKeys.put("layout/item_location_plan_visit_header_0", R.layout.item_location_plan_visit_header);
            sKeys.put("layout/item_location_today_hours_0", R.layout.item_location_today_hours);
            sKeys.put("layout/item_my_shelves_layout_0", R.layout.item_my_shelves_layout);
            sKeys.put("layout/item_option_row_0", R.layout.item_option_row);
            sKeys.put("layout/item_pagination_0", R.layout.item_pagination);
            sKeys.put("layout/item_result_layout_0", R.layout.item_result_layout);
            sKeys.put("layout/item_saved_search_action_layout_0", R.layout.item_saved_search_action_layout);
            sKeys.put("layout/item_saved_search_header_layout_0", R.layout.item_saved_search_header_layout);
            sKeys.put("layout/item_saved_search_item_action_layout_0", R.layout.item_saved_search_item_action_layout);
            sKeys.put("layout/item_saved_search_layout_0", R.layout.item_saved_search_layout);
            sKeys.put("layout/item_saved_search_sheet_0", R.layout.item_saved_search_sheet);
            sKeys.put("layout/item_search_availability_0", R.layout.item_search_availability);
            sKeys.put("layout/item_search_card_0", R.layout.item_search_card);
            // item_search_categories_layout is the first layout whose binding comes from
            // getBindingForTag; its tag string here must equal the one tested in case 101 there.
            sKeys.put("layout/item_search_categories_layout_0", R.layout.item_search_categories_layout);
            sKeys.put("layout/item_search_header_0", R.layout.item_search_header);
            sKeys.put("layout/item_section_divider_0", R.layout.item_section_divider);
            sKeys.put("layout/item_section_divider_margins_0", R.layout.item_section_divider_margins);
            sKeys.put("layout/item_section_header_0", R.layout.item_section_header);
            sKeys.put("layout/item_settings_header_layout_0", R.layout.item_settings_header_layout);
            sKeys.put("layout/item_settings_logout_button_0", R.layout.item_settings_logout_button);
            sKeys.put("layout/item_settings_row_layout_0", R.layout.item_settings_row_layout);
            sKeys.put("layout/item_settings_user_card_layout_0", R.layout.item_settings_user_card_layout);
            sKeys.put("layout/item_shelves_section_header_layout_0", R.layout.item_shelves_section_header_layout);
            sKeys.put("layout/item_subsection_header_0", R.layout.item_subsection_header);
            sKeys.put("layout/item_suggestion_row_0", R.layout.item_suggestion_row);
            sKeys.put("layout/item_switch_accounts_layout_0", R.layout.item_switch_accounts_layout);
            sKeys.put("layout/item_switch_search_type_layout_0", R.layout.item_switch_search_type_layout);
            sKeys.put("layout/item_switch_user_layout_0", R.layout.item_switch_user_layout);
            sKeys.put("layout/item_web_content_0", R.layout.item_web_content);
            sKeys.put("layout/loading_borrowing_0", R.layout.loading_borrowing);
            sKeys.put("layout/loading_home_layout_0", R.layout.loading_home_layout);
            sKeys.put("layout/loading_library_message_layout_0", R.layout.loading_library_message_layout);
            sKeys.put("layout/loading_location_layout_0", R.layout.loading_location_layout);
            sKeys.put("layout/loading_my_shelves_shimmering_layout_0", R.layout.loading_my_shelves_shimmering_layout);
            sKeys.put("layout/loading_preferred_location_layout_0", R.layout.loading_preferred_location_layout);
            sKeys.put("layout/loading_progress_overlay_0", R.layout.loading_progress_overlay);
            sKeys.put("layout/loading_web_content_0", R.layout.loading_web_content);
            sKeys.put("layout/location_detail_custom_url_link_layout_0", R.layout.location_detail_custom_url_link_layout);
            sKeys.put("layout/location_detail_main_content_layout_0", R.layout.location_detail_main_content_layout);
            sKeys.put("layout/location_disabled_layout_0", R.layout.location_disabled_layout);
            sKeys.put("layout/locations_main_content_layout_0", R.layout.locations_main_content_layout);
            // This tag leads to R.layout.rate_comment_sheet_layout, the layout getBindingForTag
            // builds as RatingCommentBinding at index 129.
            sKeys.put("layout/rate_comment_sheet_layout_0", R.layout.rate_comment_sheet_layout);
            sKeys.put("layout/rate_sheet_layout_0", R.layout.rate_sheet_layout);
            sKeys.put("layout/result_filter_layout_0", R.layout.result_filter_layout);
            sKeys.put("layout/search_main_content_layout_0", R.layout.search_main_content_layout);
            sKeys.put("layout/search_pagination_controls_0", R.layout.search_pagination_controls);
            sKeys.put("layout/search_suggestions_content_layout_0", R.layout.search_suggestions_content_layout);
            sKeys.put("layout/shared_empty_error_layout_0", R.layout.shared_empty_error_layout);
            // This is the last entry and corresponds to index 136, the highest index in
            // LAYOUT_IDS.
            sKeys.put("layout/switch_user_layout_0", R.layout.switch_user_layout);
        }
    }
}
