/*
 * Builds a horizontal bar with one tab view per module and keeps track of which tab is selected.
 * setData reads the protruding flag and the current index from ModuleRegistry, recomputes the bar
 * height, rebuilds the children in module order and writes each position into its config. Views
 * are cached per index in tabHolders, and bindTab redraws icon, colours and click handlers from
 * module.isShowing(). Clicks and setCurPosition both go through switchTab, which either only
 * notifies an action-1 module or moves the selection from curPageIndex to the new position.
 * onMeasure forces the height to tabHeight.
 */
package app.bottomtab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.R;

import java.util.ArrayList;
import java.util.List;

import app.device2.DensityUtil;
import app.module2.ModuleRegistry;

import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.module.IQfqModule;
import vip.qqf.common.utils.QfqImageUtil;

/**
 * 底部tab 控件
 */

public class BottomTabView extends LinearLayout {
    /**
     * Height in pixels, set by updateTabHeight and imposed in onMeasure.
     */
    public int tabHeight;
    public int curPageIndex;
    /**
     * setData replaces this reference with the caller's list instead of copying it.
     */
    public List<IQfqModule> modules;
    /**
     * Holders are keyed by tab position and are not cleared by setData, so an index keeps its view
     * while its protruding flag stays the same.
     */
    public final SparseArray<TabItemHolder> tabHolders;
    //是否是凸起tab
    public boolean protruding;
    /**
     * Called only on a real tab change. It is skipped for action-1 modules and when the current
     * tab is selected again.
     */
    public OnTabSelectedListener tabListener;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BottomTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The index stays 0 until setData reads the registry's current index.
        curPageIndex = 0;
        modules = new ArrayList<>();
        tabHolders = new SparseArray<>();
        LayoutInflater.from(context).inflate(R.layout.qfq_tab_layout, this);
        // protruding is still false here, so the initial height is the 49dp one.
        updateTabHeight();
    }

    public int getCurPageIndex() {
        return curPageIndex;
    }

    public OnTabSelectedListener getOnTabSelectedListener() {
        return tabListener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener tabListener) {
        this.tabListener = tabListener;
    }

    public void setCurPosition(int position) {
        switchTab(position, false);
    }

    public int getTabSize() {
        return modules == null ? 0 : modules.size();
    }

    public void setData(List<IQfqModule> modules) {
        // A null or empty list leaves the previous modules, views and index untouched.
        if (modules == null || modules.isEmpty()) {
            return;
        }

        // The protruding flag has to be read before updateTabHeight, because the height depends on
        // it.
        protruding = ModuleRegistry.getInstance().isProtruding();
        curPageIndex = ModuleRegistry.getInstance().getCurrentIndex();
        updateTabHeight();
        this.modules = modules;

        // This also removes whatever the constructor inflated from qfq_tab_layout. After this,
        // child index i is exactly the tab for module i.
        removeAllViews();

        for (int i = 0; i < modules.size(); i++) {
            // Only the module at the registry's current index is told it is selected, with no user
            // trigger, and it records a non-click statistic.
            if (curPageIndex == i) {
                IQfqModule module = modules.get(i);
                module.onModuleSelected(getContext(), true, false);
                module.statistics(false);
            }
            // tmpPos is the position that BottomNavPager.indexOfName returns.
            modules.get(i).getConfig().setTmpPos(i);
            addTab(i);
        }
    }

    public IQfqModule getModule(int pos) {
        // There is no bounds check, so an out-of-range pos throws from List.get.
        return modules.get(pos);
    }

    public void setDotState(int position, int visibility) {
        // A position that has no holder is silently ignored.
        TabItemHolder holder = tabHolders.get(position);
        if (holder != null) {
            holder.dotView.setVisibility(visibility);
        }
    }

    public void addTab(int index) {
        TabItemHolder holder = getOrCreateHolder(index);
        if (holder != null) {
            bindTab(holder, index);
            addView(holder.root);
        }
    }

    public final TabItemHolder getOrCreateHolder(int index) {
        // An out-of-range index yields null, and addTab then adds nothing.
        if (index < 0 || index >= modules.size()) {
            return null;
        }
        QfqModuleConfig moduleConfig = modules.get(index).getConfig();
        TabItemHolder holder = tabHolders.get(index);
        // A cached holder is reused unless the config's protruding flag has changed since it was
        // inflated. In that case the other layout is inflated and append overwrites the entry at
        // this index.
        if (holder == null || holder.protruding != moduleConfig.isProtruding()) {
            View tabView;
            if (moduleConfig.isProtruding()) {
                //prominent tab
                tabView = LayoutInflater.from(getContext()).inflate(R.layout.qfq_protruding_item_tab, this, false);
            } else {
                // The view is inflated with attachToRoot false, so it gets this parent's layout
                // params without being added; addTab adds it.
                tabView = LayoutInflater.from(getContext()).inflate(R.layout.qfq_item_tab, this, false);
            }
            holder = new TabItemHolder(tabView);
            holder.protruding = moduleConfig.isProtruding();
            tabHolders.append(index, holder);
        }
        return holder;
    }

    public final void bindTab(TabItemHolder holder, int position) {
        if (position < 0 || position >= modules.size()) {
            return;
        }
        final IQfqModule module = modules.get(position);
        QfqModuleConfig moduleConfig = module.getConfig();
        String imgUrl;
        // In tint mode the icon is coloured with the config colour instead of showing its own
        // image colours.
        boolean isSimpleMode = moduleConfig.isUseIconTint();
        boolean isSelected = module.isShowing();

        //更新图标
        if (isSelected) {
            imgUrl = moduleConfig.getSelectedImg();
            // Tint is used only when there is no selected image. For example, in tint mode with an
            // empty selected image, the normal image is shown tinted with the selected colour;
            // with a selected image present, the tint is cleared so that image shows as it is.
            if (isSimpleMode && TextUtils.isEmpty(imgUrl)) {
                holder.iconView.setImageTintList(ColorStateList.valueOf(parseColorSafe(moduleConfig.getSelectedColor())));
            } else {
                holder.iconView.setImageTintList(null);
            }
            if (TextUtils.isEmpty(imgUrl)) {
                imgUrl = moduleConfig.getNormalImg();
            }
            holder.titleView.setTextColor(parseColorSafe(moduleConfig.getSelectedColor()));
        } else {
            imgUrl = moduleConfig.getNormalImg();
            // Unselected tabs always show the normal image, tinted with the normal colour only in
            // tint mode.
            holder.iconView.setImageTintList(isSimpleMode ? ColorStateList.valueOf(parseColorSafe(moduleConfig.getNormalColor())) : null);
            holder.titleView.setTextColor(parseColorSafe(moduleConfig.getNormalColor()));
        }
        QfqImageUtil.load(holder.iconView, imgUrl, 0, 0, 0, R.drawable.icon_default_tab);

        // 依据凸起按钮做布局
        if (moduleConfig.isProtruding()) {
            // 配置项凸起按钮，view透明背景
            holder.root.setBackgroundColor(Color.TRANSPARENT);
            // 按钮和文字图标都可交互，保持效果一致
            holder.iconView.setOnClickListener(v -> onIconClick(position, v));
            // On a protruding tab only the icon and the title take clicks. Both lambdas capture
            // position, and they are set again on every bind.
            holder.titleView.setOnClickListener(v -> onTitleClick(position, v));
        } else {
            // 非凸起按钮，整个view为交互区域
            holder.root.setBackgroundResource(R.drawable.bg_bottom_tab_view);
            // On a normal tab the whole content view takes the click.
            holder.contentView.setOnClickListener(v -> onContentClick(position, v));
        }


        //更新文字
        holder.titleView.setText(moduleConfig.getTitle());
    }

    public final void selectTab(int position) {
        switchTab(position, true);
    }

    public final void switchTab(int position, boolean isUserTrigger) {

        // There is no bounds check here, so an invalid position throws before anything is
        // notified.
        IQfqModule module = modules.get(position);

        // For action 1 the module is notified with selected=false, and curPageIndex, the listener
        // and the tab visuals stay unchanged.
        if (1 == module.getConfig().getAction()) {
            //action为1时只通知模块，不切换tab
            module.onModuleSelected(getContext(), false, isUserTrigger);
            if (isUserTrigger) {
                //统计tab点击行为，埋点使用
                module.statistics(true);
            }
            return;
        }
        // Selecting the tab that is already current does nothing, so there is no notification,
        // listener call or statistic.
        if (curPageIndex == position) {
            return;
        }
        // The old module is notified before its tab is rebound, and the new one before its own
        // rebind, so each bindTab reads isShowing() after the matching onModuleSelected call.
        modules.get(curPageIndex).onModuleSelected(getContext(), false, false);

        //标记历史选择的tab item为未选择状态
        updateTabState(curPageIndex);
        module.onModuleSelected(getContext(), true, isUserTrigger);

        if (tabListener != null) {
            // curPageIndex still holds the old index while the listener runs.
            tabListener.onTabSelected(position);
        }

        if (isUserTrigger) {
            //统计tab点击行为，埋点使用
            module.statistics(true);
        }

        //标记当前新选择的tab item为选择状态
        updateTabState(position);

        // The index is updated only after both tabs have been redrawn.
        curPageIndex = position;
    }

    /**
     * 更新tab的高度
     */
    public final void updateTabHeight() {
        if (protruding) {
            //凸起样式的tab，72dp
            tabHeight = DensityUtil.dp2px(getContext(), 72);
        } else {
            //共用样式tab,49dp
            tabHeight = DensityUtil.dp2px(getContext(), 49);
        }
    }

    //按模块当前状态刷新tab 的选中或者非选中显示
    public final void updateTabState(int tabPosition) {

        TabItemHolder holder = tabHolders.get(tabPosition);
        if (holder == null) {
            return;
        }
        bindTab(holder, tabPosition);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Whatever height the parent offers, the bar is measured at exactly tabHeight.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(tabHeight, MeasureSpec.EXACTLY));
    }

    public final int parseColorSafe(String color) {
        if (TextUtils.isEmpty(color)) {
            // Empty or unparseable colours become 0, which is fully transparent.
            return 0;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    private void onTitleClick(int position, View view) {
        selectTab(position);
    }

    private void onContentClick(int position, View view) {
        selectTab(position);
    }

    private void onIconClick(int position, View view) {
        selectTab(position);
    }

    public IQfqModule findModuleByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // The first module whose config name equals name is returned. Modules with a null config
        // are skipped.
        for (IQfqModule module : modules) {
            QfqModuleConfig qfqModuleConfig = module.getConfig();
            if (qfqModuleConfig != null) {
                if (name.equals(qfqModuleConfig.getName())) {
                    return module;
                }
            }

        }
        return null;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * Holds the views looked up in one tab layout. protruding records which layout was inflated,
     * so getOrCreateHolder knows when to inflate again.
     */
    public static class TabItemHolder {
        public View root;
        public ImageView iconView;
        public TextView titleView;
        public View contentView;
        public View dotView;
        public boolean protruding;

        public TabItemHolder(View itemView) {
            this.root = itemView;
            this.iconView = itemView.findViewById(R.id.iv_icon);
            this.titleView = itemView.findViewById(R.id.tv_name);
            this.contentView = itemView.findViewById(R.id.content);
            this.dotView = itemView.findViewById(R.id.view_dot);
        }

    }
}
