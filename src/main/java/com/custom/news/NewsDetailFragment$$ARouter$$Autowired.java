/*
 * Fills NewsDetailFragment's news field from its argument Bundle under the key news, which is the
 * key the list screen uses when it opens the detail route.
 */
package com.custom.news;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.custom.news.bean.News;

public class NewsDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsDetailFragment substitute = (NewsDetailFragment)target;
    substitute.news = (News) substitute.getArguments().getParcelable("news");
  }
}
