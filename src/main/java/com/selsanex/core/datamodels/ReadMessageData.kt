package com.selsanex.core.datamodels

import java.util.Date

/** A library message the user has read (stored in "readMessages"). */
data class ReadMessageData(val id: Long?, val updateTimeStamp: Date?, var readTimeStamp: Date?)
