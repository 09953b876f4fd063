/*
 * Binds a mediation SDK native ad into an app-supplied container by finding child views through
 * string tags taken from resources. bindNativeAd is the entry point: it skips template-rendered
 * ads, picks a layout from the ad's image mode, and calls inflateAdLayout. That call reuses or
 * inflates a tagged layout and returns the resource id of the tag that now marks it. The id
 * travels as typeKey into bindImageAd, bindVideoAd or bindGroupAd, which fill a view holder and
 * build a GMViewBinder from the ids of the views they found. Each ends in bindData, which wires
 * dislike, registers clickable views and fills text, icon and call-to-action.
 */
package ads.gmnative;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import app.checkin.ImageLoadUtil;
import app.device2.DensityUtil;
import app.sdk.core.ContextHolder;
import app.sdk.core.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdBinder {

    /**
     * Binds an ad with one main image. The container must hold a view tagged with the typeKey
     * string. Any other part whose tag is missing is simply left out of the binder, except the
     * call-to-action, which bindData requires.
     */
    public static void bindImageAd(Activity activity, int templateId, @NonNull View container, int typeKey, @NonNull GMNativeAd ad) {
        ImageViewHolder viewHolder = new ImageViewHolder();

        // All later lookups search only inside adContainer, so a matching tag elsewhere in
        // container is ignored.
        View adContainer = container.findViewWithTag(ContextHolder.instance.getResources().getString(typeKey));
        viewHolder.title = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_title));
        viewHolder.source = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_source));
        viewHolder.descriptionText = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_descriptionText));
        viewHolder.mainImage = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_mainImage));
        viewHolder.iconImage = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_iconImage));
        viewHolder.callToAction = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_callToAction));
        viewHolder.logoLayout = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_logo));
        viewHolder.dislike = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_dislike));

        // Only views that were found contribute ids. A view with no id set contributes View.NO_ID.
        GMViewBinder.Builder builder = new GMViewBinder.Builder(templateId);
        if (viewHolder.title != null) {
            builder.titleId(viewHolder.title.getId());
        }
        if (viewHolder.source != null) {
            builder.sourceId(viewHolder.source.getId());
        }
        if (viewHolder.descriptionText != null) {
            builder.descriptionTextId(viewHolder.descriptionText.getId());
        }

        if (viewHolder.mainImage != null) {
            // Made visible whether or not the ad actually has an image URL.
            viewHolder.mainImage.setVisibility(View.VISIBLE);
            builder.mainImageId(viewHolder.mainImage.getId());
        }

        if (viewHolder.callToAction != null) {
            builder.callToActionId(viewHolder.callToAction.getId());
        }
        if (viewHolder.iconImage != null) {
            builder.iconImageId(viewHolder.iconImage.getId());
        }
        if (viewHolder.logoLayout != null) {
            // Raises the logo above its siblings within its parent, so it is drawn over the image.
            viewHolder.logoLayout.bringToFront();
            builder.logoLayoutId(viewHolder.logoLayout.getId());
        }

        GMViewBinder gmViewBinder = builder.build();
        // bindData runs before the image load, so registration and text are in place even when the
        // URL is null and no image is loaded.
        bindData(activity, container, typeKey, viewHolder, ad, gmViewBinder);
        if (ad.getImageUrl() != null && viewHolder.mainImage != null) {
            // Once the tag is cleared, lookups by the main-image tag no longer find this view.
            viewHolder.mainImage.setTag(null);
            ImageLoadUtil.loadImage(activity, ad.getImageUrl(), viewHolder.mainImage);
        }
    }

    /**
     * Binds a video ad. In the combined "all" layout a media view is inserted on demand; otherwise
     * the layout must already hold a view with the video tag for the binder to receive a media
     * view id.
     */
    public static void bindVideoAd(Activity activity, int templateId, @NonNull View container, int typeKey, @NonNull GMNativeAd ad) {
        VideoViewHolder viewHolder = new VideoViewHolder();
        View adContainer = container.findViewWithTag(ContextHolder.instance.getResources().getString(typeKey));

        // 全类型，添加视频
        if (R.string.qfq_tag_gm_native_type_all == typeKey) {
            // Insertion happens only when no view carries the video tag. In that case main_content
            // must exist, since main is used without a null check.
            View vg = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_video));
            if (vg == null) {
                ViewGroup main = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_main_content));
                // Inflating with main as parent but without attaching gives the view layout params
                // generated by main, so getLayoutParams below is not null. The cast requires the
                // layout's root to be a TTMediaView.
                FrameLayout video = (TTMediaView) LayoutInflater.from(ContextHolder.instance).inflate(R.layout.qfq_ad_tt_video, main, false);
                // Height is half of the screen width minus 76 dp. For example, on a 1080 px screen
                // where 76 dp comes to 228 px: (1080 - 228) / 2 = 426 px. Integer division drops
                // any odd pixel.
                int height = (DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, 76.0F)) / 2;
                ViewGroup.LayoutParams layoutParams = video.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = height;
                video.setLayoutParams(layoutParams);
                main.addView(video);
            }
        }

        viewHolder.title = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_title));
        viewHolder.source = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_source));
        viewHolder.descriptionText = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_descriptionText));
        viewHolder.iconImage = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_iconImage));
        viewHolder.callToAction = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_callToAction));
        viewHolder.logoLayout = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_logo));
        // Looked up after the insertion above, so in the "all" layout this can find the newly
        // added view.
        viewHolder.mediaView = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_video));
        viewHolder.dislike = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_dislike));

        GMViewBinder.Builder builder = new GMViewBinder.Builder(templateId);

        if (viewHolder.title != null) {
            builder.titleId(viewHolder.title.getId());
        }
        if (viewHolder.source != null) {
            builder.sourceId(viewHolder.source.getId());
        }
        if (viewHolder.descriptionText != null) {
            builder.descriptionTextId(viewHolder.descriptionText.getId());
        }
        if (viewHolder.mediaView != null) {
            builder.mediaViewIdId(viewHolder.mediaView.getId());
        }
        if (viewHolder.callToAction != null) {
            builder.callToActionId(viewHolder.callToAction.getId());
        }
        if (viewHolder.iconImage != null) {
            builder.iconImageId(viewHolder.iconImage.getId());
        }
        if (viewHolder.logoLayout != null) {
            viewHolder.logoLayout.bringToFront();
            builder.logoLayoutId(viewHolder.logoLayout.getId());
        }
        // No image is loaded here; media content goes through the media view id in the binder.
        bindData(activity, container, typeKey, viewHolder, ad, builder.build());
    }


    /**
     * Binds an ad with three images. In the "all" layout the group section is shown first, which
     * requires a view with the group-content tag there.
     */
    public static void bindGroupAd(Activity activity, int templateId, @NonNull View container, int typeKey, @NonNull GMNativeAd ad) {
        GroupViewHolder viewHolder = new GroupViewHolder();
        View adContainer = container.findViewWithTag(ContextHolder.instance.getResources().getString(typeKey));
        if (R.string.qfq_tag_gm_native_type_all == typeKey) {
            adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_group_content)).setVisibility(View.VISIBLE);
        }

        viewHolder.title = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_title));
        viewHolder.source = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_source));
        viewHolder.descriptionText = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_descriptionText));
        viewHolder.iconImage = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_iconImage));
        viewHolder.callToAction = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_callToAction));
        viewHolder.logoLayout = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_logo));

        viewHolder.groupImage1 = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_group_image1));
        viewHolder.groupImage2 = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_group_image2));
        viewHolder.groupImage3 = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_group_image3));
        viewHolder.dislike = adContainer.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_dislike));

        GMViewBinder.Builder builder = new GMViewBinder.Builder(templateId);
        if (viewHolder.title != null) {
            builder.titleId(viewHolder.title.getId());
        }
        if (viewHolder.source != null) {
            builder.sourceId(viewHolder.source.getId());
        }
        if (viewHolder.descriptionText != null) {
            builder.descriptionTextId(viewHolder.descriptionText.getId());
        }
        // The first group image doubles as the main image; it is also registered below as group
        // image 1.
        if (viewHolder.groupImage1 != null) {
            builder.mainImageId(viewHolder.groupImage1.getId());
        }
        if (viewHolder.callToAction != null) {
            builder.callToActionId(viewHolder.callToAction.getId());
        }
        if (viewHolder.iconImage != null) {
            builder.iconImageId(viewHolder.iconImage.getId());
        }
        if (viewHolder.logoLayout != null) {
            viewHolder.logoLayout.bringToFront();
            builder.logoLayoutId(viewHolder.logoLayout.getId());
        }
        if (viewHolder.groupImage1 != null) {
            builder.groupImage1Id(viewHolder.groupImage1.getId());
        }
        if (viewHolder.groupImage2 != null) {
            builder.groupImage2Id(viewHolder.groupImage2.getId());
        }
        if (viewHolder.groupImage3 != null) {
            builder.groupImage3Id(viewHolder.groupImage3.getId());
        }
        GMViewBinder gmViewBinder = builder.build();
        bindData(activity, container, typeKey, viewHolder, ad, gmViewBinder);

        // Images are loaded only when the ad lists at least three URLs. A list of two loads none,
        // and entries past the third are ignored. Each of the three is skipped on its own when its
        // URL or its view is null.
        if (ad.getImageList() != null && ad.getImageList().size() >= 3) {
            String src0 = ad.getImageList().get(0);
            String src1 = ad.getImageList().get(1);
            String src2 = ad.getImageList().get(2);

            if (src0 != null && viewHolder.groupImage1 != null) {
                viewHolder.groupImage1.setTag(null);
                ImageLoadUtil.loadImage(activity, src0, viewHolder.groupImage1);
            }
            if (src1 != null && viewHolder.groupImage2 != null) {
                viewHolder.groupImage2.setTag(null);
                ImageLoadUtil.loadImage(activity, src1, viewHolder.groupImage2);
            }
            if (src2 != null && viewHolder.groupImage3 != null) {
                viewHolder.groupImage3.setTag(null);
                ImageLoadUtil.loadImage(activity, src2, viewHolder.groupImage3);
            }
        }
    }

    /**
     * Views found by tag for one bind. A field stays null when the layout has no view with that
     * tag, and bindData still adds such nulls to the registered list.
     */
    public static class ViewHolder {
        public TextView title;
        public TextView source;
        public TextView descriptionText;

        public ImageView iconImage;

        public View callToAction;
        public ViewGroup logoLayout;
        public View dislike;
    }

    /**
     * Holder for single-image layouts; bindData adds mainImage to the registered views.
     */
    public static class ImageViewHolder extends ViewHolder {
        public ImageView mainImage;
    }

    /**
     * Holder for video layouts. The field is typed FrameLayout, which the TTMediaView inserted by
     * bindVideoAd is assignable to.
     */
    public static class VideoViewHolder extends ViewHolder {
        public FrameLayout mediaView;
    }

    /**
     * Holder for three-image layouts. The images are filled from the ad's image list in order 0,
     * 1, 2.
     */
    public static class GroupViewHolder extends ViewHolder {
        public ImageView groupImage1;
        public ImageView groupImage2;
        public ImageView groupImage3;
    }

    /**
     * Shared last step of the three bind methods. rootView is the outer container, and the view
     * tagged with typeKey inside it must be a ViewGroup, since it is cast and handed to
     * registerView. The order is: dislike wiring, view registration, text and icon, then the
     * call-to-action by interaction type.
     */
    public static void bindData(Activity activity, final View rootView, int typeKey, ViewHolder viewHolder, final GMNativeAd ad, GMViewBinder gmViewBinder) {
        String log = "bindData dislike: " + ad.hasDislike();
        if (ad.hasDislike()) {
            if (viewHolder.dislike != null) {
                // The dialog is obtained once, at bind time, and reused on every click.
                GMAdDislike dislikeDialog = ad.getDislikeDialog(activity);
                viewHolder.dislike.setVisibility(View.VISIBLE);
                viewHolder.dislike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On each click the callback is attached after the dialog is asked to
                        // show. Choosing any reason hides the whole rootView, not only the ad
                        // layout.
                        dislikeDialog.showDislikeDialog();
                        dislikeDialog.setDislikeCallback(new GMDislikeCallback() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onSelected(int i, String s) {
                                if (rootView != null) {
                                    rootView.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onRefuse() {
                            }
                        });
                    }
                });
            }
        } else {
            if (viewHolder.dislike != null) {
                // Hidden when the ad offers no dislike, so the button never shows without a dialog
                // behind it.
                viewHolder.dislike.setVisibility(View.GONE);
            }
        }

        // General clickable set for registerView. It holds rootView itself plus every holder
        // field, including null ones.
        List<View> another = new ArrayList<>();
        another.add(rootView);
        another.add(viewHolder.source);
        another.add(viewHolder.title);
        another.add(viewHolder.descriptionText);
        another.add(viewHolder.iconImage);
        if (viewHolder instanceof ImageViewHolder) {
            another.add(((ImageViewHolder) viewHolder).mainImage);
        } else if (viewHolder instanceof VideoViewHolder) {
            another.add(((VideoViewHolder) viewHolder).mediaView);
        } else if (viewHolder instanceof GroupViewHolder) {
            GroupViewHolder vh = (GroupViewHolder) viewHolder;
            another.add(vh.groupImage1);
            another.add(vh.groupImage2);
            another.add(vh.groupImage3);
        }
        // The call-to-action is the only view passed as the creative list.
        List<View> creative = new ArrayList<>();
        creative.add(viewHolder.callToAction);

        // Resolves inside rootView to the same typeKey layout the bind method searched in.
        ViewGroup ad_class = rootView.findViewWithTag(ContextHolder.instance.getResources().getString(typeKey));
        ad_class.setVisibility(View.VISIBLE);
        ad.registerView(ad_class, another, creative, gmViewBinder);

        if (viewHolder.title != null) viewHolder.title.setText(ad.getTitle());
        if (viewHolder.descriptionText != null)
            viewHolder.descriptionText.setText(ad.getDescription());
        if (viewHolder.source != null) {
            // A null or empty source falls back to a fixed label.
            viewHolder.source.setText(TextUtils.isEmpty(ad.getSource()) ? "广告来源" : ad.getSource());
        }

        String iconUrl = ad.getIconUrl();
        if (iconUrl != null && viewHolder.iconImage != null) {
            // As with the main image, clearing the tag stops later lookups by the icon tag from
            // finding this view.
            viewHolder.iconImage.setTag(null);
            ImageLoadUtil.loadImage(activity, iconUrl, viewHolder.iconImage);
        }

        // callToAction is dereferenced in every branch, so every layout must contain a view with
        // the call-to-action tag.
        View callToAction = viewHolder.callToAction;
        switch (ad.getInteractionType()) {
            case 2:
            case 3:
                callToAction.setVisibility(View.VISIBLE);
                // Button extends TextView, so the Button check comes first. A call-to-action that
                // is not a TextView is shown with no text.
                if (callToAction instanceof Button) {
                    ((Button) callToAction).setText(TextUtils.isEmpty(ad.getActionText()) ? "查看详情" : ad.getActionText());
                } else if (callToAction instanceof TextView) {
                    ((TextView) callToAction).setText(TextUtils.isEmpty(ad.getActionText()) ? "查看详情" : ad.getActionText());
                }
                break;
            case 4:
                callToAction.setVisibility(View.VISIBLE);
                if (callToAction instanceof Button) {
                    ((Button) callToAction).setText(TextUtils.isEmpty(ad.getActionText()) ? "立即下载" : ad.getActionText());
                } else if (callToAction instanceof TextView) {
                    ((TextView) callToAction).setText(TextUtils.isEmpty(ad.getActionText()) ? "立即下载" : ad.getActionText());
                }
                break;
            // This case always uses a fixed label and ignores the ad's action text.
            case 5:
                callToAction.setVisibility(View.VISIBLE);
                if (callToAction instanceof Button) {
                    ((Button) callToAction).setText("立即拨打");
                } else if (callToAction instanceof TextView) {
                    ((TextView) callToAction).setText("立即拨打");
                }
                break;
            default:
                //其他交互类型时隐藏按钮
                callToAction.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * inflateAdLayout is evaluated as an argument, before the bind method runs, so the layout
     * exists when the bind looks up typeKey. An image mode with no case below leaves container
     * untouched.
     */
    public static void bindNativeAd(Activity activity, int templateId, ViewGroup container, GMNativeAd ad) {
        // 模板渲染的广告不在这里渲染
        if (ad == null || ad.isExpressAd() || container == null) {
            return;
        }
        //可以根据ad中的AdImageMode类型进行选择，使用不同的模版进行渲染。
        String log = "bindingNativeAd: " + ad.getAdImageMode();
        // Modes 5 and 15 share the video layout. The small, large and vertical modes all go
        // through bindImageAd and differ only in tag and layout resource.
        switch (ad.getAdImageMode()) {
            case 2:  //小图
                bindImageAd(activity, templateId, container, inflateAdLayout(activity, container, R.string.qfq_tag_gm_native_type_small, R.layout.qfq_ad_small_pic), ad);
                break;
            case 5:  //视频
            case 15:
                bindVideoAd(activity, templateId, container, inflateAdLayout(activity, container, R.string.qfq_tag_gm_native_type_video, R.layout.qfq_ad_large_video), ad);
                break;
            case 3: //大图
                bindImageAd(activity, templateId, container, inflateAdLayout(activity, container, R.string.qfq_tag_gm_native_type_large, R.layout.qfq_ad_large_pic), ad);
                break;
            case 4: //组图
                bindGroupAd(activity, templateId, container, inflateAdLayout(activity, container, R.string.qfq_tag_gm_native_type_group, R.layout.qfq_ad_group_pic), ad);
                break;
            case 16:  //竖图
                bindImageAd(activity, templateId, container, inflateAdLayout(activity, container, R.string.qfq_tag_gm_native_type_vertical, R.layout.qfq_ad_vertical_pic), ad);
                break;
        }
    }

    /**
     * Ensures container holds an ad layout and returns the string resource id of the tag marking
     * it. A layout tagged "all" takes precedence over the one for index, and the bind methods then
     * take their "all" branches.
     */
    public static int inflateAdLayout(Activity activity, ViewGroup container, int index, int layoutId) {
        int type = index;
        View adLayout = container.findViewWithTag(ContextHolder.instance.getResources().getString(R.string.qfq_tag_gm_native_type_all));
        if (adLayout != null) {
            type = R.string.qfq_tag_gm_native_type_all;
        } else {
            adLayout = container.findViewWithTag(ContextHolder.instance.getResources().getString(index));
        }
        // With nothing tagged, the container is emptied and layoutId is inflated fresh. The
        // returned key finds it only if that layout itself carries the index tag.
        if (adLayout == null) {
            container.removeAllViews();
            View view = LayoutInflater.from(ContextHolder.instance).inflate(layoutId, container, false);
            container.addView(view);
        } else if(!(adLayout instanceof TTNativeAdView)){
            container.removeView(adLayout);
            adLayout.setVisibility(View.VISIBLE);
            adLayout.setTag(null);
            FrameLayout frameLayout = new TTNativeAdView(activity);
            frameLayout.addView(adLayout);
            frameLayout.setTag(ContextHolder.instance.getResources().getString(type));
            container.addView(frameLayout);
        }
        return type;
    }

}
