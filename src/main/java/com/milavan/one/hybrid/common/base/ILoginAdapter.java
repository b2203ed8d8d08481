package com.milavan.one.hybrid.common.base;

/**
 * The host's sign-in, as hybrid pages reach it; the SDK's pages call none of it.
 */
public interface ILoginAdapter {
}
