// Backend stand-in (the app's company server can't be had): one class per app API interface.
package cn.jaldavo.standin;

/**
 * A handler class for one of the app's API interfaces registers its endpoints here.
 */
public interface Api {

    void routes(Router router);
}
