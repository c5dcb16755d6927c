package common

/**
 * Reads a byte written as eight binary digits ("00010100") as a number.
 */
fun String.binaryToInt(): Int = toInt(2)

/**
 * Joins character codes written in hex ("41", "42") into their text ("AB").
 */
fun List<String>.hexToAscii(): String = joinToString("") { it.toInt(16).toChar().toString() }

/**
 * For an ISO 28560-2 data set whose precursor has its offset bit set: the offset byte that
 * follows the precursor, the number of pad bytes the data set carries.
 */
fun List<String>.sizeOf(): Int = this[1].binaryToInt()
