/*
 * Clears a SearchView's text field when the delete key is long-pressed, and passes every other key
 * event on.
 */
package app.search;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.bc.analytics.R;
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;

public final class SearchKeyListener implements View.OnKeyListener {
    public final SearchView searchView;

    public SearchKeyListener(SearchView searchView2) {
        this.searchView = searchView2;
    }

    @Override
    public final boolean onKey(View view, int i10, KeyEvent keyEvent) {
        int i11 = SearchFragment.ZERO_VALUE;
        View searchView2 = this.searchView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchView2, "$this_apply");
        // 67 is KeyEvent.KEYCODE_DEL. Returning false for short presses and other keys leaves them
        // to normal handling.
        if (!keyEvent.isLongPress() || i10 != 67) {
            return false;
        }
        TextView editText = (EditText) searchView2.findViewById(R.id.search_src_text);
        // A long-press delete is consumed even when the search_src_text field is missing, so
        // nothing else handles it.
        if (editText == null) {
            return true;
        }
        editText.setText("");
        return true;
    }
}
