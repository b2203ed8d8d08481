package com.milavan.sdk.user.api;

import java.io.Serializable;

public class VersionDataResponse implements Serializable {
    public VersionDataEntity data;
}
