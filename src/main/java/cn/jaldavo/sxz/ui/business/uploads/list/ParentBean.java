package cn.jaldavo.sxz.ui.business.uploads.list;

import cn.jaldavo.db.table.basedata.IssueExpress;
import java.util.ArrayList;

public class ParentBean {
    private String id;
    private ArrayList<IssueExpress> list = new ArrayList<>();
    private String name;
    private String code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<IssueExpress> getList() {
        return list;
    }

    public void setList(ArrayList<IssueExpress> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
