package cn.jaldavo.scandata;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.jaldavo.appbase.data.download.BaseDataDownService;
import cn.jaldavo.db.engine.EmployeeDbEngine;
import cn.jaldavo.db.engine.OrgSiteDbEngine;
import cn.jaldavo.db.table.basedata.Employee;
import cn.jaldavo.standin.Store;

import static org.junit.Assert.assertEquals;

/**
 * D1: base data downloaded after login (every type) and from the refresh screen (the listed types).
 */
@RunWith(RobolectricTestRunner.class)
public class BaseDataDownloadTest {

    @Test
    public void downloadedAfterLoginAndReadBack() throws Exception {
        Store store = Scandata.backend();
        store.insert("base_EMP", Scandata.row("id", "e1", "empCode", Scandata.EMP, "empName", "张三", "status", "1", "versionNo", "1", "orgCode", Scandata.ORG));
        store.insert("base_EMP", Scandata.row("id", "e2", "empCode", "1000010002", "empName", "李四", "status", "1", "versionNo", "2", "orgCode", Scandata.ORG));
        store.insert("base_EMP", Scandata.row("id", "e3", "empCode", "2000010001", "empName", "王五", "status", "1", "versionNo", "3", "orgCode", "200001"));
        store.insert("base_ORG", Scandata.row("id", "o1", "orgCode", Scandata.ORG, "orgName", "一号网点", "status", "1", "versionNo", "1"));
        Scandata.signIn();

        Scandata.runJob(BaseDataDownService.class, new Intent());

        EmployeeDbEngine employees = EmployeeDbEngine.getInstance(Scandata.app());
        assertEquals("another organisation's employee stays out", Arrays.asList("1000010001", "1000010002"), codes(employees.queryAll()));
        assertEquals("张三", employees.load("e1").getEmpName());
        assertEquals(Scandata.ORG, employees.getOrgCode());
        assertEquals(1, OrgSiteDbEngine.getInstance(Scandata.app()).getCount());
    }

    @Test
    public void refreshTakesOnlyNewerRowsAndDropsInvalidOnes() throws Exception {
        Store store = Scandata.backend();
        store.insert("base_EMP", Scandata.row("id", "e1", "empCode", Scandata.EMP, "empName", "张三", "status", "1", "versionNo", "1"));
        store.insert("base_EMP", Scandata.row("id", "e2", "empCode", "1000010002", "empName", "李四", "status", "1", "versionNo", "2"));
        Scandata.signIn();
        Scandata.runJob(BaseDataDownService.class, new Intent());

        store.first("base_EMP", Store.eq("id", "e2")).addProperty("status", "0");
        store.first("base_EMP", Store.eq("id", "e2")).addProperty("versionNo", "3");
        store.first("base_EMP", Store.eq("id", "e1")).addProperty("empName", "改名不下发");
        store.insert("base_EMP", Scandata.row("id", "e4", "empCode", "1000010004", "empName", "赵六", "status", "1", "versionNo", "4"));
        Intent refresh = new Intent().putStringArrayListExtra(BaseDataDownService.DATA_TYPES_KEY, new ArrayList<>(Arrays.asList("EMP")));
        Scandata.runJob(BaseDataDownService.class, refresh);

        EmployeeDbEngine employees = EmployeeDbEngine.getInstance(Scandata.app());
        assertEquals("set invalid on the server", Arrays.asList("1000010001", "1000010004"), codes(employees.queryAll()));
        assertEquals("赵六", employees.load("e4").getEmpName());
        assertEquals("an unchanged version is not fetched again", "张三", employees.load("e1").getEmpName());
    }

    @Test
    public void organisationChangeClearsTheOldOrganisationsData() throws Exception {
        Store store = Scandata.backend();
        store.insert("base_EMP", Scandata.row("id", "e1", "empCode", Scandata.EMP, "empName", "张三", "status", "1", "versionNo", "1", "orgCode", Scandata.ORG));
        store.insert("base_EMP", Scandata.row("id", "e9", "empCode", "2000010009", "empName", "钱七", "status", "1", "versionNo", "1", "orgCode", "200001"));
        Scandata.signIn();
        Scandata.runJob(BaseDataDownService.class, new Intent());

        Scandata.signIn("200001", "2000010009");
        Scandata.runJob(BaseDataDownService.class, new Intent());

        assertEquals(Arrays.asList("2000010009"), codes(EmployeeDbEngine.getInstance(Scandata.app()).queryAll()));
    }

    private static List<String> codes(List<Employee> employees) {
        List<String> codes = new ArrayList<>();
        for (Employee employee : employees) {
            codes.add(employee.getEmpCode());
        }
        Collections.sort(codes);
        return codes;
    }
}
