/*
 * Display fields for one entry: a branch status paired with text, distance labels and a preference
 * flag.
 */
package com.selsanex.core.datamodels

data class Name(
    val title: String,
    val name: String,
    val availabilityStatus: Pair<BranchStatus?, String>,
    val distanceDisplayText: String?,
    val distanceAccessibilityLabel: String?,
    val isPreferred: Boolean,
    val preferenceDisplayText: String?,
)
