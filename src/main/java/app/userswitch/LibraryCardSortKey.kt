package app.userswitch

import com.selsanex.database.entities.LibraryCard

/** The card lists' order (the comparators sort it descending): the active card first. */
internal val LibraryCard.sortKey: Boolean get() = active
