package com.selsanex.ui.viewhelpers.accessibilityroles

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Provides accessibility of a button and should only be used when you need the layout functions of a
 * ConstraintLayout element, but also want to identify it to the screen reader as a button element
 */
class ConstraintLayoutButton : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Screen readers announce the role from this class name, so the layout is read as a button.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Advertising the click action lets accessibility users activate the whole layout.
        info?.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null))
    }
}
