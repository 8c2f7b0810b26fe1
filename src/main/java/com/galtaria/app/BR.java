/*
 * Holds integer identifiers for bindable properties; only the catch-all entry, zero, is defined.
 */
package com.galtaria.app;

public class BR {
  public static final int _all = 0;
}
