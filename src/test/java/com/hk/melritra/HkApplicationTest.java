/*
 * Checks under Robolectric that the running application is HkApplication and is the same instance
 * CoreApplication returns, that startup logged the main-process init message, and that ARouter's
 * route tables were loaded, by resolving a built-in service route.
 */
package com.hk.melritra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.core.AutowiredServiceImpl;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solroro.core.base.CoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HkApplicationTest {

    @Test
    public void startRunsModuleLogicAndInitialisesRouter() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HkApplication);
        assertEquals(RuntimeEnvironment.getApplication(), CoreApplication.getApplication());
        // AppInitLogic ran, and was told it runs in the main process
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("主进程:com.hk.melritra  AppInitLogic初始化")));
        // ARouter found the route classes on the class path
        Postcard postcard = ARouter.getInstance().build("/arouter/service/autowired");
        // Only this lookup fills the postcard's destination from the loaded route tables, so the
        // next assert shows that routes were found on the class path.
        LogisticsCenter.completion(postcard);
        assertEquals(AutowiredServiceImpl.class, postcard.getDestination());
    }
}
