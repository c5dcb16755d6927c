/*
 * Holds the texts shown by the feedback-success screen. Each value is built lazily on first read
 * by a provider that receives this view model, so the provider can use repository and session.
 */
package com.selsanex.ui.fragments.feedback.input.success

import androidx.lifecycle.ViewModel
import app.features.Translator
import app.support.CheckoutRouter
import app.feedback.success.BrandColorProvider
import app.feedback.success.DoneButtonLabelProvider
import app.feedback.success.FinishSubtitleProvider
import app.feedback.success.FinishTitleProvider

class FeedbackInputSuccessViewModel(
    val repository: Translator,
    val session: CheckoutRouter,
) : ViewModel() {

    val titleText by lazy(FinishTitleProvider(this))
    val messageText by lazy(FinishSubtitleProvider(this))
    val doneText by lazy(DoneButtonLabelProvider(this))
    val shareText by lazy(BrandColorProvider(this))
}
