/*
 * When ARouter injects a FragmentBasic, copies the "customerID" string from its arguments into
 * that field. The looked-up SerializationService is stored but not read here.
 */
package com.custom.home.subfragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FragmentBasic$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FragmentBasic substitute = (FragmentBasic)target;
    // getArguments() must not be null here, or this line throws a NullPointerException.
    substitute.customerID = substitute.getArguments().getString("customerID");
  }
}
