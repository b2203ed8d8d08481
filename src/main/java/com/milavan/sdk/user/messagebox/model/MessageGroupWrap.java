package com.milavan.sdk.user.messagebox.model;

import java.io.Serializable;
import java.util.List;

public class MessageGroupWrap implements Serializable {
    private List<SessionModel> list;

    public List<SessionModel> getList() {
        return list;
    }

    public void setList(List<SessionModel> list) {
        this.list = list;
    }
}
