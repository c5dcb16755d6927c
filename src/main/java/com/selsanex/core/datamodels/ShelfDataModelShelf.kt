package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The shelf of a ShelvesInfo answer; its fields come with shelves. */
@Parcelize
class ShelfDataModelShelf : Parcelable
