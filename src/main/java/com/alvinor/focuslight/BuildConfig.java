package com.alvinor.focuslight;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
