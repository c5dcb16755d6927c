package navigation

import javax.inject.Inject

/**
 * The navigation helper DI gives the library card screen; the screen navigates with its own
 * navigation controller, so it calls nothing on it.
 */
class NavigationHelper @Inject constructor()
