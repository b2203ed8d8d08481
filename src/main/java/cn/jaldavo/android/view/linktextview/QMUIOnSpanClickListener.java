package cn.jaldavo.android.view.linktextview;

/**
 * 点击某个 Span 的回调
 */
public interface QMUIOnSpanClickListener {
    /**
     * @param url span 中的 url 属性
     * @return 是否拦截
     */
    boolean onSpanClick(String url);
}
