package com.selsanex.core.datamodels

/** The library's colours; primaryBrandColor is a "#RRGGBB" string. */
data class Branding(val primaryBrandColor: String?)
