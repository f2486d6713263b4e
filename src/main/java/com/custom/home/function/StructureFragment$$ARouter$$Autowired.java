/*
 * Copies the launch arguments of StructureFragment into its fields that are annotated for ARouter
 * injection, matching each field to an argument key of the same name. inject casts the target and
 * reads an int, a String, two Serializable lists and two Parcelable beans from getArguments().
 * Until inject runs, those fields keep their Java defaults.
 */
package com.custom.home.function;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.custom.home.bean.AccountNumber;
import com.custom.home.bean.EquipmentItem;

import java.util.ArrayList;

public class StructureFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StructureFragment substitute = (StructureFragment)target;
    // Bundle.getInt returns 0 for a missing key, and 0 matches neither funType branch in initView.
    substitute.funType = substitute.getArguments().getInt("funType");
    substitute.customerID = substitute.getArguments().getString("customerID");
    substitute.accountNumbers = (ArrayList) substitute.getArguments().getSerializable("accountNumbers");
    substitute.equipmentItems = (ArrayList) substitute.getArguments().getSerializable("equipmentItems");
    substitute.accountNumber = (AccountNumber) substitute.getArguments().getParcelable("accountNumber");
    substitute.equipment = (EquipmentItem) substitute.getArguments().getParcelable("equipment");
  }
}
