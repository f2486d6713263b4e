/*
 * Copies the "interfaceType" and "customerID" strings from a FragmentOtherSystem's argument Bundle
 * into its same-named fields; the target must be that class with arguments set, or the cast or
 * getString call fails.
 */
package com.custom.home.subfragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FragmentOtherSystem$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FragmentOtherSystem substitute = (FragmentOtherSystem)target;
    substitute.interfaceType = substitute.getArguments().getString("interfaceType");
    substitute.customerID = substitute.getArguments().getString("customerID");
  }
}
