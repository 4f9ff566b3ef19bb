/*
 * Holds a single int resource id for the app_name string.
 */
package com.syvonix.finochat.sdkcore;

public final class R$string {
  public static final int app_name = 2131820587;
}
