// Backend stand-in (the app's company server can't be had): the shape of one endpoint.
package cn.jaldavo.standin;

/**
 * Answers one endpoint from the store. The returned object is written as JSON (see Reply for the
 * app's answer shapes).
 */
public interface Handler {

    Object handle(Req req, Store store);
}
