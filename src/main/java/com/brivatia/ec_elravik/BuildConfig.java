package com.brivatia.ec_elravik;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
