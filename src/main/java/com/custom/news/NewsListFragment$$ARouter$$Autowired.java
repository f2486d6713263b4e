/*
 * Copies the NewsMenu parcelable and the int index from NewsListFragment's arguments into its
 * fields. Bundle.getInt gives 0 when index is absent, so a page opened without an index uses index
 * 0.
 */
package com.custom.news;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.custom.news.bean.NewsMenu;

public class NewsListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsListFragment substitute = (NewsListFragment)target;
    substitute.newsMenu = (NewsMenu) substitute.getArguments().getParcelable("NewsMenu");
    substitute.index = substitute.getArguments().getInt("index");
  }
}
