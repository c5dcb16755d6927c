package talroto

/**
 * A row of the link list: its title (also its content description) and the link it opens.
 */
interface LinkItem {
    fun title(): String

    fun link(): String
}
