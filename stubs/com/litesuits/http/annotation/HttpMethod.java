// Stand-in for LiteSuits (outside code, not served): the HTTP method of a request model.
package com.litesuits.http.annotation;

import com.litesuits.http.request.param.HttpMethods;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HttpMethod {
    HttpMethods value();
}
