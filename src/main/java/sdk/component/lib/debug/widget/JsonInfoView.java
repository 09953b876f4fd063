package sdk.component.lib.debug.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import sdk.component.lib.debug.widget.model.ValueClickEvent;

/**
 * Shows a JSON object as one "key: value" row per key; a click on a row hands its key and value
 * to the value-click listener.
 */
public class JsonInfoView extends LinearLayout {

    public interface OnValueClickListener {
        void onValueClick(ValueClickEvent event);
    }

    private float textSize = 14f;
    private OnValueClickListener listener;

    public JsonInfoView(Context context) {
        this(context, null);
    }

    public JsonInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(textSize);
        }
    }

    public void setOnValueClickListener(OnValueClickListener listener) {
        this.listener = listener;
    }

    /**
     * Text that is not a JSON object is shown as one row without a key.
     */
    public void bindJson(String json) {
        removeAllViews();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                addRow(key, String.valueOf(object.opt(key)));
            }
        } catch (JSONException e) {
            addRow("", json);
        }
    }

    private void addRow(String key, String value) {
        TextView row = new TextView(getContext());
        row.setTextSize(textSize);
        row.setText(key.isEmpty() ? value : key + ": " + value);
        row.setOnClickListener(v -> {
            if (listener != null) {
                listener.onValueClick(new ValueClickEvent(key, value));
            }
        });
        addView(row);
    }
}
