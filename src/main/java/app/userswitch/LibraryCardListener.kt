/*
 * A callback for a picked library card; as a fun interface it accepts a lambda.
 */
package app.userswitch

import com.selsanex.database.entities.LibraryCard

fun interface LibraryCardListener {
    fun onCardSelected(libraryCard: LibraryCard)
}
