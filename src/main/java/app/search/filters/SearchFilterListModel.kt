/*
 * Builds the search filter list adapter. The constructor registers one delegate per row kind,
 * keyed by its viewType, and wires in click handlers that resolve section ids through findCategory
 * before reporting ListRow values to the shared listener. buildFilterItems turns a flattened group
 * into checkbox rows, with labels that show counts and text from the strings source. The category
 * lookup map is built once, on first use.
 */
package app.search.filters

import adapters.MixedListAdapter as FilterItemDelegate
import app.features.Translator as StringsDataSource
import app.util.QuantityStrings
import app.listitems.CallbackItemDelegate
import app.listitems.PlainItemDelegate
import app.recycler.DelegatingAdapter as ListModel
import app.sectionlist.CheckBoxFilter
import app.sectionlist.SectionAdapter as SectionHeaderDelegate
import app.strings.FilterStrings
import app.strings.LocaleProvider
import com.selsanex.core.datamodels.SearchFilterCategory
import com.selsanex.core.datamodels.SearchFilterGroup
import com.selsanex.ui.fragments.mainfragments.search.filters.SearchFilterViewModel

internal class SearchFilterListModel(
    stringsDataSource: SearchFilterViewModel,
    val localeProvider: LocaleProvider,
    selectedFormatName: String,
    val trackedMaterialTypeCount: Int?,
    val trackedMaterialTypeIndex: Int?,
    listener: SelectionListener?
) : ListModel(mutableMapOf(
    SectionHeaderDelegate(selectedFormatName, HeaderClickHandler(listener), 0).let { kotlin.Pair(it.viewType, it) },
    FilterItemDelegate(FilterClickHandler(listener), 1).let { kotlin.Pair(it.viewType, it) },
    FilterItemDelegate(SectionClickHandler(listener), 4).let { kotlin.Pair(it.viewType, it) },
    CallbackItemDelegate(ChipClickHandler(listener), 5).let { kotlin.Pair(it.viewType, it) },
    PlainItemDelegate(2).let { kotlin.Pair(it.viewType, it) },
    CallbackItemDelegate(1).let { kotlin.Pair(it.viewType, it) }
)) {
    // Holds the view model under its Translator-typed alias so that buildFilterItems can fetch the
    // preferred label.
    val stringsDataSource: StringsDataSource = stringsDataSource

    val sections = LinkedHashMap<String, kotlin.Any>()

    fun buildFilterItems(group: SearchFilterGroup.FlattenedGroup, disabled: Boolean): kotlin.collections.ArrayList<CheckBoxFilter> {
        val filters = group.filters
        // Presizes the list to the filter count when filters is a Collection; otherwise it starts
        // with room for 10.
        val items = ArrayList<CheckBoxFilter>(if (filters is Collection<*>) filters.size else 10)
        for (filter in filters) {
            // Sort options show only their name, other filters also show their result count
            val title = if (group.category == SearchFilterCategory.SORT_BY) filter.name
                else "${filter.name} (${QuantityStrings.formatCount(filter.count, localeProvider)})"
            // Preferred text is fetched only for preferred filters and is null otherwise. Rows are
            // enabled unless disabled is set, and the sort flag is true only for SORT_BY groups.
            // The category.key passed first is the same key that categoryByKey is indexed by.
            items.add(CheckBoxFilter(group.category.key, filter.id, title, if (filter.isPreferred) this.stringsDataSource.getStringOrPlaceholder(FilterStrings.PREFERRED.key) else null, filter.isPreferred, filter.isSelected, !disabled, group.category == SearchFilterCategory.SORT_BY, trackedMaterialTypeCount, trackedMaterialTypeIndex))
        }
        return items
    }

    // Builds the key-to-category map from all SearchFilterCategory values. If two categories
    // shared a key, associateBy would keep the last one.
    object CategoryByKeyFactory : Function0<Map<String, SearchFilterCategory>> {
        override fun invoke(): Map<String, SearchFilterCategory> =
            SearchFilterCategory.values().associateBy { it.key }
    }

    companion object SectionCategories {

        // Filter categories indexed by their section key
        val categoryByKey by lazy(CategoryByKeyFactory)

        /**
         * Returns null for an unknown key, and every click handler treats that as a reason to
         * ignore the click.
         */
        fun findCategory(sectionId: String): SearchFilterCategory? = categoryByKey.get(sectionId)
    }

    fun interface SelectionListener {
        fun onItemSelected(item: ListRow): kotlin.Unit
    }

    sealed class ListRow {

        data class Filter(val id: String, val category: SearchFilterCategory) : ListRow()

        data class Header(val category: SearchFilterCategory) : ListRow()
    }
}
