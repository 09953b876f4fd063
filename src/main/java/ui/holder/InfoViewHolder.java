/*
 * Sets text, and optionally a left icon, on views found by id inside a RecyclerView row.
 */
package ui.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.sdk.R;

public class InfoViewHolder extends RecyclerView.ViewHolder {

    public InfoViewHolder(@NonNull View itemView) {
        super(itemView);
        prepare(true);
    }

    public void setInfoTv(String info, int drawable){
        TextView textView = itemView.findViewById(R.id.infoTv);
        prepare(true);
        textView.setText(info);
        Drawable dw = itemView.getResources().getDrawable(drawable);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size first.
        dw.setBounds(0,0,dw.getMinimumWidth(),dw.getMinimumHeight());
        textView.setCompoundDrawables(dw,null,null,null); //设置左图标
    }

    public void setTextView(@IdRes int id, CharSequence text) {
        TextView view = itemView.findViewById(id);
        prepare(true);
        // Ids not found in this row are skipped without error.
        if (view != null)
            view.setText(text);

    }

    /**
     * Returns the same constant for any argument; the callers here ignore the value.
     */
    public static float prepare(boolean pre){
        return 0.50637877F;
    }
}
