/*
 * When ARouter injects the target, this fills HostWarnActivity's hostEntity from the Parcelable
 * stored in the fragment's arguments.
 */
package com.solroro.libs.hostselect;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solroro.libs.hostselect.bean.HostEntity;

public class HostWarnActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HostWarnActivity substitute = (HostWarnActivity)target;
    // The key "HostEntity" must equal the name given in @Autowired on the field.
    substitute.hostEntity = (HostEntity)substitute.getArguments().getParcelable("HostEntity");
  }
}
