package cn.jaldavo.sxz.ui.mine.entity;

public class HelpLabelName {
    private String name;
    private String descrip;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }
}
