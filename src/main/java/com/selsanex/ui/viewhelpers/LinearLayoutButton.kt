/*
 * Gives a LinearLayout the accessibility role of a button: it reports Button as its class name and
 * adds a click action to its node.
 */
package com.selsanex.ui.viewhelpers

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.LinearLayout

class LinearLayoutButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
   override fun getAccessibilityClassName(): CharSequence {
      return Button::class.java.name
   }

   override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
      super.onInitializeAccessibilityNodeInfo(info)
      // The action has no custom label, and a null node info leaves nothing to change.
      info?.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null))
   }
}
