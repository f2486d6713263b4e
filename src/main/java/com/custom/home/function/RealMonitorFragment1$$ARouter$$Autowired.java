/*
 * Copies two route arguments into the fragment's fields when inject is called with a
 * RealMonitorFragment1, and also looks up the router's SerializationService.
 */
package com.custom.home.function;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.custom.home.bean.EquipmentItem;

import java.util.ArrayList;

public class RealMonitorFragment1$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RealMonitorFragment1 substitute = (RealMonitorFragment1)target;
    // The list travels as a Serializable under "EquipmentList" and the single item as a Parcelable
    // under "EquipmentItem", so the keys must match the Autowired names.
    substitute.equipmentItems = (ArrayList<EquipmentItem>)substitute.getArguments().getSerializable("EquipmentList");
    substitute.equipment = substitute.getArguments().getParcelable("EquipmentItem");
  }
}
