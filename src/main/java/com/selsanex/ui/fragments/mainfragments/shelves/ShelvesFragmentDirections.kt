package com.selsanex.ui.fragments.mainfragments.shelves

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selsanex.sandiego.R

/** The shelves tab's own destinations: the account switch (profile dialog). */
object ShelvesFragmentDirections {
    fun actionNavShelvesToProfileDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_shelves_to_profile_dialog)
}
