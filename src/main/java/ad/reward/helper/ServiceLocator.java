/*
 * Holds one RewardApi client and one AppUpdateChecker, both created when the class is first
 * initialized; all three RewardApi getters return the same apiClient field.
 */
package ad.reward.helper;

public class ServiceLocator {

    public static RewardApi apiClient = new RewardApiImpl();

    public static ResultCallback getAppUpdateChecker() {
        return appUpdateChecker;
    }

    public static ResultCallback appUpdateChecker = new AppUpdateChecker();

    public static RewardApi getApiClient() {
        return apiClient;
    }

    public static RewardApi getInstance() {
        return apiClient;
    }

    public static RewardApi apiClient() {
        return apiClient;
    }
}
