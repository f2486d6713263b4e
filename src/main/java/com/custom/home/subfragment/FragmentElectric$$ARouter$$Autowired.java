/*
 * Injects the route argument "customerID" from the target fragment's arguments bundle into
 * FragmentElectric.customerID.
 */
package com.custom.home.subfragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FragmentElectric$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up the serialization service through ARouter, though this injector does not use it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FragmentElectric substitute = (FragmentElectric)target;
    substitute.customerID = substitute.getArguments().getString("customerID");
  }
}
