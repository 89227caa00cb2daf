/*
 * Holds one binding id, _all with value 0, which DataBinderMapperImpl maps back to its name.
 */
package com.app.rmcgov;

public class BR {
  public static final int _all = 0;
}
