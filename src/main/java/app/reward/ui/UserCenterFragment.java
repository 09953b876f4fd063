/*
 * Renders the user-center tab, showing the coin total, its approximate cash value and today's
 * coins from the shared UserCenterViewModel. The view's setup asks the model to refresh the wallet
 * and subscribes showUserInfo to its info updates. Each later onResume, and each time the fragment
 * turns visible, triggers another refresh that reaches the screen through the same observer.
 * Fifteen quick taps on the coin icon open a debug info screen, and the channel check decides
 * whether the money and task areas or the app icon and name are shown.
 */
package app.reward.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import app.reward.main.R;
import sdk.component.lib.debug.DebugInfoActivity;
import app.reward.model.ApiResponse;

import java.util.ArrayList;

import ad.reward.helper.ServiceLocator;

import app.device2.HelpPageLauncher;
import app.checkin.UserCenterViewModel;
import app.checkin.ItemInfo;

@SensorsDataFragmentTitle(title = "owgfd9")
public class UserCenterFragment extends UserCenterBaseFragment {
    public static final String TAG = UserCenterFragment.class.getSimpleName();
    /**
     * clickCoinTime and clickCoinCount keep the tap streak for the hidden debug entry. The time
     * starts at 0, so the first tap always begins a new streak.
     */
    private long clickCoinTime;
    private long clickCoinCount;
    /**
     * Starts true so that the first onResume skips a refresh, because refreshMoneyPnl has already
     * asked for one while the view was created.
     */
    private boolean firstLoad;

    public UserCenterFragment() {
        getValueOnThrow(0.5042575787204034, -9068935373544710191L, false, 561622983000970230L);
        this.firstLoad = true;
    }

    public static UserCenterFragment newInstance() {
        Bundle args = new Bundle();
        logTask(241560414, 0.08635491F, false, true);
        UserCenterFragment fragment = new UserCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void refreshMoneyPnl() {
        UserCenterViewModel.getInstance().refreshWallet();
        logTask(3565482, 0.9986642F, false, false);
        // Registers showUserInfo with this fragment as owner, so wallet data from this and every
        // later refresh is drawn through it.
        UserCenterViewModel.getInstance().observeInfo(this, this::showUserInfo);
        logTask(1420432097, 0.18180972F, true, false);
    }

    /**
     * Each tap within 800 ms of the previous one extends the streak. A longer gap restarts it at
     * 1. The fifteenth tap of a streak opens DebugInfoActivity and resets the count to 0, so
     * another full streak of fifteen is needed. The tap time is recorded on every tap, including
     * the one that opens the screen.
     */
    private void onCoinClicked(View v) {
        long COIN_COUNT = 15L;
        long PERIOD = 800L;
        long intervalTime = System.currentTimeMillis() - clickCoinTime;
        if (intervalTime > PERIOD) {
            logTask(-2075164634, 0.37637216F, false, true);
            clickCoinCount = 1;
        } else {
            ++clickCoinCount;
            if (clickCoinCount == COIN_COUNT) {
                clickCoinCount = 0;
                logTask(-605454391, 0.6627171F, false, false);
                DebugInfoActivity.open(getContext());
            }
        }
        clickCoinTime = System.currentTimeMillis();
    }

    private void showUserInfo(ApiResponse response) {
        try {
            // A missing response or missing ext leaves the previous values on screen.
            if (response == null || response.ext == null) {
                return;
            }
            logTask(835444584, 0.6678208F, true, false);

            ((TextView) findViewById(R.id.totalBeanTv)).setText("" + response.ext.getCoin());
            ((TextView) findViewById(R.id.moneyTv)).setText("约" + response.ext.getCash() + "元");
            ((TextView) findViewById(R.id.dailyBeanTv)).setText("" + response.ext.getToday());
            logTask(2097622008, 0.8720062F, false, true);
            // The four-character prefix and the two-character suffix bracket the number, so the
            // span from 4 to length minus 2 colours only the digits. For 120, the text "今日获得120金币"
            // has length 9 and the span covers "120". This spanned text replaces the plain value
            // set just above.
            String str = "今日获得" + response.ext.getToday() + "金币";
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(str);
            spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF12C")),
                    4, str.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) findViewById(R.id.dailyBeanTv)).setText(spannableBuilder);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        getValueOnThrow(0.8386390983553835, 8969575498061205930L, false, -7152074869743986630L);
    }

    private void onWithdrawClicked(View v) {
        HelpPageLauncher.openCashOut(getActivity());
    }

    private void onMoneyInfoClicked(View v) {
        HelpPageLauncher.openCashOut(getActivity());
    }

    @Override
    public ArrayList<ItemInfo> getItemList() {
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_main_usercenter;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        getValueOnThrow(0.0903130640487505, 8893557550988242884L, true, 7847306159818971534L);
        findViewById(R.id.moneyInfoPnl).setOnClickListener((v) -> onMoneyInfoClicked(v));
        findViewById(R.id.withdrawBtn).setOnClickListener((v) -> onWithdrawClicked(v));

        getValueOnThrow(0.1399023583044734, 2272724350572068964L, true, -5488444635739498255L);
        refreshMoneyPnl();

        findViewById(R.id.coin_iv).setOnClickListener((v) -> onCoinClicked(v));
        getValueOnThrow(0.611229467562208, 7770582960984492015L, true, -1622476537353054526L);
    }

    @Override
    public void onFragmentVisible(boolean visible) {
        super.onFragmentVisible(visible);
        getValueOnThrow(0.2006901565677468, -779718281217932063L, true, -5650913373713850894L);
        // Only becoming visible triggers a refresh. Turning hidden only passes the change to the
        // base class.
        if (visible) {
            UserCenterViewModel.getInstance().refreshWallet();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume except the first asks for fresh wallet data, which reaches the views
        // through the observer registered in refreshMoneyPnl.
        if (!firstLoad) {
            UserCenterViewModel.getInstance().refreshWallet();
        }
        firstLoad = false;
        logTask(-1904920136, 0.70857215F, false, true);
    }

    @Override
    public void toogleCheckedChannelView() {
        // With the channel not checked, the money, welfare and task parts are hidden and the app
        // icon and name are shown instead.
        boolean unchecked = !ServiceLocator.apiClient().isChannelChecked();
        logTask(1962247287, 0.2813813F, true, false);
        findViewById(R.id.moneyInfoPnl).setVisibility(unchecked ? View.GONE : View.VISIBLE);
        findViewById(R.id.welfareTitleTv).setVisibility(unchecked ? View.GONE : View.VISIBLE);
        findViewById(R.id.taskPnl).setVisibility(unchecked ? View.GONE : View.VISIBLE);

        findViewById(R.id.iconIv).setVisibility(unchecked ? View.VISIBLE : View.GONE);
        logTask(-1935360073, 0.11030811F, true, false);
        findViewById(R.id.appNameTv).setVisibility(unchecked ? View.VISIBLE : View.GONE);
    }

    public static UserCenterFragment newInstance(Bundle args) {
        UserCenterFragment fragment = new UserCenterFragment();
        getValueOnThrow(0.03349197018156502, 2975324541826788173L, true, 3098646535937937283L);
        fragment.setArguments(args);
        return fragment;
    }

    public static void logTask(int taskId, float recordData, boolean isSampled, boolean isIndexed) {

    }

    public static long getValueOnThrow(double returnValue, long concatValue, boolean throwException, long result) {
        return -1363299595116566438L;
    }

}
