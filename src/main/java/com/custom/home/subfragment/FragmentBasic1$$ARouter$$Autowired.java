/*
 * Fills FragmentBasic1's customerID from the "customerID" string in the fragment's arguments when
 * inject is called with that fragment, after looking up a SerializationService through ARouter.
 */
package com.custom.home.subfragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FragmentBasic1$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FragmentBasic1 substitute = (FragmentBasic1)target;
    substitute.customerID = substitute.getArguments().getString("customerID");
  }
}
