package cn.jaldavo.appbase.http;

/**
 * Answer of the app server. respCode "000" is success, resMessage carries the error text. Link
 * gateway answers fill success, errorCode and errorMsg instead.
 */
public class HttpResult<T> {

    public String respCode;

    public String resMessage;

    public T data;

    public String success;

    public String errorCode;

    public String errorMsg;
}
