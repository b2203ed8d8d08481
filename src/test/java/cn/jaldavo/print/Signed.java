package cn.jaldavo.print;

import cn.jaldavo.standin.BackendServer;
import cn.jaldavo.standin.Store;
import cn.jaldavo.start.Courier;

/**
 * A fresh stand-in store and courier 1001 of site 800001 signed in through the login screen.
 */
final class Signed {

    static final String CODE = Courier.CODE;
    static final String SITE = Courier.COMPANY;

    private Signed() {
    }

    static Store in() {
        BackendServer.store().clear();
        Courier.signedIn();
        return BackendServer.store();
    }
}
