package app.prefs

import com.selsanex.core.datamodels.HomeCustomizationDataModel
import android.content.Context
import storage.ToggleState
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.strings.AccountExpirationPreference
import app.strings.LongPreference
import app.strings.PreferenceDelegate
import app.strings.PreferenceStringDelegate

/**
 * Every value lives in the encrypted "storedValues" file. The session values are written by
 * UserSessionManager after a login; resetAction clears them.
 */
class UserPreferences(
    private val context: Context
) {

    /**
     * Built eagerly at construction, while the file itself is opened lazily.
     */
    private val masterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    /**
     * Opened on first property access; its file name differs from the credential store's, so the
     * two never share entries.
     */
    private val encryptedPrefs = lazy {
        EncryptedSharedPreferences.create(
            context,
            "storedValues",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * resetAction sets this to 0, not null, like accountId.
     */
    var currentUserId by LongPreference(
        encryptedPrefs,
        "currentUserID"
    )

    var accountId by LongPreference(
        encryptedPrefs,
        "accountID"
    )

    var userType by PreferenceStringDelegate(
        encryptedPrefs,
        "userType"
    )

    var encodedId by PreferenceStringDelegate(
        encryptedPrefs,
        "encodedId"
    )

    var accountBarcode by PreferenceStringDelegate(
        encryptedPrefs,
        "accountBarcode"
    )

    /**
     * Unlike the other delegates here, no key name is passed.
     */
    var accountExpirationDate by AccountExpirationPreference(
        encryptedPrefs
    )

    var userDisplayName by PreferenceStringDelegate(
        encryptedPrefs,
        "userDisplayName"
    )

    var assignedColor by PreferenceStringDelegate(
        encryptedPrefs,
        "assignedColor"
    )

    /**
     * Not cleared by resetAction, so it outlives the account values.
     */
    var avatarUrl by PreferenceStringDelegate(
        encryptedPrefs,
        "avatarUrl"
    )

    /**
     * Also left untouched by resetAction.
     */
    var lastEngagementTime by LongPreference(
        encryptedPrefs,
        "lastEngagementTime"
    )

    var cookies by PreferenceDelegate(
        encryptedPrefs,
        "cookies",
        CookiesTypeToken()
    )

    /**
     * Survives resetAction, unlike the account fields listed there.
     */
    private var previousMultiAccountState by PreferenceDelegate(
        encryptedPrefs,
        "previousMultiAccountState",
        MultiAccountStateTypeToken()
    )

    var selectedLibraryIdentifier by PreferenceStringDelegate(
        encryptedPrefs,
        "selectedLibraryIdentifier"
    )

    /**
     * The names the splash screen and the DI component use for the library and its environment.
     */
    var siteId by PreferenceStringDelegate(encryptedPrefs, "selectedLibraryIdentifier")
    var environment by PreferenceDelegate(encryptedPrefs, "selectedEnvironment", EnvironmentTypeToken())

    var selectedEnvironment by PreferenceDelegate(
        encryptedPrefs,
        "selectedEnvironment",
        EnvironmentTypeToken()
    )
        private set

    /**
     * Kept by resetAction, like the library and environment values.
     */
    var readMessagesData by PreferenceDelegate(
        encryptedPrefs,
        "readMessages",
        ReadMessagesTypeToken()
    )

    /** The accounts that closed the home rating shelf. */
    var dismissedRatingShelfAccounts by PreferenceDelegate(encryptedPrefs, "dismissedRatingShelfAccounts", DisclaimerUsersTypeToken())
    val currentAccountId get() = accountId

    var preferredEventFilters by PreferenceDelegate(
        encryptedPrefs,
        "preferredEventFilters",
        EventFiltersTypeToken()
    )

    var preferredLocationIdentifiers by PreferenceDelegate(
        encryptedPrefs,
        "preferredLocationIdentifiers",
        LocationIdentifiersTypeToken()
    )

    var libraryGatewayData by PreferenceDelegate(
        encryptedPrefs,
        "libraryGatewayData",
        LibraryInformationTypeToken()
    )

    /** The same stored library information (SavedLocaleProvider and DashboardManagerImpl read it so). */
    val libraryGatewayData2 get() = libraryGatewayData

    /** The signed-in user's id (the web pages' "(userId)" placeholder reads it so). */
    val currentUserId2 get() = currentUserId

    /** The signed-in user's id (the rating comment dialog's requests read it so). */
    val userId get() = currentUserId

    var currentUserRoles by PreferenceDelegate(
        encryptedPrefs,
        "currentUserRoles",
        RolesTypeToken()
    )

    var currentUserPermissions by PreferenceDelegate(
        encryptedPrefs,
        "currentUserPermissions",
        PermissionsTypeToken()
    )

    /**
     * Left in place by resetAction.
     */
    var gaIds by PreferenceDelegate(
        encryptedPrefs,
        "gaIds",
        GaIdsTypeToken()
    )

    var homeCustomizationSettings by PreferenceDelegate(
        encryptedPrefs,
        "homeCustomizationSettings",
        HomeCustomizationTypeToken()
    )
        private set

    /** The stored home customization (Customize home screen reads it at start and saves it). */
    fun getHomeCustomizationSettings2() = homeCustomizationSettings

    fun saveHomeCustomizationSettings(sections: List<HomeCustomizationDataModel>) {
        homeCustomizationSettings = sections
    }

    /**
     * Cleared by resetAction; its Set type holds each user id once.
     */
    private var hiddenDisclaimerForUsersList by PreferenceDelegate(
        encryptedPrefs,
        "hiddenDisclaimerForUsersList",
        DisclaimerUsersTypeToken()
    )

    // Clears the signed-in account's values; library, environment and home settings are kept.
    val resetAction: () -> Unit = {
        accountId = 0
        currentUserId = 0
        userType = null
        currentUserRoles = null
        currentUserPermissions = null
        userDisplayName = null
        accountExpirationDate = null
        accountBarcode = null
        preferredEventFilters = null
        preferredLocationIdentifiers = null
        encodedId = null
        hiddenDisclaimerForUsersList = null
        cookies = null
    }

    /** Whether multiple accounts were on at the last start (SplashViewModel). */
    var multipleAccountsState: ToggleState?
        get() = multipleAccountsStateName?.let { ToggleState.valueOf(it) }
        set(value) { multipleAccountsStateName = value?.name }
    private var multipleAccountsStateName by PreferenceStringDelegate(encryptedPrefs, "multipleAccountsState")
}
