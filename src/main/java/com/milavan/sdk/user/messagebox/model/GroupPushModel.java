package com.milavan.sdk.user.messagebox.model;

import java.io.Serializable;
import java.util.List;

public class GroupPushModel implements Serializable {
    private List<SessionPushModel> messageDTOList;

    public List<SessionPushModel> getMessageDTOList() {
        return messageDTOList;
    }

    public void setMessageDTOList(List<SessionPushModel> messageDTOList) {
        this.messageDTOList = messageDTOList;
    }
}
