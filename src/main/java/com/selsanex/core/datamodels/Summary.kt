package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The summary of a ShelvesInfo answer; its fields come with shelves. */
@Parcelize
class Summary : Parcelable
