package app.features

import com.selsanex.core.datamodels.SearchCategoryModel

interface LibraryFeatures {
    fun getSearchCategoryModel(): SearchCategoryModel?
    fun isEnabled(feature: LibraryFeature): Boolean
    /**
     * The first value is the key and the second is the IV.
     */
    fun getGa4KeyAndIv(): Pair<String, String>

    /** The checkout screens show the account banner when several accounts may check out. */
    val showCheckoutBanner: Boolean get() = isEnabled(LibraryFeature.MULTI_ACCOUNT_FOR_SELF_CHECKOUT)
}
