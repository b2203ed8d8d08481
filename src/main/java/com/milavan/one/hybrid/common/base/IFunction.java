package com.milavan.one.hybrid.common.base;

public interface IFunction<P, R> {
    R handle(P param);
}
