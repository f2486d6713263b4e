/*
 * Base activity that ties each screen to a data-binding layout and a ViewModel, then runs the
 * subclass hooks in a fixed order from onCreate: binding and ViewModel, UI-event observers, title
 * bar, initView, registObserve, initData. The ViewModel's UI events drive one lazily created
 * loading dialog, ARouter navigation and finishing with a result. Runtime permissions go through
 * requestPermission, which remembers the requested set so onActivityResult can check it again.
 * What onCreate registers (RxBus, the lifecycle observer, the binding) is undone in onDestroy.
 */
package com.solroro.core.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solroro.core.BR;
import com.solroro.core.R;
import com.solroro.core.dialog.TimeConsumDialog;
import com.solroro.core.utils.AndroidBug5497Workaround;
import com.solroro.core.utils.FBarUtils;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.StatusBarUtil;
import com.solroro.core.utils.permission.PermissionCallBack;
import com.solroro.core.utils.permission.PermissionUtile;
import com.solroro.core.view.TitleLayout;
import com.hwangjr.rxbus.RxBus;
import com.umeng.message.PushAgent;
import com.yanzhenjie.permission.AndPermission;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity implements IBaseActivity {

    /**
     * Last set passed to requestPermission; onActivityResult checks exactly this set again.
     */
    protected String[] permissions;

    protected Toolbar toolbar;
    protected TitleLayout titleLayout;

    private int viewModelId;
    protected V binding;
    protected VM viewModel;

    protected Context mContext;
    protected String TAG;
    /**
     * 耗时操作弹窗
     */
    protected TimeConsumDialog dialog;
    /**
     *解决软键盘会盖住输入框的问题
     */
    protected boolean shoulFixKeyboard = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FLog.w("开启activity:"+this +"   "+System.currentTimeMillis());
        TAG =  getClass().getSimpleName() ;
        // Paired with the unregister in onDestroy, so the subscriber methods of subclasses get bus
        // events only between the two calls.
        RxBus.get().register(this);
        ARouter.getInstance().inject(this);
        mContext = this;
        //推送统计
        PushAgent.getInstance(this).onAppStart();
        // The binding and viewModel must exist before registUIEventObserve reads the ViewModel's
        // UI events, and initTitleView looks up views in the layout set here; registObserve runs
        // before initData so observers are in place when the first data arrives.
        initViewDataBinding(savedInstanceState);
        registUIEventObserve(viewModel);
        initTitleView();
        initView();
        //注册监听
        registObserve();
        //获取数据
        initData();
    }


    @Override
    public int getViewModelVariableId() {
        // Id of the data-binding variable that receives the ViewModel, so layouts must declare a
        // variable named viewModel unless a subclass overrides this.
        return BR.viewModel;
    }

    /**
     * 申请权限
     */
    protected void requestPermission(String... need){
        permissions = need;
        // On denial the activity is closed; on grant the subclass hook onPermissionGranted runs.
        PermissionUtile.requestPermission(this, new PermissionCallBack() {
            @Override
            public void onGranted() {
                onPermissionGranted();
            }

            @Override
            public void onDenied() {
                finish();
            }
        }, need);
    }

    /**
     *  权限请求失败  会弹出dialog提示， 需要在此处理onActivity回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FLog.i("onActivityResult  reqCode="+requestCode+"    resCode:"+resultCode+"   data:"+data);
        // For request code 1001 the stored permissions are checked again: if all are now held the
        // grant hook runs, otherwise requestPermission starts another round, so the screen keeps
        // asking until the user grants or the denial callback finishes it.
        if(requestCode==1001){
            if(AndPermission.hasPermissions(this,permissions)) {
                FLog.i("有对应的权限");
                onPermissionGranted();
            }else{
                FLog.e("没有对应的权限，继续申请");
                requestPermission(permissions);
            }
        }
    }

    /**
     * 权限请求成功回调
     */
    protected void onPermissionGranted(){}

    /**
     * 初始化titleview
     */
    @Override
    public void initTitleView() {

        StatusBarUtil.darkMode(this);

        // The navigation bar is shown and tinted only on API 21 or higher, and only where
        // FBarUtils reports that a navigation bar is supported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && FBarUtils.isSupportNavBar()) {
            FBarUtils.setNavBarVisibility(this, true);
            FBarUtils.setNavBarColor(this, Color.parseColor("#dddddd"));
        }

        toolbar = findViewById(R.id.toolBar);
        titleLayout = findViewById(R.id.titleLayout);
        // Toolbar and titleLayout are both optional in the layout; each one found gets status-bar
        // padding, and the toolbar's navigation button goes through onBackPressed, so overriding
        // that method changes what back does.
        if (toolbar != null) {
            StatusBarUtil.setPaddingSmart(this, toolbar);
            //设置 返回 监听点击 ，可在子类中重写此方法，在返回事件前做操作
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
        }
        if (titleLayout != null) {
            StatusBarUtil.setPaddingSmart(this, titleLayout);
            //设置菜单点击监听
            titleLayout.setOnMenuClickListener((menu_name, view) -> onMenuClick(menu_name,view));
        }

        // Read during onCreate, so a subclass must set this to false in a field initializer or
        // before calling super.onCreate for it to take effect.
        if(shoulFixKeyboard){
            //解决软键盘会盖住输入框的问题
            AndroidBug5497Workaround.assistActivity(this,true);
        }
    }

    protected void onMenuClick(TitleLayout.MENU_NAME menuName, View v) {
    }

    /**
     * 设置标题为居中  （title原居中）
     * @param toolbar
     */
    public void setTitleCenter(Toolbar toolbar){
        // A placeholder title is set so the loop can pick out the Toolbar's title TextView among
        // its children by its text; that view gets wrap-width, full-height params centered
        // horizontally, and the original title is then put back. For example, a toolbar titled
        // "Orders" briefly reads "title", its TextView is re-laid out, then it reads "Orders"
        // again.
        CharSequence oriTitle = toolbar.getTitle();
        toolbar.setTitle("title");
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View view = toolbar.getChildAt(i);
            if (view  instanceof TextView) {
                TextView tv = (TextView) view;
                if ("title".equals(tv.getText())) {
                    Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    tv.setLayoutParams(layoutParams);
                }
            }
        }
        toolbar.setTitle(oriTitle);// 复原title
    }


    private void initViewDataBinding(Bundle savedInstanceState){
        // getContentView supplies the layout id. An instance from initViewModel wins; otherwise
        // the ViewModel class is the second type argument of the direct superclass, e.g.
        // LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> yields
        // LoginViewModel, and a raw subclass falls back to BaseViewModel.
        binding = DataBindingUtil.setContentView(this, getContentView(savedInstanceState));
        viewModelId = getViewModelVariableId();
        viewModel = initViewModel();
        if(viewModel==null){
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel.class;
            }
            // ViewModelProviders scopes the instance to this activity, so the same ViewModel comes
            // back after a configuration change.
            viewModel = (VM) ViewModelProviders.of(this).get(modelClass);
        }
        // The lifecycle observer added after this is removed again in onDestroy.
        binding.setVariable(viewModelId, viewModel);
        //关联ViewModel的生命周期
        getLifecycle().addObserver(viewModel);
    }

    //=================================================================================================
    //  loading 处理
    //==================================================================================================

    public TimeConsumDialog getTimeConsumDialog(){
        // Same lazily created instance that showProgressDialog uses, so both work on one dialog
        // per activity.
        if(dialog==null)   dialog = new TimeConsumDialog(this);
        return dialog;
    }

    /**
     * 显示 loading
     */
    public void showProgressDialog(){
        if(dialog==null){
            dialog = new TimeConsumDialog(this);
        }
        // The isShowing check makes repeated loading events show the dialog only once.
        if(!dialog.isShowing()) dialog.show();
    }
    /**
     * 隐藏 loading
     */
    public void dismissProgressDialog(){
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // UI事件注册
    protected void registUIEventObserve(BaseViewModel viewModel) {
        // Observers are tied to this activity's lifecycle, so they stop delivering once it is
        // destroyed.
        viewModel.getUIEvent().event_dialog_loading.observe(this,b->{
            showProgressDialog();
        });
        viewModel.getUIEvent().event_dialog_dismiss.observe(this,v->{
            dismissProgressDialog();
        });
        // Each event carries a map from ARouter route path to Bundle; only its first entry is
        // used, the bundle is passed under the key "bundle", and an empty map makes next() throw
        // NoSuchElementException.
        viewModel.getUIEvent().event_startactivity.observe(this,map->{
            ARouter.getInstance().build(map.keySet().iterator().next())
                    .withBundle("bundle", map.values().iterator().next()).navigation();
        });
        viewModel.getUIEvent().event_finish.observe(this,bundle->{
            // A null payload finishes without setting a result; otherwise its resultCode and
            // intent are set for the caller first.
            if(bundle!=null){
                setResult(bundle.resultCode,bundle.intent);
            }
            finish();
        });
    }


    //=================================================================================================


    /**
     * 隐藏系统键盘
     */
    public void hideSoftInputFromWindow() {
        try {
            // Uses the decor view's window token so the keyboard is hidden whichever view has
            // focus; any exception is logged rather than thrown.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        } catch (Exception e) {
            FLog.e(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FLog.e("页面-------"+"onDestroy");
        // Undoes what onCreate registered; the dialog is dismissed here so it does not outlive the
        // activity's window.
        RxBus.get().unregister(this);
        dismissProgressDialog();
        getLifecycle().removeObserver(viewModel);
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * 子类重写此方法 提供viewmodel
     * @return
     */
    public VM initViewModel() {
        // Returning null makes initViewDataBinding find the ViewModel class by reflection and
        // obtain it from ViewModelProviders.
        return null;
    }

}
