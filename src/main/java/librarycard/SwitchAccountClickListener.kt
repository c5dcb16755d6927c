/*
 * Callbacks for the outcome of a switch-account prompt: confirmed or cancelled.
 */
package librarycard

interface SwitchAccountClickListener {
    fun onSwitchAccountConfirmed()
    fun onSwitchAccountCancelled()
}
