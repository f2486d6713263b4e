/*
 * Builds a permission-driven function menu: a vertical list of section titles, each holding a
 * three-column grid of module cells. Subclasses fill itemMap in initPermissionData, which initData
 * calls first. initData then parses the stored permission JSON and keeps entries whose first
 * mapped code equals MCODE_FUNC. It groups them by second mapped code into functionList and
 * moduleMap, and hands the titles to the outer adapter. For each title, convert gives a fresh
 * GridAdapter that section's modules. initView must run before initData, because initData writes
 * into the adapter it creates.
 */
package com.solroro.common.function;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solroro.common.R;
import com.solroro.common.bean.FunctionModule;
import com.solroro.common.bean.FunctionTitle;
import com.solroro.common.databinding.CommonItemFunctionFragmentBigBinding;
import com.solroro.common.splash.SplashActivity;
import com.solroro.core.base.BaseFragment;
import com.solroro.core.base.BaseViewModel;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.base.adapter.CommandRecyclerAdapter;
import com.solroro.core.bean.UserPermission;
import com.solroro.core.config.SharedData;
import com.solroro.core.utils.FClickUtil;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.toasty.FToast;
import com.solroro.core.view.EmptyRecyclerView;
import com.solroro.framework.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>功能模块基类
 *
 */
public abstract class FunctionBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {


    /**
     * Re-parsed from the "user_permission" string in SharedData on every initData; a null result
     * sends the user back to the splash screen instead of building the menu.
     */
    protected List<UserPermission> userPermision;
    /**
     * Only permissions whose first mapped code equals this value become menu entries; a subclass
     * can reassign it before initData runs.
     */
    protected String MCODE_FUNC = "GN100102";/* 功能模块对应MCode */
    /**
     * Section titles in the order their second mapped code first appears with displayInNavTree
     * "1"; cleared and refilled by each initData.
     */
    protected List<FunctionTitle> functionList = new ArrayList<>();
    /**
     * Keyed by second mapped code; each list holds the local modules shown in that section, and
     * convert reads it once per bound row.
     */
    protected Map<String, List<FunctionModule>> moduleMap = new HashMap<>();

    /**
     * Must be non-null and filled by initPermissionData before the permission loop, keyed by
     * mapped code; its entries are mutated in place with server names and then shared into
     * moduleMap.
     */
    protected HashMap<String, FunctionModule> itemMap;//本地对象映射关系


    protected CommandRecyclerAdapter adapter;

    /**
     * Bundle key for the title handed to the opened page, written only when the bundle has no
     * non-empty value there already.
     */
    protected static final String TITLE_KEY = "title";


    /**
     * Read from the binding by reflection, so any layout whose binding exposes a public field
     * named recyclerView can be used.
     */
    protected EmptyRecyclerView recyclerView;

