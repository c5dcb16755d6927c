package com.selsanex.core.datamodels

/** Answer of the shelf calls (LibraryService.addShelf, deleteShelf, getTransactions …); its fields come with shelves. */
class BibShelfInfo
