/*
 * Adapts a label list to the label pop-up's grid. getView reuses or inflates one TextView per
 * cell, shows the label's text and picks its colour by comparing the label id with the id given at
 * construction. The current id is fixed for the adapter's life, so a different current label needs
 * a new adapter.
 */
package lib.core.core.adapter.core;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import com.dialer.app.R;
import app.show.model.ShowResponse;

/**
 * The label pop-up's grid: one cell per label, the current label (by id) marked.
 */
public class TabAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<ShowResponse.Label> mTabLabel;
    private final int mCurrentLabelid;

    public TabAdapter(Context context, List<ShowResponse.Label> tabLabel, int currentLabelid) {
        mContext = context;
        mTabLabel = tabLabel;
        mCurrentLabelid = currentLabelid;
    }

    @Override
    public int getCount() {
        // A null label list gives an empty grid instead of a crash.
        return mTabLabel == null ? 0 : mTabLabel.size();
    }

    @Override
    public ShowResponse.Label getItem(int position) {
        return mTabLabel.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            // The item layout's root must be a TextView, since cells are cast to and reused as
            // one.
            textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_dialer_show_category_pop_item, parent, false);
        }
        ShowResponse.Label label = getItem(position);
        textView.setText(label.text);
        // Matching is by id, not position: with ids 3, 7, 9 and current id 7, only the second cell
        // gets the highlight colour.
        textView.setTextColor(label.id == mCurrentLabelid ? Color.parseColor("#FF4A4A") : Color.parseColor("#333333"));
        return textView;
    }
}
