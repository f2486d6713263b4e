/*
 * Copies route arguments into an AlarmListFragment. inject looks up the SerializationService,
 * casts the target and reads each field from the fragment's arguments Bundle under the same key,
 * so the arguments must be set before it runs.
 */
package com.hk.lorvirio;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlarmListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlarmListFragment substitute = (AlarmListFragment)target;
    // Bundle.getBoolean gives false when the key is absent, and the getString calls below give
    // null, so a missing argument means a customer view with null filters.
    substitute.fromOperator = substitute.getArguments().getBoolean("fromOperator");
    substitute.customerID = substitute.getArguments().getString("customerID");
    substitute.system = substitute.getArguments().getString("system");
    substitute.meterId = substitute.getArguments().getString("meterId");
    substitute.month = substitute.getArguments().getString("month");
    substitute.industry = substitute.getArguments().getString("industry");
    substitute.powerType = substitute.getArguments().getString("powerType");
  }
}
