package shelfactions

/** What a shelf tap does with the title: put it on the shelf, move it there, or take it off. */
enum class ShelfAction { ADD, UPDATE, DELETE }
