/*
 * Base fragment for a user-center screen. It inflates the subclass's layout, fills a settings
 * list, shows up to two task cards sent by the server, and loads a banner ad and an interstitial
 * ad on cooldowns. onCreateView runs a fixed order: read the ad config from saved state or
 * arguments, build the list, call the subclass hook, load ads, then request task cards. Each ad
 * cooldown is a flag that is cleared when the ad loads and set back by a delayed post on one
 * shared Handler, which onDestroy empties. List rows come either from the subclass or from the
 * shared UserCenterViewModel's LiveData.
 */
package app.reward.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import app.reward.R;
import ads.loader.AdLoaderHelper;
import app.reward.model.TaskCard;
import app.ui.permission.PermissionListActivity;
import app.ui.permission.SettingsActivity;
import ui.holder.InfoViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ad.reward.helper.RewardApi.ResponseCallback;
import ad.reward.helper.AdSdkHelper;
import ad.reward.helper.ServiceLocator;
import adsdk.main.common.core.InteractionAd;

import app.device2.HelpPageLauncher;
import app.checkin.ServerUrls;
import app.checkin.UserCenterViewModel;
import app.checkin.UserCenterViewModel.ItemClickListener;
import app.checkin.ImageLoadUtil;
import app.checkin.ItemInfo;
import uf00.u1e58.u1e58.u390a.update.UpdateManager;

import clib.core.common.base_abstract.BaseFragment;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * Subclasses supply a layout that must contain recyclerView, a fixed item list (or null or empty
 * to follow the view model), and a hook that runs right after the list is set up.
 */
public abstract class UserCenterBaseFragment extends BaseFragment {

    //----------- feed广告 start -------------
    public static final String FEED_AD_GAP_SECOND = "feedAdGapTime"; // 单位：秒
    /**
     * The same key is read as seconds from the arguments and written to saved state as the already
     * converted millisecond value.
     */
    public static final String DIALOG_AD_GAP_SECOND = "dialogAdGapTime"; // 单位：秒
    public static final String FEED_AD_CODE = "feedAdCode";
    public static final String INTERACTION_AD_CODE = "interationAdCode";
    /**
     * Time of the last tap on the "version" row, and the count of taps that each came within 800
     * ms of the one before; together they detect the seven-tap gesture.
     */
    private long lastVersionClickedTime = 0;
    private long lastVersionClickedCount = 0;

    private String feedAdCode;
    private String interactionAdCode;
    //----------- feed广告 end -------------

    private List<ItemInfo> list = new ArrayList<>();
    /**
     * Root view inflated in onCreateView; findViewById below searches only inside it.
     */
    private View contentView;
    /**
     * Reads the list field on every call, so replacing the field and notifying is enough to
     * refresh the rows.
     */
    private RecyclerView.Adapter<InfoViewHolder> adapter;

    /**
     * Set by onCreateView(Bundle), which runs before any ad load.
     */
    private int feedAdGapTime = 0; // 广告时间间隔:milliseconds
    /**
     * Milliseconds between interstitials, or -1 to disable them: dialogAdShow then starts false
     * and refreshDialogAdLogic never re-arms it.
     */
    private int dialogAdGapTime = 0;
    /**
     * True while the banner may load again; the timer callbacks set it back to true after the gap.
     */
    private boolean feedAdShow = true;
    private boolean dialogAdShow = true;
    /**
     * Posts the delayed re-arm runnables for both ad flags; onDestroy removes all pending posts.
     */
    private Handler timerHandler = new Handler();


    /**
     * Returning null or an empty list makes the rows follow the view model's LiveData instead.
     */
    abstract public ArrayList<ItemInfo> getItemList();

    /**
     * Called once per view creation, after the adapter is attached and before ads and task cards
     * load.
     */
    abstract public void toogleCheckedChannelView();

    /**
     * Layout inflated as the content root; findViewById and all lookups here depend on it.
     */
    abstract public int getContentLayoutId();

