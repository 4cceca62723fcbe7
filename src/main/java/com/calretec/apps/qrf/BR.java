/*
 * Defines the binding variable ids; only id 0, named _all, exists.
 */
package com.calretec.apps.qrf;

public class BR {
  public static final int _all = 0;
}
