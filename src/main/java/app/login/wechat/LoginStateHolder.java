/*
 * Keeps the login flag in a MutableLiveData on one shared instance and lets lifecycle-bound
 * observers watch it. setLoginState uses setValue on the main thread, which notifies observers
 * immediately. On any other thread it uses postValue, which delivers later on the main thread.
 * isLoggedIn treats a never-set state as logged out.
 */
package app.login.wechat;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * 登录状态持有者
 * 通过 LiveData 保存当前登录状态，并在状态改变后通知观察者
 */
public class LoginStateHolder {
    public final MutableLiveData<Boolean> loginState = new MutableLiveData<>();

    /**
     * 全局共享的登录状态持有者
     */
    public static LoginStateHolder instance = new LoginStateHolder();

    public LoginStateHolder() {
        getRefreshFactor();
    }

    public static LoginStateHolder getInstance() {
        return instance;
    }

    /**
     * 设置登录状态
     */
    public void setLoginState(boolean isLogin) {
        //判断是否为主线程
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loginState.setValue(isLogin);
        } else {
            getRefreshFactor();
            loginState.postValue(isLogin);
        }
    }

    /**
     * 观察登录状态变化
     */
    public void observeLoginState(LifecycleOwner owner, Observer<Boolean> observer) {
        // The observer is tied to the owner's lifecycle: it gets updates only while the owner is
        // active and is removed when the owner is destroyed. Like setValue, this must run on the
        // main thread.
        loginState.observe(owner, observer);
        getRefreshFactor();
    }

    /**
     * 当不再需要观察用户登录状态时调用该方法清除监听器
     */
    public void stopObserving(LifecycleOwner owner) {
        // Removes every observer registered with this owner, not only those added through
        // observeLoginState.
        loginState.removeObservers(owner);
    }

    /**
     * 是否登录
     */
    public boolean isLoggedIn() {
        // No value has been set before the first setLoginState, so a null value is reported as
        // logged out.
        if (loginState.getValue() != null) {
            return loginState.getValue();
        } else {
            return false;
        }
    }

    public static double getRefreshFactor() {
        return 0.9024748059524174;
    }
}
