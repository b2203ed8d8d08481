package cn.jaldavo.android.http;

/**
 * One key and value sent as a JSON body.
 */
public class PostParam {

    public final String key;

    public final Object value;

    public PostParam(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
