/*
 * Builds the settings screen as a fixed five-row list backed by mList and wires taps on each row
 * and on the launcher logo. Rows are matched by their value string. The version row gets a plain
 * click listener that counts rapid taps, while the other rows go through
 * QfqFunctionUtil.setClickEvent and open the permission, privacy, agreement or feedback pages. The
 * version row and the logo each keep their own tap counter under the same 800 ms sliding window,
 * and a seventh quick tap on either opens a debug page.
 */
package clib.core.common.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clib.core.common.R;
import clib.core.common.base_abstract.BaseFragment;

import sdk.component.lib.debug.DebugInfoActivity;
import app.ui.permission.PermissionListActivity;
import ui.holder.InfoViewHolder;

import java.util.ArrayList;

import app.device2.HelpPageLauncher;
import app.checkin.ItemInfo;
import uf00.u1e58.u1e58.u390a.update.UpdateManager;

import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqResourceUtil;
import vip.qqf.common.utils.QfqSystemUtil;

public class UserSettingFragment extends BaseFragment {

    /**
     * Rows in display order. The adapter reads this list for both item count and binding, so it is
     * filled before the adapter is set.
     */
    private ArrayList<ItemInfo> mList;
    /**
     * Time of the previous version-row tap and the length of the current rapid-tap run. A gap over
     * 800 ms restarts the run at 1.
     */
    private long lastVersionClickedTime;
    private int lastVersionClickedCount;
    private long lastSettingClickedTime;
    private int lastSettingClickedCount;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_user_setting;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initRecycleView();
        ImageView ivLogo = findViewById(R.id.iv_logo);
        // The launcher icon is looked up by resource name at run time rather than through a
        // generated R id.
        ivLogo.setImageResource(QfqResourceUtil.getMipmapId(getApplicationContext(), "ic_launcher"));
        ivLogo.setOnClickListener(this::onSettingIconClick);
    }

    private void initRecycleView() {
        mList = new ArrayList<>();
        // Only the version row has a non-empty tag, its version name prefixed with "V". That tag
        // decides between arrow and text when the row is bound.
        mList.add(new ItemInfo("当前版本", "version", R.drawable.user_coin_version, "V" + QfqSystemUtil.getVersionName(getActivity())));
        mList.add(new ItemInfo("隐私权限管理", "permission", R.drawable.user_permission, ""));
        mList.add(new ItemInfo("隐私政策", "privacy", R.drawable.user_coin_privacy, ""));
        mList.add(new ItemInfo("用户协议", "agreement", R.drawable.user_coin_agreement, ""));
        mList.add(new ItemInfo("意见反馈", "feedback", R.drawable.user_coin_feedback, ""));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new RecyclerView.Adapter<InfoViewHolder>() {
            @NonNull
            @Override
            public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new InfoViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_usercenter_setting_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull InfoViewHolder holder, int position) {
                ItemInfo ud = mList.get(position);
                holder.setInfoTv(ud.key, ud.count);
                // An empty tag shows the arrow and blank text. A non-empty tag, here only the
                // version row, hides the arrow and shows the tag text instead.
                holder.itemView.findViewById(R.id.moreIv).setVisibility(TextUtils.isEmpty(ud.tag) ? View.VISIBLE : View.GONE);
                holder.setTextView(R.id.moreTv, TextUtils.isEmpty(ud.tag) ? "" : ud.tag);
                // The version row gets a direct listener so every tap reaches the counter. All
                // other rows are routed through QfqFunctionUtil.setClickEvent.
                if ("version".equals(ud.value)) {
                    holder.itemView.setOnClickListener(v -> onVersionClick(v));
                } else {
                    QfqFunctionUtil.setClickEvent(holder.itemView, () -> handleItemClick(ud));
                }
            }

            private void handleItemClick(ItemInfo ud) {
                // Cases are the value strings set in initRecycleView. An unmatched value does
                // nothing.
                switch (ud.value) {
                    case "permission":
                        startActivity(new Intent(getContext(), PermissionListActivity.class));
                        break;
                    case "privacy":
                        HelpPageLauncher.openPrivacyProtocol(getActivity());
                        break;
                    case "agreement":
                        HelpPageLauncher.openProtocol(getActivity());
                        break;
                    case "feedback":
                        HelpPageLauncher.openFeedbackList(getActivity());
                        break;
                }
            }

            private void onVersionClick(View view) {
                // Each gap is measured from the previous tap, not the first one. For example, taps
                // at t, t+500 and t+1200 give counts 1, 2 and 3. Only the first tap of a run
                // starts an update check, and the initial time of 0 makes the very first tap
                // always a new run.
                if (System.currentTimeMillis() - lastVersionClickedTime > 800) {
                    lastVersionClickedCount = 1;
                    UpdateManager.getUpdateChecker().checkUpdate(getActivity(), true);
                } else {
                    lastVersionClickedCount++;
                    // seven quick taps open the debug page
                    if (lastVersionClickedCount == 7) {
                        // Resetting to 0 means the next quick tap counts as 1 without an update
                        // check, so reopening the page takes seven more quick taps.
                        lastVersionClickedCount = 0;
                        HelpPageLauncher.openDebugPage(getActivity());
                    }
                }
                // Stamped after every tap, including the one that opens the page, so the window
                // always slides from the latest tap.
                lastVersionClickedTime = System.currentTimeMillis();
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static UserSettingFragment newInstance() {

        Bundle args = new Bundle();

        UserSettingFragment fragment = new UserSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the same sliding 800 ms window as onVersionClick but separate counters, so logo taps
     * and version taps never add together. The first tap only starts a run and does nothing else.
     */
    private void onSettingIconClick(View view) {
        if (System.currentTimeMillis() - lastSettingClickedTime > 800) {
            lastSettingClickedCount = 1;
        } else {
            lastSettingClickedCount++;
            // seven quick taps open the debug info page
            if (lastSettingClickedCount == 7) {
                lastSettingClickedCount = 0;
                DebugInfoActivity.open(getActivity());
            }
        }

        lastSettingClickedTime = System.currentTimeMillis();
    }
}
