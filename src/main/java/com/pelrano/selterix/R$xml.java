/*
 * Maps XML resource names to seven int IDs, 0x7f160000 through 0x7f160006, in alphabetical name
 * order.
 */
package com.pelrano.selterix;

public final class R$xml {
  /**
   * First in sort order, so it takes entry zero.
   */
  public static int data_backup_a11_older = 0x7f160000;

  public static int data_backup_a12_newer = 0x7f160001;

  public static int file_paths = 0x7f160002;

  public static int firebase_remote_config = 0x7f160003;

  public static int image_share_filepaths = 0x7f160004;

  public static int manual_file_paths = 0x7f160005;

  public static int shortcuts = 0x7f160006;
}
