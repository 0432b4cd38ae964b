/*
 * Holds the one raw resource id, for Resources.openRawResource lookups.
 */
package com.alvaza.app;

public final class R$raw {
  public static final int mm = 0x7f100000;
}
