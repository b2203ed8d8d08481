package cn.jaldavo.home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import cn.jaldavo.appbase.http.ApiFactory;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Reply;
import cn.jaldavo.sxz.engine.service.HomeApi;

import static org.junit.Assert.assertEquals;

/** The organisation looked up by its code keeps its fields while the answer is held. */
@RunWith(RobolectricTestRunner.class)
public class OrganizeByCodeTest {

    @Test
    public void organizationSurvivesAGarbageCollection() throws Exception {
        SignedIn.in();
        BackendServer.register(r -> r.on("/face-app/basicInfo/searchOrganizeByCode/{code}",
                (req, store) -> Reply.ok(SignedIn.row("orgCode", req.param("code"), "orgName", "一号网点"))));
        HttpResult<? extends Map<String, String>> result = ApiFactory.getApiService(HomeApi.class).searchOrganizeByCode("100001").execute().body();
        for (int i = 0; i < 5; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertEquals("一号网点", result.data.get("orgName"));
        assertEquals("100001", result.data.get("orgCode"));
    }
}
