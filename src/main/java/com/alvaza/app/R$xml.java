/*
 * Assigns int ids to the app's ten XML resources, with type byte 0x14 and entries 0 to 9;
 * Resources.getXml(id) opens one as a parser.
 */
package com.alvaza.app;

public final class R$xml {
  /**
   * Entry 0 equals the type base 0x7f140000, which is 2132017152 in decimal.
   */
  public static final int accessibility_config = 0x7f140000;

  public static final int alive_account_authenticator = 0x7f140001;

  public static final int alive_sync_adapter = 0x7f140002;

  public static final int apk_file_paths = 0x7f140003;

  public static final int filepath = 0x7f140004;

  public static final int standalone_badge = 0x7f140005;

  public static final int standalone_badge_gravity_bottom_end = 0x7f140006;

  public static final int standalone_badge_gravity_bottom_start = 0x7f140007;

  public static final int standalone_badge_gravity_top_start = 0x7f140008;

  public static final int standalone_badge_offset = 0x7f140009;
}
