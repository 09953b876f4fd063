/*
 * Hosts a bottom tab bar (BottomTabView, inflated from R.layout.qfq_pager) above a fragment
 * container, and passes page index, selection and listener calls straight through to it.
 * setupModules loads the modules through the shared ModuleRegistry and gives them to the tab view,
 * hiding the bar when there is at most one module. showDotTip and hideDot pair a red-dot state
 * with one tip popup, held in taskTip, that is anchored to a tab's child view. indexOfUrl and
 * indexOfName turn a URL suffix or a module name into a tab position, or -1 when nothing matches.
 */
package app.bottomtab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.R;

import java.util.List;

import app.module2.ModuleRegistry;
import app.ui2.AnchorTipPopup;

import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.module.IQfqModule;

/**
 * 带底部tab的页面容器
 */

public class BottomNavPager extends RelativeLayout {
    public final BottomTabView tabView;
    public final ModuleRegistry moduleManager;
    public AnchorTipPopup taskTip;

    public BottomNavPager(Context context) {
        this(context, null);
    }

    public BottomNavPager(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BottomNavPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The registry singleton is the source of the module list that setupModules reads.
        moduleManager = ModuleRegistry.getInstance();
        LayoutInflater.from(context).inflate(R.layout.qfq_pager, this);
        // This lookup only works after the inflate above has attached the layout's children to
        // this view.
        tabView = findViewById(R.id.bottom_tab_view);
    }

    public int getCurPageIndex() {
        return tabView.getCurPageIndex();
    }

    public BottomTabView.OnTabSelectedListener getOnTabSelectedListener() {
        return tabView.getOnTabSelectedListener();
    }

    public void setCurPage(int position) {
        tabView.setCurPosition(position);
    }

    public int getPageSize() {
        return tabView.getTabSize();
    }

    public void setOnTabSelectedListener(BottomTabView.OnTabSelectedListener listener) {
        tabView.setOnTabSelectedListener(listener);
    }


    public void setupModules(Context context) {
        moduleManager.loadModules(context);
        List<IQfqModule> modules = moduleManager.getModules();
        // With null, zero or one module the bar is hidden and the container's padding is cleared.
        // setData still runs below: it returns early on an empty list but still builds a single
        // hidden tab.
        if (modules == null || modules.size() <= 1) {
            //如果添加的模块小于或者等于1,不展示tab控件
            tabView.setVisibility(View.GONE);
            findViewById(R.id.fragment_container).setPadding(0, 0, 0, 0);
        }
        tabView.setData(moduleManager.getModules());
    }

    public void showDotTip(int pos) {
        tabView.setDotState(pos, View.VISIBLE);
        //延迟显示提示文本气泡
        tabView.postDelayed(() -> showTaskTip(pos), 800);
    }

    public IQfqModule getModule(int pos) {
        return tabView.getModule(pos);
    }

    /**
     * 根据urlhost 拿到url在bottomtab中的位置
     */
    public int indexOfUrl(String urlhost) {
        // The empty check matters because every String endsWith(""), so an empty host would
        // otherwise match tab 0.
        if (TextUtils.isEmpty(urlhost)) {
            return -1;
        }
        int pageSize = getPageSize();
        IQfqModule module;
        QfqModuleConfig qfqModuleConfig;
        for (int i = 0; i < pageSize; i++) {
            module = getModule(i);
            qfqModuleConfig = module.getConfig();
            if (!TextUtils.isEmpty(qfqModuleConfig.getUrl())) {
                // This is a suffix match, and the first tab in order wins. For example, a config
                // URL "a/b/task" matches urlhost "task" and also "b/task".
                if (qfqModuleConfig.getUrl().endsWith(urlhost)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 根据name 拿到 name在Bottomtab中的位置
     */
    public int indexOfName(String name) {
        IQfqModule module = tabView.findModuleByName(name);
        if (module != null && module.getConfig() != null) {
            // tmpPos is the position written by BottomTabView.setData, so this is -1 until setData
            // has run for the current list.
            return module.getConfig().getTmpPos();
        }
        return -1;
    }

    private void showTaskTip(int pos) {
        // Any earlier tip is dismissed first, so only one popup stays shown and referenced.
        if (taskTip != null) {
            taskTip.dismiss();
        }
        AnchorTipPopup tipPopup = new AnchorTipPopup(getContext());
        tipPopup.setTipText("做任务领钱 无门槛提现");
        taskTip = tipPopup;
        taskTip.show(tabView.getChildAt(pos));
    }

    public void hideDot(int tabPosition) {
        tabView.setDotState(tabPosition, View.GONE);
        // The tip is dismissed no matter which tab's dot is hidden, because only one tip is held.
        if (taskTip != null) {
            taskTip.dismiss();
            taskTip = null;
        }
    }
}
