package formatting

/** The parts of a spoken description, in order, separated by ", ". */
fun List<String>.join(): String = joinToString(", ")
