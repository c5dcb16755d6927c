package com.selsanex.core.datamodels

/** Answer of the shelf calls (LibraryService.addShelf, deleteShelf, getTransactions …): the user's shelf entries. */
class BibShelfInfo(val shelves: ShelfIds?, val entities: BibShelfEntities?)

/** The user and the ids of the shelf entries the answer holds. */
class ShelfIds(val userId: Long?, val ids: List<Long>?)

/** Shelf entries keyed by user id, then by entry id. */
class BibShelfEntities(val shelves: Map<String, Map<String, ShelfItem>>?)
