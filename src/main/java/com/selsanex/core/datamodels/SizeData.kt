/*
 * Parcelable holder that pairs an optional key with an optional url.
 */
package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SizeData(
    val key: String?,
    val url: String?,
) : Parcelable
