package com.milavan.sdk.user.api;

import java.io.Serializable;

public class VersionDataEntity implements Serializable {
    public boolean needUpdate;
    public boolean needForceUpdate;
    public String updateDescription;
    public String downloadUrl;
}
