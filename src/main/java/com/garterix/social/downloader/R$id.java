/*
 * Declares a single int resource id constant named mintegral.
 */
package com.garterix.social.downloader;

public final class R$id {
  public static final int mintegral = 2131362409;
}
