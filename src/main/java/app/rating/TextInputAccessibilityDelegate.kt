/*
 * Adjusts the accessibility node of a TextInputLayout after the default setup. The node's text
 * becomes the edit text, or empty when there is none. When the layout has a hint, the node's hint
 * text is cleared and it reports that it is showing the hint only while the field is empty.
 */
package app.rating

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.textfield.TextInputLayout

class TextInputAccessibilityDelegate(
    val layout: TextInputLayout
) : TextInputLayout.AccessibilityDelegate(layout) {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: androidx.core.view.accessibility.AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val text = layout.editText?.text
        val hint = layout.hint
        val hasText = !text.isNullOrEmpty()
        val hasHint = !hint.isNullOrEmpty()

        info.setText(if (hasText) text else "")
        if (hasHint) {
            // unwrap gives the platform AccessibilityNodeInfo, whose hintText and
            // isShowingHintText properties are set directly.
            info.unwrap().apply {
                hintText = ""
                // Inside this branch hasHint is true, so the value equals !hasText.
                isShowingHintText = !hasText && hasHint
            }
        }
    }
}
