/*
 * Maps mipmap resource names to int IDs in the 0x7f10 range, numbered consecutively from zero in
 * alphabetical name order.
 */
package com.pelrano.selterix;

public final class R$mipmap {
  public static int frame_onboarding_tutorial_child_alone = 0x7f100000;

  public static int frame_onboarding_tutorial_clip_states = 0x7f100001;

  public static int frame_onboarding_tutorial_family = 0x7f100002;

  public static int frame_onboarding_tutorial_notifications = 0x7f100003;

  public static int ic_launcher = 0x7f100004;
}
