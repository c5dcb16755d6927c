/*
 * Builds the texts for a paged result header: the current page title, its accessibility text, and
 * accessibility texts for the jump-to-first, previous and next buttons. The factory works out each
 * button text from the pagination's page and page count. It sets that text to null when the button
 * should not show, and the data class derives its visibility flags from those nulls.
 */
package app.search

import app.features.Translator
import app.features.format
import app.strings.LocaleProvider
import app.strings.SearchStringKey
import app.util.QuantityStrings
import com.selsanex.core.datamodels.Pagination

data class PaginationControls(
    val titleText: String,
    val titleContentDescription: String,
    val firstPageContentDescription: String?,
    val previousPageContentDescription: String?,
    val nextPageContentDescription: String?,
) {
    /**
     * A control is present exactly when its description is non-null, so the factory's null choices
     * decide which buttons appear.
     */
    val hasPreviousPage = previousPageContentDescription != null
    val hasNextPage = nextPageContentDescription != null
    val hasFirstPage = firstPageContentDescription != null
    /**
     * This is false only when the result has a single page: page 1 of 1 gets no first, previous or
     * next description.
     */
    val hasControls = hasPreviousPage || hasNextPage || hasFirstPage

    companion object {
        /** The web content screen's page texts (PaginationControlsFactory.formatWebCountString). */
        fun pageText(translator: Translator, localeProvider: LocaleProvider, key: SearchStringKey, count: Int) =
            PaginationControlsFactory.formatWebCountString(translator, localeProvider, key, count)
    }

    object PaginationControlsFactory {
        /**
         * For example, page 3 of 5 gives first (1), previous (2) and next (4). Page 2 of 2 gives
         * only previous, because first needs a page above 2 and next needs a page below the last.
         */
        fun create(
            pagination: Pagination,
            translator: Translator,
            localeProvider: LocaleProvider,
        ): PaginationControls {
            val currentPage = pagination.page
            val lastPage = pagination.pages
            return PaginationControls(
                titleText = formatCountString(
                    translator = translator,
                    localeProvider = localeProvider,
                    key = SearchStringKey.PAGE_COUNT,
                    count = currentPage,
                ),
                titleContentDescription = formatCountString(
                    translator = translator,
                    localeProvider = localeProvider,
                    key = SearchStringKey.PAGINATION_CURRENT_PAGE_ACCESSIBILITY_TEXT,
                    count = currentPage,
                ),
                firstPageContentDescription = formatCountString(
                    translator = translator,
                    localeProvider = localeProvider,
                    key = SearchStringKey.PAGINATION_NAVIGATION_ACTION_ACCESSIBILITY_TEXT,
                    count = 1,
                ).takeIf { currentPage > 2 },
                previousPageContentDescription = formatCountString(
                    translator = translator,
                    localeProvider = localeProvider,
                    key = SearchStringKey.PAGINATION_NAVIGATION_ACTION_ACCESSIBILITY_TEXT,
                    count = currentPage - 1,
                ).takeIf { currentPage > 1 },
                nextPageContentDescription = formatCountString(
                    translator = translator,
                    localeProvider = localeProvider,
                    key = SearchStringKey.PAGINATION_NAVIGATION_ACTION_ACCESSIBILITY_TEXT,
                    count = currentPage + 1,
                ).takeIf { currentPage < lastPage },
            )
        }

        /**
         * Formats the translated string for the key, filling its "count" placeholder with the
         * number formatted for the given locale.
         */
        fun formatCountString(
            translator: Translator,
            localeProvider: LocaleProvider,
            key: SearchStringKey,
            count: Int,
        ) = translator.format(
            key = key.key,
            arguments = hashMapOf("count" to QuantityStrings.formatNumber(count, localeProvider)),
        )

        /**
         * Builds the same text as formatCountString and is kept as the separate entry point that
         * the companion's pageText calls.
         */
        fun formatWebCountString(
            translator: Translator,
            localeProvider: LocaleProvider,
            key: SearchStringKey,
            count: Int,
        ) = translator.format(
            key = key.key,
            arguments = hashMapOf("count" to QuantityStrings.formatNumber(count, localeProvider)),
        )
    }
}
