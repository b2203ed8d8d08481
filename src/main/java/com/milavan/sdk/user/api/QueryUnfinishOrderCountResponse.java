package com.milavan.sdk.user.api;

import java.io.Serializable;

public class QueryUnfinishOrderCountResponse implements Serializable {
    public int count;
}
