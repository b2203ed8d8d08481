// Stand-in for Mailotto (outside code, not served): a message addressed to a class.
package me.drakeet.mailotto;

public class Mail {
    public final Object content;
    public final Class<?> to;

    public Mail(Object content, Class<?> to) {
        this.content = content;
        this.to = to;
    }
}
