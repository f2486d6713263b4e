/*
 * Fills ContractDetailFragment's router-injected contract from its arguments, reading the
 * Parcelable that ContractListFragment put under "Contract".
 */
package com.caltalin.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltalin.contract.bean.Contract;

public class ContractDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContractDetailFragment substitute = (ContractDetailFragment)target;
    // Requires an arguments bundle; getParcelable yields null when the "Contract" key is missing.
    substitute.contract = substitute.getArguments().getParcelable("Contract");
  }
}