    /**
     * Builds the adapter and click routing, then chooses the row source.
     */
    private void initRecycleView() {
        UserCenterViewModel viewModel = UserCenterViewModel.getInstance();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new RecyclerView.Adapter<InfoViewHolder>() {
            @Override
            public int getItemCount() {
                return list.size();
            }

            @NonNull
            @Override
            public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new InfoViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_usercenter_setting_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull InfoViewHolder holder, int position) {
                ItemInfo item = list.get(position);
                holder.setInfoTv(item.key, item.count);
                View view = holder.itemView;
                // An empty tag shows the arrow icon and blank text; a non-empty tag hides the
                // arrow and shows the tag.
                view.findViewById(R.id.moreIv).setVisibility(TextUtils.isEmpty(item.tag) ? View.VISIBLE : View.GONE);
                holder.setTextView(R.id.moreTv, TextUtils.isEmpty(item.tag) ? "" : item.tag);
                // The lambda keeps this bind's position and item, but it fetches the view model
                // listener at click time, so a listener set later still applies.
                view.setOnClickListener(v -> {
                    ItemClickListener clickListener = viewModel.getItemClickListener();
                    // A registered listener that returns true consumes the click; with no
                    // listener, or when it returns false, the built-in routing by item.value runs.
                    if (clickListener == null || !clickListener.onItemClick(position, item)) {
                        switch (item.value) {
                            case "person": //个人资料
                                HelpPageLauncher.openProfileBind(getActivity());
                                break;
                            // "withdraw" and "beanDetail" open the same page.
                            case "withdraw": // 提现
                            case "beanDetail":
                                HelpPageLauncher.openCashOutList(getActivity());
                                break;
                            case "feedback": // 客户反馈
                                HelpPageLauncher.openFeedbackList(getActivity());
                                break;
                            case "privacy": //隐私
                                HelpPageLauncher.openPrivacyNative(getActivity());
                                break;
                            case "agreement": // 用户协议
                                HelpPageLauncher.openProtocol(getActivity());
                                break;
                            case "settings": //设置
                                startActivity(new Intent(getContext(), SettingsActivity.class));
                                break;
                            case "permission": // 权限设置
                                startActivity(new Intent(getContext(), PermissionListActivity.class));
                                break;
                            case "version":
                                // Taps more than 800 ms apart restart the count at 1 and check for
                                // an update; quicker taps count up. Example: taps at 0, 300, 600,
                                // 900, 1200, 1500 and 1800 ms give counts 1 to 7, and the seventh
                                // opens the debug page and resets the count to 0.
                                if (System.currentTimeMillis() - lastVersionClickedTime > 800) {
                                    lastVersionClickedCount = 1;
                                    // 检查新版本
                                    UpdateManager.getUpdateChecker().checkUpdate(getActivity(), true);
                                } else {
                                    lastVersionClickedCount++;
                                    if (lastVersionClickedCount == 7) {
                                        lastVersionClickedCount = 0;
                                        // 点击七次打开调试页
                                        HelpPageLauncher.openDebugPage(getActivity());
                                    }
                                }
                                // Stamped after either branch, so each gap is measured from the
                                // previous tap, not from the first tap in the run.
                                lastVersionClickedTime = System.currentTimeMillis();
                                break;
                            default:
                                // Values the switch does not route go to the subclass hook.
                                onItemListClicked(item.value);
                                break;
                        }
                    }
                });

            }
        };


