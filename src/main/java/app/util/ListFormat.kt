package app.util

import formatting.join

/** Texts read out one after the other: "Events, 3". */
fun List<String>.format(): String = join()
