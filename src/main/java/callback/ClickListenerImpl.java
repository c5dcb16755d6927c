package callback;

import android.view.View;

/**
 * A binding's click listener: a click on the view calls the binding's onClickAction with the id
 * this listener was made with.
 */
public final class ClickListenerImpl implements View.OnClickListener {

    public interface ClickHandler {
        void onClickAction(int clickAction);
    }

    private final ClickHandler handler;
    private final int clickAction;

    public ClickListenerImpl(ClickHandler handler, int clickAction) {
        this.handler = handler;
        this.clickAction = clickAction;
    }

    @Override
    public void onClick(View view) {
        handler.onClickAction(clickAction);
    }
}