        recyclerView.setAdapter(adapter);
        // A non-empty subclass list wins and the LiveData is never observed. Otherwise rows follow
        // the view model, observed with the view's lifecycle owner.
        ArrayList<ItemInfo> itemList = getItemList();
        if (itemList == null || itemList.isEmpty()) {
            viewModel.getItemsLiveData().observe(getViewLifecycleOwner(), this::updateList);
        } else {
            this.list = itemList;
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Hook for item values with no built-in target; does nothing by default.
     */
    public void onItemListClicked(String value) {

    }

    /**
     * Requests tab config and, on success, rebuilds taskPnl with at most two task cards.
     */
    private void loadOtherTabs() {
        // The request is skipped when hasTurn() is false; loadQfqAdvert uses the same check.
        if (!ServiceLocator.getInstance().hasTurn()) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("flags", "usercenter");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ServiceLocator.getInstance().postRewardRequestAsync(ServerUrls.getMainUrl(), "v1/OtherTabs", params, new ResponseCallback() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject tabs = null;
                    if (response != null) {
                        // If "model" is absent, the chained call throws, and the outer catch
                        // swallows it, leaving the panel as it was.
                        tabs = response.optJSONObject("model").optJSONObject("tabs");
                    }
                    if (tabs == null || !tabs.has("usercenter")) {
                        return;
                    }
                    // The usercenter value is turned back into a JSON string and parsed by Gson
                    // into TaskCard objects.
                    String taskJson = tabs.opt("usercenter").toString();
                    ArrayList<TaskCard> tasks = QfqStringUtil.fromJson(taskJson, new TypeToken<ArrayList<TaskCard>>() {
                    }.getType());
                    if (tasks == null || tasks.isEmpty()) {
                        return;
                    }
                    LinearLayout layout = (LinearLayout) findViewById(R.id.taskPnl);
                    // Cleared only after a non-empty list arrives, so an empty or failed response
                    // keeps the existing cards.
                    layout.removeAllViews();

                    for (TaskCard s : tasks) {
                        // Stops once two cards are shown. Skipped cards take no slot. Example: for
                        // [installed app, web, uninstalled app, web], the first is skipped and the
                        // next two are shown.
                        if (layout.getChildCount() >= 2) {
                            break;
                        }
                        int action = s.action;
                        // Download cards (action 4) whose package is already installed are not
                        // shown.
                        if (action == 4 && s.actionSetting != null && AdSdkHelper.checkPackageInstalled(getActivity(), s.actionSetting.packageName, "{}")) {
                            continue;
                        }
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_usercenter_task_item, null);
                        TextView titleTv = view.findViewById(R.id.titleTv);
                        TextView descTv = view.findViewById(R.id.descTv);
                        TextView moreTv = view.findViewById(R.id.moreTv);
                        titleTv.setText(s.title);
                        descTv.setText(s.desc);
                        String name = "立即查看";
                        // Download cards get the download label; all other actions keep the view
                        // label.
                        if (action == 4) {
                            name = "下载领取";
                        }
                        moreTv.setText(name);
                        ImageLoadUtil.loadImage(getActivity(), s.icon, view.findViewById(R.id.imageIv));
                        view.setOnClickListener((v) -> {
                            // A card without actionSetting does nothing, not even the statistics
                            // call; actions other than 6, 4 and 7 only send the statistics call.
                            if (s.actionSetting == null) {
                                return;
                            }
                            switch (action) {
                                case 6: { // web
                                    HelpPageLauncher.openWebPage(getActivity(), s.actionSetting.url, s.title);
                                    break;
                                }
                                case 4: { //app
                                    AdSdkHelper.downloadApp(getActivity(), s.actionSetting.url, s.actionSetting.name, "", "{}");
                                    break;
                                }
                                case 7: { //feed info
                                    AdSdkHelper.openPage(1, s.actionSetting.url, null, getActivity());
                                    break;
                                }
                            }
                            // Reports the click under an id built from the card id, with an empty
                            // event name.
                            recommend2Summary0602("usercenter_" + s.id, "");
                        });
                        layout.addView(view);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }


    /**
     * Runs on view creation and each time the fragment becomes visible; the two flags decide
     * whether each ad loads this time.
     */
    private void loadQfqAdvert() {

        try {

            // Returns when the fragment is detached, before inflation, or when the layout has no
            // advertIv container. The interstitial is skipped in those cases too.
            if (!isAdded() || contentView == null || findViewById(R.id.advertIv) == null) {
                return;
            }

            if (!ServiceLocator.getInstance().hasTurn()) {
                return;
            }


            // Example with a 60000 ms gap: visible at 0 s loads the banner, at 30 s skips it, at
            // 70 s loads it again.
            if (feedAdShow) {
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.advertIv);
                frameLayout.setVisibility(View.VISIBLE);
                AdLoaderHelper.loadBanner(getActivity(), frameLayout, feedAdCode, null);
                refreshFeedAdLogic();
            }

            if (isVisible && dialogAdShow) {
                // Cleared before the request so repeat visibility events cannot start a second
                // interstitial; it is re-armed only after an error or a dismissal, with the gap
                // counted from then.
                dialogAdShow = false;
                AdLoaderHelper.loadInteractionWithCallback(getActivity(), 2, interactionAdCode, true, new InteractionAd.Callback() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onError(int code, String message) {
                        refreshDialogAdLogic();
                    }

                    @Override
                    public void onDismiss() {
                        refreshDialogAdLogic();
                    }

                    @Override
                    public void onAdClicked() {
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends a statistics event and ignores the result; an empty id skips it.
     */
    private void recommend2Summary0602(String statisticid, String eventName) {
        if (TextUtils.isEmpty(statisticid)) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("statisticid", statisticid);
            params.put("eventName", eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ServiceLocator.getInstance().postRewardRequestAsync(ServerUrls.getMainUrl(), "home/Recommend2Summary0602", params, new ResponseCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }


    /**
     * 刷新feed信息流逻辑
     */
    private void refreshFeedAdLogic() {
        // Each call posts its own re-arm runnable. The flag stays false until the gap has passed.
        feedAdShow = false;
        timerHandler.postDelayed(this::resetFeedAdShow, feedAdGapTime);
    }

    /**
     * 重置feed信息的展示逻辑
     */
    private void resetFeedAdShow() {
        feedAdShow = true;
    }

    /**
     * 刷新插屏广告的展示逻辑
     */
    private void refreshDialogAdLogic() {
        // -1 means interstitials are off, so no re-arm is posted and the flag stays false.
        if (dialogAdGapTime < 0) {
            return;
        }
        dialogAdShow = false;
        timerHandler.postDelayed(this::resetDialogAdShow, dialogAdGapTime);
    }

    /**
     * 重置插屏广告展示逻辑
     */
    private void resetDialogAdShow() {
        dialogAdShow = true;
    }


    private void updateList(List<ItemInfo> list) {
        // A null emission keeps the current rows.
        if (list == null) {
            return;
        }
        this.list = list;
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns null before onCreateView has inflated the root, or for ids not in the layout.
     */
    public View findViewById(int id) {
        if (contentView != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getContentLayoutId(), container, false);
        // Config must be read first, because loadQfqAdvert uses the gap times and ad codes it
        // sets.
        onCreateView(savedInstanceState);
        initRecycleView();
        toogleCheckedChannelView();
        loadQfqAdvert();
        loadOtherTabs();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending re-arm callbacks so they do not run after the fragment is gone.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onFragmentVisible(boolean isVisible) {
        super.onFragmentVisible(isVisible);
        // Only becoming visible triggers an ad attempt; hiding leaves pending timers running.
        if (isVisible) {
            loadQfqAdvert();
        }
    }

    //------------------------------配置信息

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Values saved here are already in milliseconds, so the restore path uses them as-is
        // without the 60-second floor.
        outState.putInt(FEED_AD_GAP_SECOND, feedAdGapTime);
        outState.putInt(DIALOG_AD_GAP_SECOND, dialogAdGapTime);
        outState.putString(FEED_AD_CODE, feedAdCode);
        outState.putString(INTERACTION_AD_CODE, interactionAdCode);
        super.onSaveInstanceState(outState);
    }

    public void onCreateView(Bundle savedInstanceState) {
        if (savedInstanceState != null) { // 直接取上次界面销毁时保存的时间间隔
            feedAdGapTime = savedInstanceState.getInt(FEED_AD_GAP_SECOND);
            dialogAdGapTime = savedInstanceState.getInt(DIALOG_AD_GAP_SECOND);
            // -1 survives the round trip, so disabled interstitials stay disabled after a restore.
            if (dialogAdGapTime == -1) {
                dialogAdShow = false;
            }
            feedAdCode = savedInstanceState.getString(FEED_AD_CODE);
            interactionAdCode = savedInstanceState.getString(INTERACTION_AD_CODE);
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                // Arguments give seconds. Values below 60, including a missing key read as 0, are
                // raised to 60 before converting. Example: 30 gives 60000 ms and 90 gives 90000
                // ms.
                feedAdGapTime = Math.max(arguments.getInt(FEED_AD_GAP_SECOND), 60) * 1000;
                // A missing key gives -1, which turns interstitials off in the branch below.
                dialogAdGapTime = arguments.getInt(DIALOG_AD_GAP_SECOND, -1);
                // Codes the arguments leave out are the built-in ones below.
                feedAdCode = arguments.getString(FEED_AD_CODE, "usercenter_feed");
                interactionAdCode = arguments.getString(INTERACTION_AD_CODE, "usercenter_interaction");
                if (dialogAdGapTime != -1) {
                    dialogAdGapTime = Math.max(dialogAdGapTime, 60) * 1000;
                } else {
                    dialogAdShow = false;
                }
            } else {
                // With no arguments, both ads use a 60-second gap and the built-in codes.
                feedAdGapTime = 60 * 1000;
                dialogAdGapTime = 60 * 1000;
                feedAdCode = "usercenter_feed";
                interactionAdCode = "usercenter_interaction";
            }
        }
    }
}
