package com.selsanex.core.datamodels

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * A library message as the message screens show it; read state, relative time and spoken
 * description are filled in by the list.
 */
@Parcelize
data class SystemMessageData(
    val id: Long?,
    val title: String?,
    val source: String?,
    val message: String?,
    val updatedDateTime: Date?,
    var isMessageRead: Boolean? = null,
    var timeStampText: String? = null,
    var contentDescription: String? = null
) : Parcelable
