/*
 * Drives the contract pages end to end under Robolectric. Each test routes a page through
 * FragmentActivity.start and builds the started FragmentActivity. It then steps the main looper
 * until the StubServer's answer fills the view, and checks rows, toasts and the intent a tap
 * starts. setUp points SharedData and NetworkManager at the StubServer's port and logs in a user
 * of unit OU-1001 acting for CU-2002. tearDown closes every shown activity before stopping the
 * server. Starts are read from the application's started-activity queue, so each tap is followed
 * by exactly one read of the intent it queued.
 */
package com.caltalin.contract;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltalin.contract.bean.Company;
import com.caltalin.contract.bean.Contract;
import com.google.gson.Gson;
import com.lib.hk.databinding.HkSearchListFragmentBinding;
import com.solroro.atta.bean.Atta;
import com.solroro.core.base.FragmentActivity;
import com.solroro.core.bean.AgentUnit;
import com.solroro.core.bean.User;
import com.solroro.core.config.SharedData;
import com.solroro.core.utils.FClickUtil;
import com.solroro.libs.net.NetworkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * The contract pages as a host app's menu opens them (FragmentActivity), against the server
 * stand-in on 127.0.0.1, logged in as an operator unit's user acting for a customer.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractPagesTest {

    private StubServer server;
    /**
     * Every activity show has built, in order; show returns the fragment of the last one and
     * tearDown closes them all.
     */
    private final List<ActivityController<FragmentActivity>> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The port is never hard-coded: the host info and every URL the tests build read it back
        // through getPort.
        server = StubServer.start(0);
        SharedData.getInstance().setHostInfo("127.0.0.1", server.getPort(), 999);
        // Called after setHostInfo, so it picks up the host and port just stored.
        NetworkManager.loadAddress();
        // Gson fills only the named fields; the agent unit CU-2002 is the customer the logged-in
        // user acts for.
        SharedData.getInstance().setUser(new Gson().fromJson("{OrganiseUnitIDs:'OU-1001'}", User.class));
        SharedData.getInstance().setAgentUnit(new Gson().fromJson("{OrganiseUnitID:'CU-2002'}", AgentUnit.class));
    }

    @After
    public void tearDown() {
        // 页面在替身停下之前关闭：还在加载的附件缩略图和列表不再回到它的窗口，落进下一个测试的启动
        shown.forEach(ActivityController::close);
        server.stop();
    }

    /**
     * Starts the page the way the app does, then builds a FragmentActivity from the intent queued
     * on the throwaway caller. It runs that activity through setup (create, start, resume) and
     * returns the fragment it hosts.
     */
    private Fragment show(Postcard postcard) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentActivity.start(caller, postcard);
        shown.add(Robolectric.buildActivity(FragmentActivity.class, shadowOf(caller).getNextStartedActivity()).setup());
        return shown.get(shown.size() - 1).get().getFragment();
    }

    /**
     * Polls up to 300 times; each round advances the main looper clock by 50 ms and sleeps 10 ms
     * so network threads can answer. It fails through assertTrue if done is still false after 300
     * × 50 ms = 15 s of looper time.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The rows' texts of that view id. */
    private static String[] texts(RecyclerView list, int id) {
        // Only the attached children count, i.e. rows the RecyclerView has laid out, not the
        // adapter's full size.
        String[] texts = new String[list.getChildCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
        }
        return texts;
    }

    /** A tap on a list row, past FClickUtil's interval since the last one. */
    private static void tapRow(View row) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FClickUtil.MIN_CLICK_DELAY));
        row.performClick();
    }

    /** The page the tap started and the Parcelable argument it handed on. */
    private static <T extends Parcelable> T opened(Class<? extends Fragment> page, String name) {
        // getNextStartedActivity removes the intent from the queue, so each call consumes one
        // start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page.getName(), next.getStringExtra("fragment_class"));
        Bundle args = next.getBundleExtra("fragment_arguments");
        // Without the page's class loader the bundle cannot unparcel the app's Parcelable beans.
        args.setClassLoader(page.getClassLoader());
        return args.getParcelable(name);
    }

    @Test
    public void companyListShowsTheOperatorsCustomersAndOpensTheirContracts() throws Exception {
        // The StubServer answers this operator unit with three companies, listed in the order
        // served.
        CompanyListFragment page = (CompanyListFragment) show(ARouter.getInstance().build("/operator_contract/companyList"));
        RecyclerView list = page.binding.recyclerView;
        await(() -> list.getChildCount() == 3);
        assertArrayEquals(new String[]{"示例制造厂", "示例商业中心", "城南物流园"}, texts(list, R.id.tv_name));

        // Row 1 is the second company; its CustomerID CU-2002 must reach ContractListFragment as
        // the Company argument.
        tapRow(list.getChildAt(1));
        assertEquals("CU-2002", this.<Company>opened(ContractListFragment.class, "Company").getCustomerID());
        // The title bar's right icon opens the search page and hands it the company row layout, so
        // results render like this list.
        page.requireView().findViewById(R.id.core_title_right_icon).performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CompanySearchListFragment.class.getName(), search.getStringExtra("fragment_class"));
        assertEquals(R.layout.operator_main_company_item, search.getBundleExtra("fragment_arguments").getInt("itemLayout"));
    }

    @Test
    public void searchWarnsOnAnEmptyKeyAndListsTheMatches() throws Exception {
        CompanySearchListFragment page = (CompanySearchListFragment) show(ARouter.getInstance()
                .build("/operator_contract/searchList").withInt("itemLayout", R.layout.operator_main_company_item));
        HkSearchListFragmentBinding binding = (HkSearchListFragmentBinding) page.binding;
        // With the key still empty, the tap only warns.
        binding.tvSearch.performClick();
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        binding.etContent.setText("商业");
        binding.tvSearch.performClick();
        // Exactly one company matches the key.
        await(() -> binding.recyclerview.getChildCount() == 1);
        assertArrayEquals(new String[]{"示例商业中心"}, texts(binding.recyclerview, R.id.tv_name));
        tapRow(binding.recyclerview.getChildAt(0));
        assertEquals("CU-2002", this.<Company>opened(ContractListFragment.class, "Company").getCustomerID());
    }

    @Test
    public void contractListOfTheChosenCompanyOrOfTheLoggedInUnit() throws Exception {
        // Operator case: a Company with CustomerID CU-2001 selects that customer's two contracts.
        Company company = new Gson().fromJson("{CustomerID:'CU-2001'}", Company.class);
        ContractListFragment operator = (ContractListFragment) show(ARouter.getInstance()
                .build("/operator_contract/contractList").withParcelable("Company", company));
        RecyclerView list = operator.binding.recyclerView;
        await(() -> list.getChildCount() == 2);
        assertArrayEquals(new String[]{"能源托管服务合同", "配电设施运维合同"}, texts(list, R.id.tv_name));

        // Without a Company argument the list falls back to the unit the user acts for, which has
        // one contract here.
        ContractListFragment customer = (ContractListFragment) show(ARouter.getInstance().build("/operator_contract/contractList"));
        RecyclerView own = customer.binding.recyclerView;
        await(() -> own.getChildCount() == 1);
        assertArrayEquals(new String[]{"合同能源管理协议"}, texts(own, R.id.tv_name));
        tapRow(own.getChildAt(0));
        assertEquals("HT-0003", this.<Contract>opened(ContractDetailFragment.class, "Contract").getContractID());
    }

    @Test
    public void detailShowsTheServedAttachmentsAndStopsRefreshingOnAnEmptyOrFailedAnswer() throws Exception {
        // Only ContractID is set; the page fetches the rest, including two attachments.
        Contract contract = new Gson().fromJson("{ContractID:'HT-0001'}", Contract.class);
        ContractDetailFragment page = (ContractDetailFragment) show(ARouter.getInstance()
                .build("/operator_contract/contractDetail").withParcelable("Contract", contract));
        await(() -> page.binding.attaView.getData().size() == 2);
        assertEquals("示例制造厂", page.binding.item1Entrustname.getValue());
        assertEquals("托管范围：配电房及空压站，每月出具用能报告。", page.binding.tvRemark.getText().toString());
        List<Atta> files = page.binding.attaView.getData();
        // The attachment URL is actually fetched, proving it points at the StubServer and serves
        // the same bytes as the file under stubs/server/files.
        try (InputStream served = new URL(files.get(0).getUrl()).openStream()) {
            assertTrue(files.get(0).getUrl().startsWith("http://127.0.0.1:" + server.getPort() + "/"));
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/contract/seal.png")), served.readAllBytes());
        }

        // 拉下刷新：无此合同、服务器不通，都提示并停止刷新
        page.contract.setContractID("HT-none");
        for (int i = 0; i < 2; i++) {
            // Reset first so the await only sees a toast from this pass, not the one left by the
            // previous pass.
            ShadowToast.reset();
            // Refreshing is switched on by hand in place of a pull gesture; initData has to switch
            // it off again.
            page.binding.swipeRefreshId.setRefreshing(true);
            page.initData();
            await(() -> "获取合同详情失败".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(page.binding.swipeRefreshId.isRefreshing());
            if (i == 0) {
                server.stop();
            }
        }
    }
}
