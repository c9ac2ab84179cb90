/*
 * Feeds a list of strings to a list view, one row each, by inflating word_listview_item and
 * putting the string in its tv_word text.
 */
package online.melvelor.worker.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import online.melvelor.worker.R;

/**
 * The index letters beside a grouped people list, one letter a row.
 */
public class WordListViewAdapter extends BaseAdapter {

    private List<String> words;
    private LayoutInflater listContainer;

    public WordListViewAdapter(Activity activity, List<String> words) {
        // Stored by reference, not copied, so later edits to the caller's list show up in the
        // rows.
        this.words = words;
        listContainer = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int i) {
        return words.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated only when no recycled row is given; with attachToRoot false the parent's
            // layout params apply without adding the row to the parent.
            view = listContainer.inflate(R.layout.word_listview_item, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.tv_word)).setText(words.get(i));
        return view;
    }
}
