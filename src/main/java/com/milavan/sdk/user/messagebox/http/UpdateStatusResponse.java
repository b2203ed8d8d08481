package com.milavan.sdk.user.messagebox.http;

import java.io.Serializable;

public class UpdateStatusResponse implements Serializable {
    public boolean data;
}
