/*
 * Maps material type names to drawable icons, falling back to a generic icon for unknown names.
 */
package app.ui.util

import app.strings.MaterialType
import com.selsanex.sandiego.R

object MaterialTypeIconMapper {

  /** A bib's format name (e.g. "EBOOK", "MAGAZINE_JOURNAL") to its icon. */
  fun iconResMap(format: String): Int =
    MaterialType.values().firstOrNull { it.name.equals(format.replace("_", ""), ignoreCase = true) }?.toIconRes() ?: R.drawable.ic_other

  /**
   * Types with no branch here, and format names that match no MaterialType, both get ic_other.
   */
  fun MaterialType.toIconRes() = when (this) {
    MaterialType.ACCESSIBLE -> R.drawable.ic_accessible
    MaterialType.AUDIOBOOK -> R.drawable.ic_audiobook
    MaterialType.BOOK -> R.drawable.ic_book
    MaterialType.CDDVD -> R.drawable.ic_cd_dvd
    MaterialType.EBOOK -> R.drawable.ic_ebook
    MaterialType.GAME -> R.drawable.ic_games
    // The format "MAGAZINE_JOURNAL" reaches this branch because iconResMap strips underscores and
    // ignores case before comparing it with enum names.
    MaterialType.MAGAZINEJOURNAL -> R.drawable.ic_magazines_journals
    MaterialType.MOVIE -> R.drawable.ic_movies
    MaterialType.MUSIC -> R.drawable.ic_music
    MaterialType.EQUIPMENT -> R.drawable.ic_equipment
    else -> R.drawable.ic_other
  }
}
