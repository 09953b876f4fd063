/*
 * Holds the user-center screen state as LiveData: wallet info built from two server calls, and the
 * menu item list. refreshWallet takes the model from a withdrawlist request and the ext from a
 * blank request. Both go into one shared ApiResponse: the code reads the current value, changes
 * one field and publishes it again. updateExt also copies coin and cash into ServiceLocator.
 * loadItems builds the menu from account and ad settings, and launchAction passes check-in work to
 * the CheckinSettingLoader.
 */
package app.checkin;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.reflect.TypeToken;

import sdk.module.base.R;
import app.reward.model.ApiResponse;
import app.reward.model.CheckinConfig;
import app.reward.model.VideoTaskState;
import app.reward.model.UserAccount;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import ad.reward.helper.RewardApi;
import ad.reward.helper.AdSdkHelper;
import ad.reward.helper.ServiceLocator;

import app.device2.AppInfo;

import vip.qqf.common.utils.QfqStringUtil;

/**
 * 用户视图
 */
public class UserCenterViewModel {
    /**
     * Owns the check-in setting data; its settingLiveData backs getWalletLiveData, and
     * launchAction forwards to its loadCheckinSetting.
     */
    public final CheckinSettingLoader repository;

    /**
     * Combined response: model comes from the withdrawlist call, ext from the blank call or
     * updateExt.
     */
    public final MutableLiveData<ApiResponse<VideoTaskState>> infoLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<ItemInfo>> itemsLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public static final UserCenterViewModel instance = new UserCenterViewModel();

    public UserCenterViewModel() {
        repository = new CheckinSettingLoader();
    }

    public static UserCenterViewModel getInstance() {
        return instance;
    }

    public ItemClickListener itemClickListener;
    public UserInfo userInfo;

    @NonNull
    public ApiResponse<VideoTaskState> getInfoResult() {
        // When a value exists, the same object is returned, so a caller that changes a field
        // alters the published value in place before publishing it again. Before the first
        // publish, a new empty response is returned.
        ApiResponse<VideoTaskState> response = infoLiveData.getValue();
        return response == null ? new ApiResponse<>() : response;
    }

    public int getCoin() {
        ApiResponse<VideoTaskState> response = getInfoResult();
        // Yields 0 until an ext has arrived, for example before the blank request has returned.
        return response.ext != null ? response.ext.getCoin() : 0;
    }

    public double getCash() {
        ApiResponse<VideoTaskState> response = getInfoResult();
        return response.ext != null ? response.ext.getCash() : 0;
    }

    public LiveData<CheckinConfig> getWalletLiveData() {
        return repository.settingLiveData;
    }

    public void updateExt(final UserAccount ext) {
        if (ext == null) {
            return;
        }

        ApiResponse<VideoTaskState> response = getInfoResult();
        response.ext = ext;
        // setValue is allowed only on the main thread, so other threads queue the change with
        // postValue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            infoLiveData.setValue(response);
        } else {
            infoLiveData.postValue(response);
        }
        // Pushes the same coin and cash figures to ServiceLocator so they match what observers
        // see.
        ServiceLocator.getInstance().setCoin(ext.getCoin());
        ServiceLocator.getInstance().setBonusCash(ext.getCash());
    }

    public void setItems(List<ItemInfo> items) {
        // A null or empty list is ignored, leaving the previous list in place.
        if (items == null || items.isEmpty()) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            itemsLiveData.setValue(items);
        } else {
            itemsLiveData.postValue(items);
        }
    }

    public void observeInfo(@NonNull LifecycleOwner owner, @NonNull Observer<? super ApiResponse<VideoTaskState>> observer) {
        infoLiveData.observe(owner, observer);
    }

    public LiveData<List<ItemInfo>> getItemsLiveData() {
        return itemsLiveData;
    }

    public void loadItems(Context context) {
        final List<ItemInfo> items = new ArrayList<>();
        // Profile and withdrawal entries appear only when the API client reports accounts as
        // enabled. Settings appears only when a manual ad config exists, so the list holds five to
        // eight items.
        if (ServiceLocator.getApiClient().isAccountEnabled()) {
            items.add(new ItemInfo("个人资料", "person", R.drawable.user_coin_person, ""));
            items.add(new ItemInfo("提现明细", "withdraw", R.drawable.user_coin_withdraw, ""));
        }
        items.add(new ItemInfo("隐私权限管理", "permission", R.drawable.user_permission, ""));
        items.add(new ItemInfo("意见反馈", "feedback", R.drawable.user_coin_feedback, ""));
        items.add(new ItemInfo("隐私政策", "privacy", R.drawable.user_coin_privacy, ""));
        items.add(new ItemInfo("用户协议", "agreement", R.drawable.user_coin_agreement, ""));
        // The label prefixes V, so version name 2.3.1 shows as V2.3.1.
        items.add(new ItemInfo("当前版本", "version", R.drawable.user_coin_version, "V" + AppInfo.getVersionName(context.getApplicationContext())));
        if (AdSdkHelper.isManualAdConfigured()) {
            items.add(new ItemInfo("功能设置", "settings", R.drawable.user_coin_settings, ""));
        }
        setItems(items);
    }

    public void refreshWallet() {
        RewardApi rewardApi = ServiceLocator.getApiClient();
        // The two requests run independently and may finish in either order. Each fills only its
        // own field, so neither overwrites the other's data. Errors are ignored, which keeps the
        // old values.
        rewardApi.postRewardRequestAsync(null, "withdrawlist", null, new RewardApi.ResponseCallback() {
            @Override
            public void onErrorResponse(String message) {

            }

            @Override
            public void onResponse(JSONObject response) {
                if (response == null) {
                    return;
                }
                // The TypeToken keeps the generic ApiResponse<VideoTaskState> type so that model
                // is parsed as VideoTaskState.
                ApiResponse<VideoTaskState> result = QfqStringUtil.fromJson(response.toString(), new TypeToken<ApiResponse<VideoTaskState>>() {
                }.getType());
                if (result == null || result.model == null) {
                    return;
                }
                ApiResponse<VideoTaskState> response1 = getInfoResult();
                response1.model = result.model;
                infoLiveData.setValue(response1);
            }
        });

        rewardApi.postRewardRequestAsync(null, "blank", null, new RewardApi.ResponseCallback() {
            @Override
            public void onErrorResponse(String message) {

            }

            @Override
            public void onResponse(JSONObject response) {
                // Only the ext object of the response is used; a missing or non-object ext is
                // skipped. The parsed account goes through updateExt, which also drops a null
                // result.
                if (response == null || !response.has("ext")) {
                    return;
                }
                JSONObject json = response.optJSONObject("ext");
                if (json == null) {
                    return;
                }
                UserAccount account = QfqStringUtil.fromJson(json.toString(), UserAccount.class);
                updateExt(account);
            }
        });
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public interface ItemClickListener {
        boolean onItemClick(int position, ItemInfo info);
    }

    public void launchAction(Activity activity, int actionId) {
        repository.loadCheckinSetting(activity, actionId);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isLoading() {
        // A value that was never set counts as false instead of failing when null is unboxed.
        return loadingLiveData.getValue() != null && loadingLiveData.getValue();
    }
}
