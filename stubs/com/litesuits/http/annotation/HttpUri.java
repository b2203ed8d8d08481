// Stand-in for LiteSuits (outside code, not served): the uri of a request model, with {placeholders}.
package com.litesuits.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HttpUri {
    String value();
}
