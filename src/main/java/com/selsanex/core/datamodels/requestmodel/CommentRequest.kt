package com.selsanex.core.datamodels.requestmodel

/** Body of LibraryService.addComment; its fields come with ratings. */
class CommentRequest
