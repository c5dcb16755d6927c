/*
 * Builds the shared analytics log prefix from one Unicode code point.
 */
@file:JvmName("UtilityKt")

package com.bc.analytics.helpers

fun getAnalyticsEmoji(): String {
    return String(Character.toChars(0x1F4CA))
}
