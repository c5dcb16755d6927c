package app.ui.util

import com.selsanex.sandiego.R
import com.google.android.material.tabs.TabLayout

/**
 * Tab listener that switches a tab's text appearance between semibold and regular.
 */
internal class TabSelectionListener : TabLayout.OnTabSelectedListener {
  /**
   * Does nothing.
   */
  override fun onTabReselected(tab: TabLayout.Tab?) {}

  /**
   * Applies the semibold text appearance to the given tab, if present.
   *
   * @param tab The tab to style.
   */
  override fun onTabSelected(tab: TabLayout.Tab?) {
    // A null tab is skipped; onTabUnselected takes a non-null tab and needs no check.
    tab?.setTabTextAppearance(R.style.TextAppearance_App_Body2_Semibold)
  }

  /**
   * Applies the regular text appearance to the given tab.
   *
   * @param tab The tab to style.
   */
  override fun onTabUnselected(tab: TabLayout.Tab) {
    // Reverses onTabSelected by restoring the regular text appearance.
    tab.setTabTextAppearance(R.style.TextAppearance_App_Body2_Regular)
  }
}
