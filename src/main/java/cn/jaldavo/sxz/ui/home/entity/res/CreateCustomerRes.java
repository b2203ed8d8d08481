package cn.jaldavo.sxz.ui.home.entity.res;

public class CreateCustomerRes {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