    @Override
    public void registObserve() {

    }


    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.common_fragment_function_base;
    }


    @Override
    public void initView() {
        try {
            // getField sees only public fields; any lookup failure is swallowed, leaving
            // recyclerView unset.
            Field f = binding.getClass().getField("recyclerView");
            f.setAccessible(true);
            recyclerView = (EmptyRecyclerView) f.get(binding);
        } catch (Exception e) {

        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created with null data; rows appear only after initData calls
        // adapter.setData(functionList).
        adapter = new CommandRecyclerAdapter<FunctionTitle>(getContext(), R.layout.common_item_function_fragment_big, null) {

            @Override
            public void convert(com.solroro.core.base.adapter.ViewHolder holder, FunctionTitle moduleTitle, int position) {
                ((CommonItemFunctionFragmentBigBinding) holder.getBinding()).tvTitle.setText(moduleTitle.getTitle());

                // A new GridAdapter per bind, so a recycled row is always refilled from its own
                // title's list.
                GridAdapter gAdapter = new GridAdapter();
                ((CommonItemFunctionFragmentBigBinding) holder.getBinding()).gvGridview.setAdapter(gAdapter);

                // A title with no entry in moduleMap gives null, which setData turns into an empty
                // grid.
                gAdapter.setData(moduleMap.get(moduleTitle.getMappedCode()));
            }

            @Override
            public void onItemClick(FunctionTitle data, int position) {

            }
        };

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Runs before the loop so itemMap already holds the local modules it looks up.
        initPermissionData();

        String data = (String) SharedData.getInstance().getData("user_permission", String.class);
        userPermision = new Gson().fromJson(data, new TypeToken<List<UserPermission>>() {
        }.getType());

        // Clearing both collections makes a repeated initData rebuild the menu rather than append
        // duplicates.
        functionList.clear();
        moduleMap.clear();

        FLog.e("刷新功能模块" + userPermision);
        // Gson returns null for a null or empty JSON string, so this also covers a user with
        // nothing stored.
        if (userPermision == null) {
            //重新进入启动页，清除历史活动
            SharedData.getInstance().setAutoLogin(false);
            BaseApplication.finishAllActivity();
            Intent intent = new Intent(getContext(), SplashActivity.class);
            // NEW_TASK with CLEAR_TASK starts the splash screen in a fresh task with no back
            // stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return;
        }

        for (UserPermission mudule : userPermision) {
            if (MCODE_FUNC.equals(mudule.getFirstMappedCode())) {
                String currentFirstModuleCode = mudule.getSecondMappedCode();
                String displayInNavTree = mudule.getDisplayInNavTree();

                // Only the first displayed permission of a second mapped code creates its section,
                // e.g. three displayed permissions under code "A" yield one title and one list of
                // up to three modules.
                if (!moduleMap.containsKey(currentFirstModuleCode) && "1".equals(displayInNavTree)) {
                    FLog.w("添加二级大模块：" + mudule.getSecondModuleName());

                    functionList.add(new FunctionTitle(mudule.getSecondModuleName(), currentFirstModuleCode));
                    moduleMap.put(currentFirstModuleCode, new ArrayList<>());
                }
                FLog.w("添加末级小模块：" + mudule.getModuleName() + "   MappedCode===" + mudule.getMappedCode());

                // Permissions with no local FunctionModule are skipped, so only modules the app
                // defines can appear.
                if (itemMap.get(mudule.getMappedCode()) == null) {
                    FLog.e("功能页面本地没有" + mudule.getModuleName() + "  模块");
                    continue;
                }

                // Server name, description and code overwrite the local entry; the corner count is
                // reset to 0 so an old badge does not survive a refresh.
                if ("1".equals(mudule.getDisplayInNavTree())) {
                    itemMap.get(mudule.getMappedCode()).setTitle(mudule.getModuleName());
                    itemMap.get(mudule.getMappedCode()).setDescrip(mudule.getDescrip());
                    itemMap.get(mudule.getMappedCode()).setMappedCode(mudule.getMappedCode());
                    itemMap.get(mudule.getMappedCode()).setCornerNumber(0);//刷新权限时 重置未办数量

                    moduleMap.get(currentFirstModuleCode).add(itemMap.get(mudule.getMappedCode()));
                }
            }
        }
        adapter.setData(functionList);
    }

    /**
     * Subclasses populate itemMap here; it is called at the start of every initData.
     */
    protected abstract void initPermissionData();


    /**
     * Backs one section's grid, holding its own copy of the module list padded with placeholder
     * cells whose icon is -1.
     */
    class GridAdapter extends BaseAdapter {
        List<FunctionModule> modules = new ArrayList<>();


        public void setData(List<FunctionModule> data) {
            // Cleared first so null data leaves an empty grid rather than stale modules.
            modules.clear();
            if (data == null) {
                return;
            }

            modules.addAll(data);

            // 补齐空白项，使每行三个
            switch (modules.size() % 3) {
                // case 1 falls through into case 2: 4 modules give remainder 1 and get two blanks
                // (6 cells), 5 give remainder 2 and get one (6 cells), 6 get none.
                case 1:
                    modules.add(new FunctionModule(-1, "", null));
                case 2:
                    modules.add(new FunctionModule(-1, "", null));
                default:
            }
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return modules.size();
        }

        @Override
        public Object getItem(int position) {
            return modules.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            // A new view is inflated and its children cached once; a reused view gets its holder
            // back from the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();

                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_item_function_fragment, parent, false);
                viewHolder.cl_content = convertView.findViewById(R.id.cl_content);
                viewHolder.iv_icon = convertView.findViewById(R.id.iv_icon);
                viewHolder.tv_number = convertView.findViewById(R.id.tv_number);
                viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
                viewHolder.tv_sub_name = convertView.findViewById(R.id.tv_sub_name);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Hidden at the start of every bind so a recycled view cannot keep a previous module's
            // badge.
            viewHolder.tv_number.setVisibility(View.GONE);

            FunctionModule module = modules.get(position);
            // Icon -1 marks a padding cell; INVISIBLE keeps its space so the last row stays
            // aligned.
            if (module.getIcon() == -1) {
                viewHolder.tv_name.setVisibility(View.INVISIBLE);
                viewHolder.tv_sub_name.setVisibility(View.INVISIBLE);
                viewHolder.iv_icon.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tv_name.setVisibility(View.VISIBLE);
                viewHolder.tv_sub_name.setVisibility(View.VISIBLE);
                viewHolder.iv_icon.setVisibility(View.VISIBLE);

                try {
                    int number = module.getCornerNumber();

                    // A count of zero or less leaves the badge hidden; counts above 99 show a
                    // fixed short text instead of the number.
                    if (number > 0) {
                        viewHolder.tv_number.setText(number > 99 ? "99." : String.valueOf(number));
                        viewHolder.tv_number.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                viewHolder.tv_name.setText(module.getTitle());
                viewHolder.tv_sub_name.setText(module.getDescrip());

                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.common_icon_fun_def);

                // The int icon is passed to Glide, which treats an Integer as a resource id; the
                // default icon shows until it loads.
                Glide.with(parent.getContext())
                        .load(module.getIcon())
                        .apply(options)
                        .into(viewHolder.iv_icon);
            }

            // Registered on every bind against the fragment's view lifecycle owner, capturing the
            // module at this position.
            FClickUtil.onClick(getViewLifecycleOwner(), viewHolder.cl_content, () -> {
                FLog.w("点击：" + module.getTitle());
                if (!TextUtils.isEmpty(module.getNavigation())) {
                    // The bundle is created lazily and the title added only when missing, so a
                    // title already placed in the bundle is kept.
                    if (module.getBundle() == null) {
                        module.setBundle(new Bundle());
                    }

                    if (TextUtils.isEmpty(module.getBundle().getString(TITLE_KEY))) {
                        module.getBundle().putString(TITLE_KEY, module.getTitle());
                    }

                    // jumpNext gets the first chance; only when it returns false is the route
                    // opened through FragmentActivity with the module's bundle.
                    if (!jumpNext(module)) {
                        FragmentActivity.start(FunctionBaseFragment.this, ARouter.getInstance().build(module.getNavigation()).with(module.getBundle()));
                    }
                } else {
                    // Padding cells ignore taps silently; a real module without a navigation path
                    // shows a not-yet-open warning.
                    if (module.getIcon() != -1) {
                        FToast.warning("当前模块暂未开放");
                    }
                }
            });

            return convertView;
        }


        /**
         * Caches the five child views found once per inflated cell layout.
         */
        class ViewHolder {
            ConstraintLayout cl_content;
            ImageView iv_icon;
            TextView tv_number;
            TextView tv_name;
            TextView tv_sub_name;
        }
    }


    /**
     * 功能模块item点击
     *
     * @param module 入口配置
     * @return true 则该模块跳转自己处理， false 跳转用统一跳转方法
     */
    protected boolean jumpNext(FunctionModule module) {
        // Returns false, so every module uses the shared route jump unless a subclass overrides
        // this and returns true.
        return false;
    }

}
