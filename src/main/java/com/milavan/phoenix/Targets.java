/*
 * Non-instantiable holder of a factory that builds a Target with only the handle name set.
 */
package com.milavan.phoenix;

import android.support.annotation.NonNull;

public class Targets {
    private Targets() {}

    @NonNull
    public static Target target(@NonNull final String handleName) {
        return new TargetBuilder().setHandleName(handleName).create();
    }
}
