/*
 * Decides whether library features are available by combining three sources: library data kept in
 * UserPreferences, the device's NFC support from PackageManager, and Firebase Remote Config flags.
 * isEnabled switches on each LibraryFeature; cases based on library data fall back to a default
 * when that data or field is null, false for most and true for CUSTOM_LOCATION_URL. Cases that
 * read a remote flag call activate() before reading. getSearchCategoryModel parses a JSON remote
 * value with Gson and a private deserializer that turns CategoryType strings into constants.
 */
package app.features

import android.content.Context
import android.content.pm.PackageManager
import app.prefs.UserPreferences
import com.selsanex.core.datamodels.CategoryType
import com.selsanex.core.datamodels.CheckoutAccessPolicy
import com.selsanex.core.datamodels.CheckoutReadMethod
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.core.datamodels.Role
import com.selsanex.core.datamodels.SearchCategoryModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as e_2
import com.google.gson.GsonBuilder as j_2
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer as m_2
import com.google.gson.JsonElement as n_2
import java.lang.reflect.Type

class LibraryFeatureChecker(
    private val sharedPreferenceStorage: UserPreferences,
    private val context: Context,
    private val remoteConfig: e_2,
) : LibraryFeatures {

    /**
     * Nullable, so each case below reaches fields with ?. and supplies its own default.
     */
    private fun getLibraryInformation(): LibraryInformation? {
        return sharedPreferenceStorage.libraryGatewayData
    }

    override fun isEnabled(feature: LibraryFeature): Boolean {
        return when (feature) {
            LibraryFeature.CUSTOM_LOCATION_URL -> {
                // No stored data or a null flag counts as enabled here, unlike the other library
                // flags.
                getLibraryInformation()?.isCustomLocationUrlEnabled ?: true
            }

            LibraryFeature.PREFERRED_LOCATIONS_EDIT -> {
                val libraryInformation = getLibraryInformation()
                // Needs more than one branch and a home-branch pickup flag that is not true;
                // writing `true !=` makes a null flag allow editing. For example, 3 branches with
                // a null flag gives true, and 1 branch gives false whatever the flag is.
                libraryInformation?.branchList.orEmpty().size > 1 && true != getLibraryInformation()?.hasHomeBranchAsPickupLocation
            }

            LibraryFeature.PREFERRED_LOCATIONS_DISPLAY -> {
                // Unlike editing, display ignores the home-branch pickup flag.
                getLibraryInformation()?.branchList.orEmpty().size > 1
            }

            LibraryFeature.ACCOUNT_MESSAGES -> {
                getLibraryInformation()?.isAccountMessagesEnabled ?: false
            }

            LibraryFeature.BORROWING_HISTORY -> {
                getLibraryInformation()?.isBorrowingHistoryEnabled ?: false
            }

            LibraryFeature.INTERLIBRARY_LOANS -> {
                getLibraryInformation()?.isInterlibraryLoansEnabled ?: false
            }

            LibraryFeature.SUGGESTED_PURCHASES -> {
                getLibraryInformation()?.isSuggestedPurchasesEnabled ?: false
            }

            LibraryFeature.CHECKOUT -> {
                val readMethod = getLibraryInformation()?.checkout?.checkoutSettings?.itemReadMethod
                val policy = getLibraryInformation()?.checkout?.checkoutAccessPolicy

                // A null read method or a null policy gives false, so checkout stays off when no
                // checkout settings are stored.
                val method = readMethod == CheckoutReadMethod.BARCODE
                val access = when (policy) {
                    CheckoutAccessPolicy.DISABLED -> false
                    CheckoutAccessPolicy.ENABLED_FOR_ALL -> true
                    CheckoutAccessPolicy.ENABLED_FOR_ALL_RFID -> true
                    // Only the staff policy depends on the user, and it needs a LIBRARY_STAFF or
                    // LIBRARY_ADMIN role; null roles give false, and the else branch covers a null
                    // policy.
                    CheckoutAccessPolicy.ENABLED_FOR_STAFF -> sharedPreferenceStorage.currentUserRoles
                        ?.any { it == Role.LIBRARY_STAFF || it == Role.LIBRARY_ADMIN } ?: false

                    else -> false
                }
                method && access
            }

            LibraryFeature.RFID_CHECKOUT -> {
                val readMethod = getLibraryInformation()?.checkout?.checkoutSettings?.itemReadMethod
                val policy = getLibraryInformation()?.checkout?.checkoutAccessPolicy
                // Uses the same access rules as CHECKOUT, but it needs the RFID read method, so a
                // library can have at most one of CHECKOUT and RFID_CHECKOUT.
                val method = readMethod == CheckoutReadMethod.RFID
                val access = when (policy) {
                    CheckoutAccessPolicy.DISABLED -> false
                    CheckoutAccessPolicy.ENABLED_FOR_ALL -> true
                    CheckoutAccessPolicy.ENABLED_FOR_ALL_RFID -> true
                    CheckoutAccessPolicy.ENABLED_FOR_STAFF -> sharedPreferenceStorage.currentUserRoles
                        ?.any { it == Role.LIBRARY_STAFF || it == Role.LIBRARY_ADMIN } ?: false

                    else -> false
                }

                // RFID checkout also needs NFC hardware on the device, whatever the library's
                // settings are.
                val nfc = context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)
                method && access && nfc
            }

            LibraryFeature.HOME_SCREEN_LISTS_SWAP -> {
                // remoteConfig.activate() is called before every remote read in this class. Keep that
                // order when adding keys.
                remoteConfig.activate()
                // For flags read only from remote config, a parameter that was never set reads as
                // false, so the feature stays off until it is configured.
                remoteConfig.getBoolean(
                    RemoteFeatureKey.HOME_SCREEN_LIST_SWAP.key
                )
            }

            LibraryFeature.MULTIPLE_ACCOUNTS -> {
                getLibraryInformation()?.isMultipleAccountEnabled ?: false
            }

            LibraryFeature.EVENTS_SEARCH -> {
                remoteConfig.activate()
                // Events search needs both library support and the remote flag; either one alone
                // leaves it off.
                val isSupportedByLibrary = getLibraryInformation()?.isEventsEnabled ?: false
                val isEnabledRemotely = remoteConfig.getBoolean(
                    RemoteFeatureKey.SEARCH_EVENTS.key
                )
                isSupportedByLibrary && isEnabledRemotely
            }

            LibraryFeature.SAVED_SEARCH -> {
                remoteConfig.activate()
                remoteConfig.getBoolean(
                    RemoteFeatureKey.SAVED_SEARCHES.key
                )
            }

            LibraryFeature.ONLINE_RESOURCES -> {
                // The content type must appear in the library's webContentTypes; a null list or
                // null data gives false.
                getLibraryInformation()?.webContentTypes?.contains(ResourceType.ONLINE_RESOURCES.value)
                    ?: false
            }

            LibraryFeature.BLOG_POSTS -> {
                getLibraryInformation()?.webContentTypes?.contains(ResourceType.BLOGS.value)
                    ?: false
            }

            LibraryFeature.NEWS -> {
                getLibraryInformation()?.webContentTypes?.contains(ResourceType.NEWS.value)
                    ?: false
            }

            LibraryFeature.HOME_CUSTOMIZATION -> {
                remoteConfig.activate()
                remoteConfig.getBoolean(
                    RemoteFeatureKey.HOME_CUSTOMIZATION.key
                )
            }

            LibraryFeature.RATE_SHELVES -> {
                remoteConfig.activate()
                remoteConfig.getBoolean(
                    RemoteFeatureKey.RATE_SHELVES.key
                )
            }

            LibraryFeature.MULTI_ACCOUNT_FOR_SELF_CHECKOUT -> {
                remoteConfig.activate()
                remoteConfig.getBoolean(
                    RemoteFeatureKey.MULTI_ACCOUNT_FOR_SELF_CHECKOUT.key
                )
            }

            LibraryFeature.SEARCH_AND_BROWSE -> {
                remoteConfig.activate()
                remoteConfig.getBoolean(
                    RemoteFeatureKey.SEARCH_AND_BROWSE.key
                )
            }

            LibraryFeature.CONSORTIA_SUPPORT -> {
                remoteConfig.activate()
                remoteConfig.getBoolean(
                    RemoteFeatureKey.IS_CONSORTIA_SUPPORT_ENABLED.key
                )
            }
        }
    }

    /**
     * An unset parameter comes back from getString as an empty string, not null, so callers get a
     * pair of strings either way.
     */
    override fun getGa4KeyAndIv(): Pair<String, String> {
        remoteConfig.activate()
        val key =
            remoteConfig.getString(Ga4Setting.GA4_KEY.key)
        val iv = remoteConfig.getString(Ga4Setting.GA4_IV.key)
        return Pair(key, iv)
    }

    /**
     * Returns null only when the remote value is empty; malformed JSON makes Gson throw, and an
     * unknown category string throws IllegalArgumentException out of fromJson.
     */
    override fun getSearchCategoryModel(): SearchCategoryModel? {
        remoteConfig.activate()

        val searchCategoriesData = remoteConfig.getString(
            BrowseKey.SEARCH_CATEGORIES.key
        )

        if (searchCategoriesData.isEmpty()) {
            return null
        }
        // A new Gson instance is built on every call, so nothing is cached between reads.
        val gsonBuilder = j_2()
        val categoryTypeAdapter = CategoryTypeAdapter()
        // Register the category deserializer, matching the raw type only when the token type is the raw class
        gsonBuilder.registerTypeAdapter(CategoryType::class.java, categoryTypeAdapter)
        return gsonBuilder.create().fromJson(searchCategoriesData, SearchCategoryModel::class.java)
    }

    /**
     * Does a linear scan over CategoryType constants and returns the first whose value equals the
     * JSON string exactly, case included.
     */
    private class CategoryTypeAdapter : m_2<CategoryType> {
        override fun deserialize(json: n_2, typeOfT: Type?, context: JsonDeserializationContext?): CategoryType {
            val value = json.asString
            for (enum in CategoryType.values()) {
                if (enum.value == value) {
                    return enum
                }
            }
            // Reached when no constant matches; json.asString throws earlier for a JSON object or
            // array.
            throw IllegalArgumentException("Unknown tsp $value!")
        }
    }

}
