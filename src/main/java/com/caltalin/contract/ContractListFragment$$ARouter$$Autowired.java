/*
 * Fills ContractListFragment's router-injected company from its arguments, reading the Parcelable
 * that the company list and search pages put under "Company".
 */
package com.caltalin.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltalin.contract.bean.Company;

public class ContractListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContractListFragment substitute = (ContractListFragment)target;
    // A missing key leaves company null, which ContractListFragment treats as customer-app mode.
    substitute.company = substitute.getArguments().getParcelable("Company");
  }
}
