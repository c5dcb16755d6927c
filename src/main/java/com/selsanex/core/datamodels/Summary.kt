package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The summary of a ShelvesInfo answer: the user's shelves with their counts (absent from rating answers). */
@Parcelize
class Summary(val shelves: List<Shelve>?) : Parcelable
