package com.milavan.one.hybrid.common.base;

import java.io.Serializable;

/**
 * Base of the parameter models that pages send to hybrid modules.
 */
public class BaseHybridModel implements Serializable {
}
