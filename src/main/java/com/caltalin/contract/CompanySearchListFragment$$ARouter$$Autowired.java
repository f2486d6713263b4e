/*
 * Fills CompanySearchListFragment's router-injected field from its arguments, reading the row
 * layout id that CompanyListFragment put under "itemLayout".
 */
package com.caltalin.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CompanySearchListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompanySearchListFragment substitute = (CompanySearchListFragment)target;
    // Requires an arguments bundle; when the key is missing, getInt yields 0.
    substitute.itemLayout = substitute.getArguments().getInt("itemLayout");
  }
}
