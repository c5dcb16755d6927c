/*
 * Plain list of eleven material kinds, ending in the catch-all OTHER.
 */
package app.strings

enum class MaterialType {
  ACCESSIBLE,
  AUDIOBOOK,
  BOOK,
  CDDVD,
  EBOOK,
  GAME,
  MAGAZINEJOURNAL,
  MOVIE,
  MUSIC,
  EQUIPMENT,
  OTHER
}
