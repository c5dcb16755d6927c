package app.search

/** Where the search screen's current results came from; NONE until a search runs. */
enum class SearchOrigin { NONE }
