package com.milavan.sdk.common.base;

import android.support.annotation.NonNull;

import com.milavan.sdk.CourierSDK;

/**
 * assertion or parameter validation
 */

public final class Preconditions {
  // BEGIN checkState

  /**
   * 检测SDK使用状态,用于检测SDK使用的合法性，如SDK未初始化,或者初始化失败
   *
   * @param expression
   * @param errorMessage The message to use for the exception.
   */

  public static void checkState(boolean expression, @NonNull String errorMessage) {

    // Always throws when false, in any build mode.
    if (!expression) {
      throw new IllegalStateException(errorMessage);
    }
  }

  // END checkState

  // BEGIN checkArgument

  /**
   * 检测SDK参数合法性，用于方法参数合法性的检测，如传入的orderId为null或空串。
   *
   * @param expression
   * @param errorMessage The message to use for the exception.
   */
  public static void checkArgument(boolean expression, @NonNull String errorMessage) {
    // Throws IllegalArgumentException, not IllegalStateException, so callers can tell bad input
    // from bad SDK state.
    if (!expression) {
      throw new IllegalArgumentException(errorMessage);
    }
  }

  // END checkArgument

  // BEGIN checkNotNull
  /**
   * 检测SDK中内部变量的使用合法性，且必须是非Null,如一些内部的回调。仅在debug模式下抛出异常
   *
   * @param object
   * @param <T>
   * @return {@param object}
   * @throws NullPointerException if {@param object} is null in debug mode
   */
  @NonNull
  public static <T> T checkNotNull(@NonNull T object) {
    // Only debug mode throws. Otherwise the null is returned, despite @NonNull.
    if (object == null) {
      if (CourierSDK.instance().isDebug()) {
        throw new NullPointerException();
      }
    }
    return object;
  }
  // END checkNotNull

  private Preconditions() {}
}
