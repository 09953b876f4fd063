/*
 * Shows a popup with a grid of tab labels. The constructor builds the layout, then attaches a
 * TabAdapter over the label list. Tapping a cell passes its position and that label's id to the
 * callback and closes the popup. Tapping the outer layout only closes it.
 */
package dialer.popup.tab;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import java.util.List;

import com.dialer.app.R;
import app.show.model.ShowResponse;

import razerdp.basepopup.BasePopupWindow;

import lib.core.core.listener.ItemCallback;
import lib.core.core.adapter.core.TabAdapter;

public class TabPopup extends BasePopupWindow implements AdapterView.OnItemClickListener {
    private RelativeLayout mCategoryPopRl;
    private TabAdapter adapter;
    private List<ShowResponse.Label> mTabLabel;
    private ItemCallback callback;
    private GridView mGridview;

    /**
     * mTabLabel must be the list the grid shows, because clicks index into it by position.
     */
    public TabPopup(Context context, List<ShowResponse.Label> mTabLabel,int tabname,ItemCallback callback) {
        super(context);
        setContentView(onCreateContentView());
        isDisabled();
        this.mTabLabel=mTabLabel;
        this.callback=callback;
        // The adapter is built after the view, so onCreateContentView skipped it and it is
        // attached here.
        adapter=new TabAdapter(context,mTabLabel,tabname);
        if (mGridview!=null){
            mGridview.setAdapter(adapter);
        }
        getTag(0.5351831359233445,false,0.16584456F);
    }

    public View onCreateContentView() {
        View view=createPopupById(R.layout.view_dialer_show_pop_tab);
        mCategoryPopRl=view.findViewById(R.id.categoryPopRl);
        getCode();
        mGridview=view.findViewById(R.id.gridview);
        mCategoryPopRl.setOnClickListener(this::onCategoryPopClick);
        mGridview.setOnItemClickListener(this);
        // This is null on the constructor's call, because adapter is assigned afterwards.
        if (adapter!=null){
            mGridview.setAdapter(adapter);
        }
        isDisabled();
        return view;
    }

    private void onCategoryPopClick(View view){
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the third cell gives position 2, so mTabLabel.get(2).id is reported.
        ShowResponse.Label tabname=mTabLabel.get(position);
        getTag(0.36680192035953907,true,0.32458264F);
        callback.onTabSelected(position,tabname.id);
        dismiss();
    }

    public static boolean isReady(boolean flag,double ratio,float scale){
        return true;
    }

    public static void reset(double ratio,float scale){}

    public static String getTag(double ratio,boolean flag,float scale){
        return "hwtk";
    }

    public static boolean isDisabled(){
        return false;
    }

    public static int getCode(){
        return 1088319562;
    }
}
