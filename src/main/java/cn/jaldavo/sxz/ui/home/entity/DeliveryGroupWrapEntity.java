package cn.jaldavo.sxz.ui.home.entity;

import cn.jaldavo.sxz.db.Delivery;
import java.util.List;

public class DeliveryGroupWrapEntity {
    private int count;
    private boolean group;
    private List<Delivery> delivery;
    private String groupName;
    private boolean groupChecked;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public List<Delivery> getDelivery() {
        return delivery;
    }

    public void setDelivery(List<Delivery> delivery) {
        this.delivery = delivery;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isGroupChecked() {
        return groupChecked;
    }

    public void setGroupChecked(boolean groupChecked) {
        this.groupChecked = groupChecked;
    }
}
