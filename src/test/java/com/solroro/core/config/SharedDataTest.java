/*
 * Exercises the SharedData singleton, with clear running before and after each test. User, login,
 * push and agent-unit values written through the setters read back equal. clear resets each of
 * them to null, empty or default. Host info starts at the first preset and round-trips through
 * setHostInfo.
 */
package com.solroro.core.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.solroro.core.bean.AgentUnit;
import com.solroro.core.bean.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SharedDataTest {

    /**
     * Both tests use this one object; the default host checks in the second test depend on the
     * clear that runs before it.
     */
    private final SharedData data = SharedData.getInstance();

    // the instance outlives each test's application, so start and end empty
    @Before
    @After
    public void clear() {
        data.clear();
    }

    /**
     * The name is 单位 plus the id, so unit("2") reads back with name 单位2.
     */
    private static AgentUnit unit(String id) {
        AgentUnit u = new AgentUnit();
        u.setOrganiseUnitID(id);
        u.setOrganiseUnitName("单位" + id);
        return u;
    }

    @Test
    public void userAndUnitsRoundTripAndClearRestoresDefaults() {
        // a server row as LoginActivityVM parses it
        User user = new Gson().fromJson("{\"UserID\":\"u1\",\"UserCode\":\"admin\",\"Password\":\"x\","
                + "\"OrganiseUnitIDs\":\"o1\",\"OrganiseUnitNames\":\"总部\"}", User.class);
        // The password is blanked before storing, and the read-back must give the empty string,
        // not the parsed x.
        user.setPassword("");
        data.setUser(user);
        data.setAutoLogin(true);
        data.setPushChannel("1");
        // The list and the selected unit are stored separately; unit("2") is both the second entry
        // and the selection.
        data.setAgentUnits(Arrays.asList(unit("1"), unit("2")));
        data.setAgentUnit(unit("2"));

        User read = data.getUser();
        assertEquals("u1", read.getUserID());
        assertEquals("admin", read.getUserCode());
        assertEquals("", read.getPassword());
        assertEquals("o1", read.getOrganiseUnitIDs());
        assertTrue(data.getAutoLogin());
        assertEquals(2, data.getAgentUnits().size());
        assertEquals("单位2", data.getAgentUnits().get(1).getOrganiseUnitName());
        assertEquals("2", data.getAgentUnit().getOrganiseUnitID());

        // A clear in mid-test, apart from the @Before and @After runs.
        data.clear();
        assertNull(data.getUser());
        assertNull(data.getAgentUnit());
        // After clear, units come back as an empty list while user and unit are null and the push
        // channel is the empty string.
        assertTrue(data.getAgentUnits().isEmpty());
        assertFalse(data.getAutoLogin());
        assertEquals("", data.getPushChannel());
        // With the host cleared, the address falls back to DEFAULT_ADDRESS.
        assertEquals(SharedData.DEFAULT_ADDRESS, data.getAddress());
    }

    @Test
    public void hostInfoRoundTripsAndDefaultsToTheFirstPreset() {
        // Storage is empty here, so address, port and tag are the first preset's. Any values later
        // set through setHostInfo are returned unchanged.
        assertEquals("host-bj.example", data.getAddress());
        assertEquals(8001, data.getPort());
        assertEquals(20, data.getHostTag());
        data.setHostInfo("127.0.0.1", 18080, 999);
        assertEquals("127.0.0.1", data.getAddress());
        assertEquals(18080, data.getPort());
        assertEquals(999, data.getHostTag());
    }
}
