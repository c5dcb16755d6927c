package app.types.model

/**
 * Starts empty; listSize only presizes capacity. Doubles as TypeArgumentListMarker.
 */
class ArgumentList(listSize: Int) : TypeArgumentListMarker, ArrayList<TypeArgumentMarker>(listSize)
