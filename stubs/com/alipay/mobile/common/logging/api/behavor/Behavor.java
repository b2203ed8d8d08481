// Stand-in for the mPaaS logging SDK (outside code, not served): one behaviour record.
package com.alipay.mobile.common.logging.api.behavor;

public class Behavor {
    private String seedID;
    private String abTestInfo;
    private String behaviourPro;

    public void setSeedID(String seedID) {
        this.seedID = seedID;
    }

    public void setAbTestInfo(String abTestInfo) {
        this.abTestInfo = abTestInfo;
    }

    public void setBehaviourPro(String behaviourPro) {
        this.behaviourPro = behaviourPro;
    }

    @Override
    public String toString() {
        return seedID + "|" + abTestInfo + "|" + behaviourPro;
    }
}
