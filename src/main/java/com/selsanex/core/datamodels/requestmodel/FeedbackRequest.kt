package com.selsanex.core.datamodels.requestmodel

/**
 * Body of LibraryService.submitFeedback (built by FeedbackInputBinding): the chosen category, the
 * text, the app and device, the app's settings link, the chosen feeling's id, and a flag the app
 * always sends as false.
 */
data class FeedbackRequest(
    val category: String,
    val text: String,
    val userAgent: String,
    val osVersion: String,
    val deviceModel: String,
    val settingsLink: String,
    val feeling: String,
    val anonymous: Boolean
)
