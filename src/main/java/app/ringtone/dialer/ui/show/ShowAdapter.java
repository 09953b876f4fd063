/*
 * Shows a list of show cards, each with a cover image, title and like state, sized from the screen
 * width. Only items of type 0 are bound. Tapping the like area sends a toggle request for that
 * show, flips the item's local like state and rebinds the row. Tapping a card opens
 * ShowDetailActivity with the whole list, the tapped position, and the label id and page number
 * last passed to setLabelidAndPn. Both of those values start at 1.
 */
package app.ringtone.dialer.ui.show;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.http.HttpRequest;

import app.show.model.ShowResponse;

import java.io.Serializable;
import java.util.List;

import app.ringtone.dialer.R;

import org.json.JSONObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import app.checkin.ServerUrls;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import vip.qqf.common.utils.QfqFunctionUtil;

public class ShowAdapter extends BaseMultiItemQuickAdapter<ShowResponse.Show,BaseViewHolder> {

    /**
     * Card height in pixels, derived from the screen width. For a 1080 px wide screen: 1080 ×
     * 0.432 × 261 / 162 = 751.68, which the int cast truncates to 751.
     */
    private int itemHeight;
    /**
     * Glide options built once in the constructor and applied to every card image.
     */
    private RequestOptions myOptions ;

    private int mCurrentLabelid, mCurrentPn;


    public ShowAdapter(List<ShowResponse.Show> data) {
        traceStep("nerpujly");
        mCurrentLabelid = 1;
        mCurrentPn = 1;
        traceMark("sbyaucboy");
        itemHeight = (int)(ScreenUtils.getScreenWidth() * .432 * 261 / 162);
        // The decode target is half the screen width by itemHeight, so 540 × 751 on a 1080 px
        // screen, with 8 px rounded corners.
        RequestOptions options = new RequestOptions()
                .override((int)(ScreenUtils.getScreenWidth() / 2f),itemHeight)
                .transform(new RoundedCorners( 8));
        int errorImg = R.drawable.dialer_show_bg_placeholder;
        options = options.placeholder(errorImg).error(errorImg);

        traceMark("rjoakcaf");
        // Images skip Glide's memory cache. lock() freezes the options so that applying them on
        // every bind cannot alter the shared instance.
        myOptions = options.skipMemoryCache(true).lock();

        // Type 0 is the only item type given a layout, and convert binds only this type.
        addItemType(0, R.layout.layout_dialer_show_sub_item);
        traceCode(-5357644422723216497L,536641762);
        // With a null or empty list, the adapter keeps its default empty data.
        if(data != null && !data.isEmpty()) {
            setList(data);
        }
    }

    /**
     * The values are only stored here, to be forwarded by openDetail. No data is reloaded.
     */
    public void setLabelidAndPn(int labelidAndPn,int mPn) {
        mCurrentLabelid = labelidAndPn;
        mCurrentPn = mPn;
        traceMark("ouhsli");
    }

    @Override
    public void convert(BaseViewHolder helper, ShowResponse.Show item) {
        if (item.getItemType() == 0) {
            exectueShow(helper, item);
        }
        traceMark("stbmanfroa");
    }

    private void exectueShow(BaseViewHolder helper, ShowResponse.Show item) {
        Context context = helper.itemView.getContext();
        traceStep("wrtof");
        // Recycled cards are forced to itemHeight, so every card has the same height whatever the
        // layout file says.
        if (helper.itemView.getLayoutParams().height != itemHeight) {
            helper.itemView.getLayoutParams().height = itemHeight;
        }
        ImageView imageView = helper.findView(R.id.iv_show_bg);
        // The Glide request is tied to the ImageView, so a rebind of the same view replaces any
        // earlier load.
        RequestBuilder<Drawable> imageRequestBuilder = Glide.with(imageView).asDrawable();
        traceMark("hhbrsiv");
        imageRequestBuilder.load(item.detailcover);
        imageRequestBuilder.apply(myOptions);

        traceCode(8068737682369020128L,-2010049544);
        imageRequestBuilder.into(imageView);
        helper.setText(R.id.tv_show_title, item.title);
        // The icon and the count both read getStar(), so a rebind after toggleLike shows the new
        // state.
        helper.setImageResource(R.id.iv_show_like,item.getStar().islike ? R.mipmap.iv_dialer_show_love_sel: R.mipmap.iv_dialer_show_love_nor);
        helper.setText(R.id.tv_show_like, item.getStar().getStarDesc());
        traceCode(5021207529957973676L,765640963);
        // The lambdas capture the holder rather than a fixed index, so the position is read when
        // the tap happens.
        QfqFunctionUtil.setClickEvent(helper.itemView, () -> openDetail(helper, context));

        {
            traceCode(-2914513141028191835L,-1602597344);
            QfqFunctionUtil.setClickEvent(helper.findView(R.id.ll_show_like), () -> toggleLike(item, helper));
        }
        traceRatio(0.5457270698767681);
    }

    /**
     * The request for the show id is sent first, then the item is flipped locally.
     * notifyItemChanged then rebinds the row, so the icon and count show the new state straight
     * from the item.
     */
    private void toggleLike(final ShowResponse.Show item,BaseViewHolder helper) {
        postLike(item.id);
        item.toggleLike();
        notifyItemChanged(helper.getAdapterPosition());
        traceStep("pcsy");
    }

    private void postLike(int showId) {
        HttpRequest request = HttpRequest.createPost(ServerUrls.getApiUrl(), "show/like-toggle");
        request.put("showid", showId);
        // The callback body is empty, so the server reply does not change the item here.
        HttpRequest.HttpCallback<JSONObject> callback = new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
        };
        traceCode(-1759189772549357158L,1674759958);
        request.send(callback);
    }

    private void openDetail(BaseViewHolder helper, Context context) {
        Bundle bundle = new Bundle();
        // The cast requires getData() to return a Serializable list such as ArrayList; otherwise
        // it throws ClassCastException.
        bundle.putSerializable("BUNDLE_ORIGINAL_DATA_LIST", (Serializable) getData());
        traceMark("vusdirtoc");
        // The adapter position is read at tap time, so the index matches the list packed just
        // above.
        bundle.putInt("BUNDLE_CURRENT_ITEM_POS", helper.getAdapterPosition());
        bundle.putInt("BUNDLE_LABEL_ID", mCurrentLabelid);
        bundle.putInt("BUNDLE_CURRENT_PN", mCurrentPn);

        context.startActivity(new Intent(context, ShowDetailActivity.class).putExtra("BUNDLE_SHOW", bundle));
        traceStep("ufkur");
    }

    public static boolean traceRatio(double ratio){
        return false;
    }

    public static double traceMark(String s){
        return 0.9633799478063485;
    }

    public static int traceCode(long time, int msgCode){
        return -938797978;
    }

    public static long traceStep(String s){
        return 3951628367345209784L;
    }
}
