// Stand-in for Mailotto (outside code, not served): marks the method that receives mail.
package me.drakeet.mailotto;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnMailReceived {
}
