/*
 * Fragment base that holds back data loading until the fragment is both marked visible and has its
 * view, using the user-visible hint. onCreateView inflates the binding once, onViewCreated runs
 * the setup hooks only the first time, and lazyLoad runs initData on the first visible moment and
 * the lazyLoad(boolean) hook on every visible moment. Binding, ViewModel, UI events, dialogs,
 * finishing and scanning are set up as in BaseFragment, except that UI-event observers are tied to
 * the fragment's own lifecycle.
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

public abstract class BaseLazyFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment implements IBaseFragment {

    protected Toolbar toolBar;
    protected TitleLayout titleLayout;
    private int viewModelId;
    protected V binding;
    protected VM viewModel;

    /**
     * 是否初始化完成
     * 在initView 后置为true
     */
    private boolean isViewCreated = false;
    /**
     * 是否是第一次显示
     */
    private boolean isFirstVisib = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FLog.v(this + "-->onCreate() " + savedInstanceState);
        RxBus.get().register(this);
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FLog.v(getClass().getSimpleName() + "-->onCreateView() " + binding);
        // Once inflated the binding is kept, so a re-created view gets the same root.
        if (binding == null) {
            initViewDataBinding(inflater, container, savedInstanceState);
        }
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FLog.v(getClass().getSimpleName() + "-->onViewCreated() " + savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        // Guarded by isViewCreated, so the setup hooks run once per fragment instance even if the
        // view is created again, and the observers registered here are not added twice.
        if(!isViewCreated){
            registUIEventObserve(viewModel);//前 先注册  遇到需要在initview注册uievent 的情况 ， 解决数据绑上但是显示不正常的问题  如titleLayout
            initTitleView();
            initView();
            registObserve();
            isViewCreated = true;
            // Covers a hint set to true before the view existed: that earlier lazyLoad call did
            // nothing because isViewCreated was false, so calling setUserVisibleHint(true) again
            // now triggers the first load.
            if(getUserVisibleHint()){//创建view的时候可见， 首次懒加载
                setUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        FLog.v(getClass().getSimpleName() + "-->onAttach() " + context);
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        FLog.v(getClass().getSimpleName() + "-->onDetach() ");
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        FLog.v(getClass().getSimpleName() + "-->onResume() ");
    }

    @Override
    public void onPause() {
        super.onPause();
        FLog.v(getClass().getSimpleName() + "-->onPause() ");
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
        getLifecycle().removeObserver(viewModel);
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        FLog.v(this.getClass() + "★====>" + "setUserVisibleHint() " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Every hint change goes through lazyLoad; a false hint does nothing there.
        lazyLoad();
    }

    /**
     * 懒加载
     */
    private void lazyLoad(){
        // First visible moment with the view ready runs initData, then lazyLoad(true), then clears
        // isFirstVisib; each later visible moment runs only lazyLoad(false), and becoming hidden
        // runs neither.
        if(getUserVisibleHint()&&isViewCreated){
            if(isFirstVisib){//第一次显示 ， 加载数据
                initData();
            }
            lazyLoad(isFirstVisib);
            isFirstVisib = false;
        }
    }

    /**
     * 子类懒加载方法
     */
    protected void lazyLoad(boolean isFirstLoaded){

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
            // Scoped to this fragment, so sibling fragments get separate ViewModel instances; the
            // class comes from the second type argument of the direct superclass, or BaseViewModel
            // for a raw subclass.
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
        // Searches only this fragment's root; a toolbar found there keeps status-bar padding but
        // loses its navigation icon.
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

    protected void onMenuClick(TitleLayout.MENU_NAME menuName, View v) {}

    protected void registUIEventObserve(BaseViewModel viewModel) {
        // The fragment itself is the lifecycle owner, so these observers stay registered until the
        // fragment is destroyed rather than until its view is.
        viewModel.getUIEvent().event_dialog_loading.observe(this,b->{
            showProgressDialog();
        });
        viewModel.getUIEvent().event_dialog_dismiss.observe(this,v->{
            dismissProgressDialog();
        });
        viewModel.getUIEvent().event_startactivity.observe(this,map->{
            // Uses only the first route-to-Bundle entry of the map; an empty map makes next()
            // throw NoSuchElementException.
            ARouter.getInstance().build(map.keySet().iterator().next())
                    .withBundle("bundle", map.values().iterator().next()).navigation();
        });
        // A null payload finishes the host without a result; otherwise resultCode and intent are
        // set on the host first.
        viewModel.getUIEvent().event_finish.observe(this,bundle->{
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
        // Builds a dialog titled for file-upload monitoring, filled from entity with one confirm
        // button, and returns it to the caller.
        TestDialogDef dialog = new TestDialogDef(getContext());
        dialog.setTitle("文件上传监听").setData(entity).setOneBtnStr("确定").setNotDismiss();
        return dialog;
    }



    public void showProgressDialog(){
        FLog.e("3、显示dialog");
        // Delegates to the host so fragments of one BaseActivity share its single dialog; under
        // any other host only the log line runs.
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
        // Started from the fragment, so the result for request code 9998 comes back to this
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
        // The route is resolved through LogisticsCenter.completion for its destination class and
        // extras, then started as an explicit Intent from the fragment so this fragment gets the
        // result.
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
