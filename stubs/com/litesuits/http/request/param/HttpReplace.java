// Stand-in for LiteSuits (outside code, not served): marks the field that fills a {placeholder} of the uri.
package com.litesuits.http.request.param;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HttpReplace {
    String value();
}
