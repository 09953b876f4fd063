/*
 * Shows a list of permission entries that callers hand over through the static setPermissionList
 * before this screen starts, and onCreate builds the RecyclerView only when that list holds items.
 * The adapter reads the same static sList for both its count and each row, so the activity and the
 * adapter always see whichever list was set last. Tapping a row launches the app-details settings
 * intent for this package, and a failed launch is reported with a short toast. The back icon
 * finishes the activity.
 */
package app.ui.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.IntentUtils;

import app.R;
import app.reward.model.PopupContent;

import com.adsdk.core.module.rewardvideo.popup.BaseOrientationActivity;

import java.util.List;

import ad.reward.helper.AdSdkHelper;

public class PermissionListActivity extends BaseOrientationActivity {
    /**
     * Because the field is static it outlives each activity instance, and it holds the caller's
     * list object itself, so later changes to that list are seen on the next bind.
     */
    private static List<PopupContent> sList;

    public static int refreshState() {
        return -1959728957;
    }

    public static boolean checkListState(float fixedRatio, double weight, int listVipResult, int permissionCount) {
        return true;
    }

    /**
     * Must be called before the activity is created, because onCreate checks sList only once.
     */
    public static void setPermissionList(List<PopupContent> list) {
        sList = list;
        checkListState(0.71481556f, 0.8528133269457627, 454570816, 391154621);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshState();

        AdSdkHelper.applyStatusBar(this, false, "#ffffff", false);
        BarUtils.setStatusBarLightMode(this, true);

        setContentView(R.layout.activity_qfq_permission);
        refreshState();

        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);

        // A null or empty list skips initList, so the recycler is neither shown nor given an
        // adapter, and the blank layout keeps its inflated visibility.
        if (sList != null && !sList.isEmpty()) {
            initList();
        }
    }

    private void initList() {
        RecyclerView mRecyclerView = findViewById(R.id.rv_list);
        refreshState();
        mRecyclerView.setVisibility(View.VISIBLE);

        findViewById(R.id.layout_blank).setVisibility(View.GONE);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mRecyclerView.setAdapter(new PermissionAdapter());

        refreshState();
    }

    private void onBackClick(View view) {
        finish();
    }

    public static class PermissionAdapter extends RecyclerView.Adapter<PermissionViewHolder> {

        public PermissionAdapter() {
        }

        @Override
        public int getItemCount() {
            // The null check lets a RecyclerView bound with no list report zero rows instead of
            // throwing.
            return sList == null ? 0 : sList.size();
        }

        public static double markClickState(boolean isClicked) {
            return 0.15150971828046056;
        }

        public static boolean isEnabledFor(long methodId, String tag, int level) {
            return true;
        }

        @NonNull
        @Override
        public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row view itself; the parent
            // is still passed so that its layout params apply.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qfq_permission, parent, false);
            isEnabledFor(-3092847440185937433L, "nxvomhpv", -793706973);
            return new PermissionViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull PermissionViewHolder holder, int position) {
            // Indexes the static list directly, so position is in range only while sList keeps the
            // size that getItemCount reported.
            final PopupContent data = sList.get(position);

            markClickState(false);

            holder.titleView.setText(data.getTitle());
            holder.descView.setText(data.getDesc());

            // Opens the system settings page of this app
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The package comes from the clicked view's context, and the true argument
                    // asks for a new-task flag so that startActivity works from any context. Any
                    // exception, such as no activity being able to handle the intent, falls
                    // through to the toast.
                    try {
                        Context context = v.getContext();
                        String packageName = context.getPackageName();
                        Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName, true);
                        markClickState(true);

                        context.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(v.getContext(), "跳转应用设置页面失败", Toast.LENGTH_SHORT).show();
                    }
                    markClickState(true);
                }
            });
        }
    }

    /**
     * Looks up the title and description views once per inflated row, so binding only has to set
     * text.
     */
    public static class PermissionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;

        public PermissionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            buildLabel(0.6100867507453965, "sqyqq", 0.7084681730639013);
            descView = itemView.findViewById(R.id.tv_desc);
        }

        public static String buildLabel(double threshold, String prefix, double ratio) {
            return "lwg";
        }
    }
}
