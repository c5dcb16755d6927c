package app.features

import com.selsanex.core.datamodels.SearchCategoryModel

interface LibraryFeatures {
    fun getSearchCategoryModel(): SearchCategoryModel?
    fun isEnabled(feature: LibraryFeature): Boolean
    /**
     * The first value is the key and the second is the IV.
     */
    fun getGa4KeyAndIv(): Pair<String, String>
}
