/*
 * Shows a full-screen reward dialog with "+" and the amount, then flies ten red-packet images up
 * and to the left in a staggered burst. showReward shows the window before it sets the text and
 * builds the images, and that order must hold. The images and their animation sets are built once
 * and kept in two parallel lists, so a later showReward replays the same views. When the image
 * with index 0, which starts last, finishes, the listener is told and the dialog closes.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elmetix.enjoybao.R;

import java.util.ArrayList;
import java.util.List;

import vip.qqf.common.utils.QfqFunctionUtil;

/**
 * 答题得到现金奖励弹窗
 */
public class AnswerTrueDialog extends Dialog {

    public TextView moneyText;
    /**
     * imageViews and animationSets are parallel lists: entry i of one animates entry i of the
     * other, and onAnimationEnd looks up images by that index.
     */
    public List<ImageView> imageViews;
    public List<AnimationSet> animationSets;
    public OnFinishListener listener;

    public AnswerTrueDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        // Guarded so that the dismiss from the animation callback, or any later call, does nothing
        // once the window is already gone.
        if (!isShowing()) return;
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_answer_true);
        moneyText = findViewById(R.id.tv_money);

        WindowManager.LayoutParams lp = getWindow().getAttributes();//获取当前的窗口参数
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        getWindow().setAttributes(lp);

        setCanceledOnTouchOutside(false);
    }

    public void showReward(String reward, OnFinishListener listener) {
        // Returns early, keeping the old listener, if the dialog is already showing or the host
        // activity is destroyed or finishing.
        if (isShowing())
            return;

        if (getContext() != null
                && getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity == null || activity.isDestroyed() || activity.isFinishing())
                return;
        }
        // show must come first: on the first show the dialog runs onCreate, which assigns the
        // moneyText used by setRewardText.
        super.show();
        setRewardText(reward);
        // Setting the listener after the animations are queued is still in time, because it is
        // read only when index 0 ends, about 3000 ms after start; it must be non-null by then.
        this.listener = listener;
    }

    public final void setRewardText(String reward) {
        moneyText.setText("+" + reward);
        addFloatingImages();
    }

    public final void addFloatingImages() {
        RelativeLayout viewGroup = findViewById(R.id.root);
        // Builds the images only when the list is missing or empty; otherwise the existing ten are
        // reused and only restarted.
        if (imageViews == null || imageViews.isEmpty()) {
            imageViews = new ArrayList<>();
            animationSets = new ArrayList<>();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // One params object, centered in the parent, is shared by every image, so all ten
            // start stacked at the center.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            int number = 10;
            for (int i = 0; i < number; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.mipmap.dialog_answer_true_ic_reward_repacket);
                imageView.setLayoutParams(layoutParams);
                viewGroup.addView(imageView);
                imageViews.add(imageView);
                AnimationSet animationSet = createAnimationSet(i);
                // Offsets run in reverse of the index: i = 9 waits 200 ms and i = 0 waits 2000 ms.
                // So index 0 starts last and, with the 1000 ms duration, ends at about 3000 ms.
                animationSet.setStartOffset((number - i) * 200);
                animationSets.add(animationSet);
            }
        }
        // Posting defers the start until after the current message, when the views just added are
        // in the hierarchy.
        viewGroup.post(AnswerTrueDialog.this::startAnimations);
    }

    public final AnimationSet createAnimationSet(final int index) {
        // Each image shrinks from 0.8 to 0.5 of its size around its top-left corner, since both
        // pivots are 0 relative to itself.
        float scaleStart = 0.8f;
        float scaleEnd = 0.5f;
        // 逐渐变小
        ScaleAnimation scaleAnimation = new ScaleAnimation(scaleStart, scaleEnd, scaleStart, scaleEnd,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());

        float alphaStart = 1.0f;
        float alphaEnd = 0.2f;
        // 逐渐透明
        AlphaAnimation alphaAnimation = new AlphaAnimation(alphaStart, alphaEnd);
        //渐变时间
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(new LinearInterpolator());

        // 向左上方移动
        float startX = 0f;
        float startY = 0f;
        // The move ends 32% of the parent's width to the left and 37.5% of its height above where
        // the image started.
        float endX = -0.32f;
        float endY = -0.375f;
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, startX,
                Animation.RELATIVE_TO_PARENT, endX,
                Animation.RELATIVE_TO_SELF, startY,
                Animation.RELATIVE_TO_PARENT, endY);
        //渐变时间
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new LinearInterpolator());

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(1000);
        // fillAfter holds each image at its end state until onAnimationEnd clears the animation
        // and hides the image.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // index is the position this set was built for, so it picks the matching image
                // from the parallel list.
                ImageView imageView = imageViews.get(index);
                if (imageView.getAnimation() != null && imageView.getVisibility() == View.VISIBLE) {
                    imageView.clearAnimation();
                    imageView.setVisibility(View.GONE);
                }
                // Only index 0 closes the dialog, because it is the last image to start and
                // finish. The close runs through QfqFunctionUtil.throttle under a fixed key with
                // an 800 ms value, not directly.
                if (index == 0) {
                    QfqFunctionUtil.throttle("answer_true_animation_end", () -> {
                        listener.onFinish();
                        dismiss();
                    }, 800L);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        return animationSet;
    }

    private void startAnimations() {
        // Each image is made visible again first, since the previous run's end handler set it to
        // GONE. Start offsets, not this loop order, decide the real timing.
        for (int i = imageViews.size() - 1; i >= 0; i--) {
            ImageView imageView = imageViews.get(i);
            imageView.setVisibility(View.VISIBLE);
            imageView.startAnimation(animationSets.get(i));
        }

    }

    public interface OnFinishListener {
        void onFinish();
    }
}
