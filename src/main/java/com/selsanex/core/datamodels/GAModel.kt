package com.selsanex.core.datamodels

/** The analytics client id the app made for itself (stored in "gaIds"). */
data class GAModel(val gaId: String?)
