package cn.jaldavo.db.table.basedata;

public class JiBao {
    private String id;
    private String enabled;

    public JiBao(String id, String enabled) {
        this.id = id;
        this.enabled = enabled;
    }

    public JiBao() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }
}
