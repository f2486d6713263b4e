/*
 * Exposes the views of the oc_contract_detail_fragment layout as typed final fields, along with
 * one bindable ContractDetail. The static inflate and bind methods all route to DataBindingUtil,
 * which builds the binding class generated for this layout. That class is
 * OcContractDetailFragmentBindingImpl, which fills these fields from its mapped view array and
 * implements setDetail. Overloads without a DataBindingComponent pass DataBindingUtil's default
 * component. Callers inflate or bind, keep the returned object, and call setDetail. The views then
 * refresh on the next scheduled binding pass rather than at once.
 */
package com.caltalin.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solroro.atta.AttachmentView;
import com.solroro.core.view.TitleLayout;
import com.lib.hk.view.DetailItemView;
import com.caltalin.contract.R;
import com.caltalin.contract.bean.ContractDetail;

public abstract class OcContractDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AttachmentView attaView;

  @NonNull
  public final DetailItemView item1Baileedeputy;

  @NonNull
  public final DetailItemView item1Baileename;

  @NonNull
  public final DetailItemView item1Entrustdeputy;

  @NonNull
  public final DetailItemView item1Entrustname;

  @NonNull
  public final DetailItemView item1Explains;

  @NonNull
  public final DetailItemView item1Htbh;

  @NonNull
  public final DetailItemView item1Htmc;

  @NonNull
  public final DetailItemView item1Sigintime;

  @NonNull
  public final DetailItemView item3Time;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshId;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvRemark;

  /**
   * Written only by the subclass's setDetail; getDetail returns it as is, so it is null until a
   * detail has been set.
   */
  @Bindable
  protected ContractDetail mDetail;

  /**
   * Receives views that the subclass has already located in the inflated tree. _localFieldCount is
   * the number of observable fields tracked for change events, and the implementation passes 0.
   */
  protected OcContractDetailFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AttachmentView attaView, DetailItemView item1Baileedeputy,
      DetailItemView item1Baileename, DetailItemView item1Entrustdeputy,
      DetailItemView item1Entrustname, DetailItemView item1Explains, DetailItemView item1Htbh,
      DetailItemView item1Htmc, DetailItemView item1Sigintime, DetailItemView item3Time,
      SwipeRefreshLayout swipeRefreshId, TitleLayout titleLayout, TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attaView = attaView;
    this.item1Baileedeputy = item1Baileedeputy;
    this.item1Baileename = item1Baileename;
    this.item1Entrustdeputy = item1Entrustdeputy;
    this.item1Entrustname = item1Entrustname;
    this.item1Explains = item1Explains;
    this.item1Htbh = item1Htbh;
    this.item1Htmc = item1Htmc;
    this.item1Sigintime = item1Sigintime;
    this.item3Time = item3Time;
    this.swipeRefreshId = swipeRefreshId;
    this.titleLayout = titleLayout;
    this.tvRemark = tvRemark;
  }

  /**
   * The implementation stores the detail, marks it dirty and requests a rebind, so a null argument
   * is accepted and clears the displayed values on the next pass.
   */
  public abstract void setDetail(@Nullable ContractDetail detail);

  @Nullable
  public ContractDetail getDetail() {
    return mDetail;
  }

  @NonNull
  public static OcContractDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OcContractDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil creates the binding generated for
    // R.layout.oc_contract_detail_fragment, which is a subclass of this type.
    return (OcContractDetailFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.oc_contract_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OcContractDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OcContractDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it to a hierarchy.
    return (OcContractDetailFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.oc_contract_detail_fragment, null, false, component);
  }

  /**
   * Used for a view that has already been inflated from this layout.
   */
  public static OcContractDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OcContractDetailFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding's static bind with this layout id, which attaches the binding
    // to the given view or reuses one already attached.
    return (OcContractDetailFragmentBinding)bind(component, view, R.layout.oc_contract_detail_fragment);
  }
}
