/*
 * Base fragment with the same binding-and-ViewModel setup as BaseActivity, but the binding is kept
 * when the view is destroyed: onCreateView inflates it once and afterwards reuses its root, and
 * onViewCreated reruns registUIEventObserve, initTitleView, initView, registObserve and initData
 * for each new view. Loading events go to the host BaseActivity's dialog, finish events close the
 * host activity, and the scan helpers start activities whose results come back to this fragment.
 * RxBus registration and ARouter injection happen in onCreate, and the registration is undone in
 * onDestroy.
 */
package com.solroro.core.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solroro.core.BR;
import com.solroro.core.R;
import com.solroro.core.bean.FpcFileInfoEntity;
import com.solroro.core.dialog.TestDialogDef;
import com.solroro.core.nfc.NFCActivity;
import com.solroro.core.utils.FLog;
import com.solroro.core.utils.StatusBarUtil;
import com.solroro.core.view.TitleLayout;
import com.solroro.core.zxing.activity.CaptureInfo;
import com.hwangjr.rxbus.RxBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment implements IBaseFragment {

    protected Toolbar toolBar;
    protected TitleLayout titleLayout;
    private int viewModelId;
    public V binding;
    protected VM viewModel;

    /**
     * Static, so it is shared by all subclasses and assigning it from one fragment changes it for
     * every other.
     */
    protected static  String catchDataHint = "巡检数据已保存";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FLog.v(getClass().getSimpleName() + ".onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        ARouter.getInstance().inject(this);
        FLog.v(getClass().getSimpleName() + ".onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FLog.v(getClass().getSimpleName() + ".onCreateView"+binding);
        // The binding survives onDestroyView, so when the fragment returns from the back stack the
        // old root view is returned instead of inflating again.
        if (binding == null|| binding.getRoot()==null) {
            initViewDataBinding(inflater, container, savedInstanceState);
        }
        // A view can have only one parent, and adding one that still has a parent throws
        // IllegalStateException, so the reused root is first removed from its previous container.
        if(binding.getRoot().getParent()!=null){
            ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());//必须把view从原父类中移除
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FLog.v(getClass().getSimpleName() + ".onViewCreated"+savedInstanceState);
        registUIEventObserve(viewModel);//前 先注册  遇到需要在initview注册uievent 的情况 ， 解决数据绑上但是显示不正常的问题  如titleLayout
        // Runs each time a view is created; because the binding is reused, initView and initData
        // run again on views that keep their earlier state.
        initTitleView();
        initView();
        registObserve();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FLog.v(getClass().getSimpleName() + ".onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FLog.v(getClass().getSimpleName() + ".onDestroy");
        RxBus.get().unregister(this);
        // The observer added in initViewDataBinding is removed here rather than in onDestroyView,
        // matching the lifetime of the kept binding.
        getLifecycle().removeObserver(viewModel);
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        FLog.v(getClass().getSimpleName() + ".onDetach");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 返回 true 消耗 ， 返回 false ， 不在消耗
     * @return
     */
    public boolean onBackPressed(){
        return false ;
    }

    @Override
    public int getViewModelVariableId() {
        return BR.viewModel;
    }

    /**
     * 初始化视图绑定
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    private void initViewDataBinding(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getContentView(inflater,container, savedInstanceState), container, false);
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
            // Scoped to this fragment, not the host activity, so sibling fragments get separate
            // ViewModel instances.
            viewModel = (VM) ViewModelProviders.of(this).get(modelClass);
        }
        binding.setVariable(viewModelId, viewModel);
        //关联ViewModel的生命周期
        getLifecycle().addObserver(viewModel);
    }
    /**
     * 子类重写此方法 提供viewmodel
     * @return
     */
    public VM initViewModel() {
        return null;
    }

    /**
     * 标题 布局 init
     */
    @Override
    public void initTitleView() {
        // Searches only this fragment's own root; a toolbar found there keeps status-bar padding
        // but loses its navigation icon, so fragment toolbars show no back button.
        toolBar = binding.getRoot().findViewById(R.id.toolBar);
        titleLayout = binding.getRoot().findViewById(R.id.titleLayout);
        //如果有标题布局 ，则隐藏回退键
        if(toolBar!=null){
            StatusBarUtil.setPaddingSmart(getContext(), toolBar);
            toolBar.setNavigationIcon(null);
        }
        if (titleLayout != null) {
            StatusBarUtil.setPaddingSmart(getContext(), this.titleLayout);
            //设置菜单点击监听
            titleLayout.setOnMenuClickListener((menu_name, view) -> onMenuClick(menu_name,view));
        }

    }

    protected void onMenuClick(TitleLayout.MENU_NAME menuName, View v) { }

    protected void registUIEventObserve(BaseViewModel viewModel) {
        // The view lifecycle is the owner, so these observers are removed when the view is destroyed.
        viewModel.getUIEvent().event_dialog_loading.observe(getViewLifecycleOwner(),b->{
            showProgressDialog();
        });
        viewModel.getUIEvent().event_dialog_dismiss.observe(getViewLifecycleOwner(),v->{
            dismissProgressDialog();
        });
        // Uses only the first route-to-Bundle entry of the map, as in BaseActivity.
        viewModel.getUIEvent().event_startactivity.observe(getViewLifecycleOwner(),map->{
            ARouter.getInstance().build(map.keySet().iterator().next())
                    .withBundle("bundle", map.values().iterator().next()).navigation();
        });
        // A null payload finishes the host without a result; otherwise resultCode and intent are
        // set on the host before it finishes.
        viewModel.getUIEvent().event_finish.observe(getViewLifecycleOwner(),bundle->{
            if(bundle!=null){
                finish(bundle.resultCode,bundle.intent);
            }else{
                finish();
            }
        });
    }
    /**
     * Both finish overloads act on the host activity, so the fragment must be attached when they
     * are called.
     */
    public void finish(){
        getActivity().finish();
    }

    public void finish(int resultCode, Intent data){
        getActivity().setResult(resultCode,data);
        getActivity().finish();
    }

    /**
     * 文件上传  监听dialog  test
     * @param entity
     * @return
     */
    public TestDialogDef showTestInfoDialog(FpcFileInfoEntity entity){
        // Builds a dialog titled for file-upload monitoring, filled from entity with a single
        // confirm button, and hands it to the caller.
        TestDialogDef dialog = new TestDialogDef(getContext());
        dialog.setTitle("文件上传监听").setData(entity).setOneBtnStr("确定").setNotDismiss();
        return dialog;
    }



    public void showProgressDialog(){
        FLog.e("3、显示dialog");
        // Delegates to the host so all fragments of one BaseActivity share its single dialog;
        // under any other host the call only logs.
        if(getActivity() instanceof  BaseActivity)
            ((BaseActivity)getActivity()).showProgressDialog();
    }
    public void dismissProgressDialog(){
        FLog.e("3、隐藏  dialog");
        if(getActivity() instanceof  BaseActivity)
            ((BaseActivity)getActivity()).dismissProgressDialog();

    }


    /**
     * nfc 扫描
     */
    public void enterNfcScan(){
        // Started from the fragment, so the result for request code 9998 arrives in this
        // fragment's onActivityResult.
        startActivityForResult(new Intent(getContext(), NFCActivity.class),9998);
    }

    /**
     * 二维码 扫描
     */
    protected void enterBarScan(int requestCode) {
        CaptureInfo info = new CaptureInfo();
        info.setDecodeLoacal(false);
        info.setTitle("扫一扫");
        info.setInfo1("");
        info.setInfo2("");
        // The route is resolved through LogisticsCenter.completion to get its destination class
        // and extras, and an explicit Intent is then started from the fragment so this fragment's
        // onActivityResult gets the result; local image decoding is off and both info lines are
        // empty.
        Postcard postcard = ARouter.getInstance().build("/libcore/decoder")
                .withSerializable("info", info);
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        startActivityForResult(intent,requestCode);
    }

    /**
     * 二维码 扫描
     */
    protected void enterBarScan() {
        // Default request code 9999, distinct from the 9998 used by enterNfcScan.
        enterBarScan(9999);
    }

}
