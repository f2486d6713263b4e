/*
 * Copies the target fragment's routing arguments from its argument bundle into its annotated
 * fields. The customer ID is read as a string, the two lists as serializables, and the single
 * account number and equipment as parcelables. The serialization service is looked up on every
 * inject call, but none of these fields use it.
 */
package com.custom.home.function;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.custom.home.bean.AccountNumber;
import com.custom.home.bean.EquipmentItem;

import java.util.ArrayList;

public class EfficiencyReportFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EfficiencyReportFragment substitute = (EfficiencyReportFragment)target;
    substitute.customerID = substitute.getArguments().getString("customerID");
    substitute.accountNumbers = (ArrayList<AccountNumber>) substitute.getArguments().getSerializable("accountNumbers");
    substitute.equipmentItems = (ArrayList<EquipmentItem>) substitute.getArguments().getSerializable("equipmentItems");
    substitute.accountNumber = substitute.getArguments().getParcelable("accountNumber");
    substitute.equipment = substitute.getArguments().getParcelable("equipment");
  }
}
