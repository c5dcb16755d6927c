package com.selsanex.core.datamodels.requestmodel

/** Body of LibraryService.addComment: the title, the commenting user and the text. */
data class CommentRequest(val metadataId: String, val userId: String, val comment: String?)
