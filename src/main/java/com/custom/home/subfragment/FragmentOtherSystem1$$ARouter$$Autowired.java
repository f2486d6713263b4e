/*
 * Fills FragmentOtherSystem1's interfaceType and customerID fields from its arguments Bundle under
 * the same key names, so inject must run before initView switches on interfaceType.
 */
package com.custom.home.subfragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FragmentOtherSystem1$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target type.
    FragmentOtherSystem1 substitute = (FragmentOtherSystem1)target;
    substitute.interfaceType = substitute.getArguments().getString("interfaceType");
    substitute.customerID = substitute.getArguments().getString("customerID");
  }
}
