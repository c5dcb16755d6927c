package com.selsanex.core.datamodels.requestmodel

/** Body of LibraryService.submitFeedback; its fields come with feedback. */
class FeedbackRequest
