package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The filter choices sent with a search: each field id with whether it is on. */
@Parcelize
data class SearchFilterPreferences(val fields: List<SearchFilterFieldPreference>) : Parcelable {
    companion object {
        /** The chosen filters of [groups], each on. */
        fun from(groups: List<SearchFilterGroup>) = SearchFilterPreferences(
            groups.flatMap { group -> group.filters.filter { it.isSelected }.map { SearchFilterFieldPreference(it.id, true) } })

        /** The chosen filters of [model] (the sort is sent apart). */
        @JvmStatic
        fun from(model: SearchFilterDataModel) = from(model.groups.filterNot { (it as? SearchFilterGroup.FlattenedGroup)?.category == SearchFilterCategory.SORT_BY })
    }
}

@Parcelize
data class SearchFilterFieldPreference(val id: String, val value: Boolean) : Parcelable
