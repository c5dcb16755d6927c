package com.selsanex.core.datamodels

/** A row of the checked-out list: the item checked out (by camera, typed barcode or RFID). */
typealias CheckedOutDisplayItem = CheckedOutItem
