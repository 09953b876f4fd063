/*
 * Short full-screen activity: it shows the text from the "data" extra over a background view that
 * spins once for two seconds, then closes itself when the spin ends.
 */
package app.reward.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;
import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.reward.R;

import app.device2.StatusBarUtils;

public class VideoRewardActivity extends AppCompatActivity {

    private RotateAnimation rotate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_video_reward);
        Intent intent = getIntent();
        if (intent != null) {
            String data = intent.getStringExtra("data");
            TextView viewById = findViewById(R.id.tv_content);
            viewById.setText(data);
        }
        // Pivots at the view's own centre (0.5 of its width and height) and makes one full turn
        // over 2000 ms.
        rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(2000);
        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Ending the spin closes the activity, so it stays on screen for about two
                // seconds.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        View bg = findViewById(R.id.iv_anim_bg);
        bg.startAnimation(rotate);

    }

    @Override
    public void onDestroy() {
        if (rotate != null) {
            // Stops the spin if the activity is destroyed before the spin ends.
            rotate.cancel();
        }
        super.onDestroy();
    }
}
