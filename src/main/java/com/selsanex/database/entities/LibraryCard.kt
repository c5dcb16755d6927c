package com.selsanex.database.entities

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A library card the user signed in with (cards database). accountId is the user's id
 * (SessionData.currentUserID); active marks the card of the current session.
 */
@Parcelize
@Entity(tableName = "library_cards")
data class LibraryCard(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val accountId: Long,
    val libId: Long,
    val cardNumber: String,
    val username: String,
    val password: String,
    val name: String?,
    val expiryDate: Date?,
    var active: Boolean,
    val color: String?,
    val avatarUrl: String?,
    val sessionToken: String? = null
) : Parcelable {
    /** The card holder's name as shown (avatar initials, accessibility) and the avatar's colour. */
    val displayName: String? get() = name
    val avatarColor: String? get() = color
    /** The card whose session the app uses now (the switcher's signed-in row). */
    val isSignedIn: Boolean get() = active
}
