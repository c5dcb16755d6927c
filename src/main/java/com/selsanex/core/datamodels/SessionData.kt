/*
 * Holds the current user's session details and turns them into a LibraryCard record for storage.
 * The companion object builds an empty session with zero ids, empty role and permission lists, and
 * null or blank optional fields.
 */
package com.selsanex.core.datamodels

import com.selsanex.database.entities.LibraryCard

import app.strings.BrandColor

data class SessionData(
    val currentUserID: Long,
    val preferredAccount: Account,
    val staff: Boolean?,
    val userDisplayName: String,
    val currentUserRoles: List<Role>,
    val currentUserPermissions: List<Permission>,
    val avatarUrl: String?,
    val encodedId: String?,
    val cookies: List<String>?
) {
    /**
     * A missing libId becomes 0 and a missing barcode becomes an empty card number. The remember
     * flag is stored as active, and the brand colour is stored by its value.
     */
    fun toUser(username: String, password: String, remember: Boolean, color: BrandColor): LibraryCard {
        return LibraryCard(
            0,
            currentUserID,
            libId = preferredAccount.libId ?: 0L,
            cardNumber = preferredAccount.barcode.orEmpty(),
            username = username,
            password = password,
            name = userDisplayName,
            expiryDate = preferredAccount.expiryDate,
            active = remember,
            color = color.value,
            avatarUrl = avatarUrl
        )
    }

    companion object {
        /**
         * Gives an Account with id 0 and null other fields. avatarUrl is set to "" rather than
         * null, while staff, encodedId and cookies are null.
         */
        fun initializeEmptySession(): SessionData {
            return SessionData(
                0,
                Account(0L, null, null, null, null),
                null,
                "",
                emptyList(),
                emptyList(),
                "",
                null,
                null
            )
        }
    }

}
