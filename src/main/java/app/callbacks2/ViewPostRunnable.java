package app.callbacks2;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * An action posted to a view, picked by kind. Kind 15 (SearchFragmentObserver: the results of a
 * submitted query are in) moves the screen reader's focus to the results.
 */
public final class ViewPostRunnable implements Runnable {
    public final View view;
    public final int kind;
    public final Object owner;

    public ViewPostRunnable(View view, int kind, Object owner) {
        this.view = view;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (kind == 15) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
