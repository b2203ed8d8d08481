package com.milavan.one.hybrid.common.model;

/**
 * Listens to every key and every action.
 */
public class GlobalKeyboardListen extends KeyboardListen {
    public GlobalKeyboardListen() {
        super(-1, 0);
    }

    @Override
    public String getKey() {
        return "global";
    }
}
