/*
 * Lays out children as a RelativeLayout while reporting itself to accessibility services as a
 * Button with a click action, so screen readers announce and activate it as one.
 */
package com.selsanex.ui.viewhelpers

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.RelativeLayout

class RelativeLayoutButton : RelativeLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        info?.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null))
    }
}
