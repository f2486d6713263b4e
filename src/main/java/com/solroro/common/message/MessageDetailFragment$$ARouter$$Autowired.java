/*
 * Injects the fragment's route argument: casts the target to MessageDetailFragment and copies the
 * Parcelable stored under "messageInfo" in its arguments into the messageInfo field.
 */
package com.solroro.common.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solroro.db.bean.MessageInfo;

public class MessageDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageDetailFragment substitute = (MessageDetailFragment)target;
    substitute.messageInfo = (com.solroro.db.bean.MessageInfo) substitute.getArguments().getParcelable("messageInfo");
  }
}
