package cn.jaldavo.sxz.engine.link;

/**
 * Answer of the link gateway.
 */
public class LinkHttpResult<T> {

    public boolean success;

    public String errorCode;

    public String errorMsg;

    public T data;
}
