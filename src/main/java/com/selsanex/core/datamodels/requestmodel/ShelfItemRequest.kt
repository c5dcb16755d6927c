package com.selsanex.core.datamodels.requestmodel

/** Body of LibraryService.updateShelfItem; its fields come with shelves. */
class ShelfItemRequest
