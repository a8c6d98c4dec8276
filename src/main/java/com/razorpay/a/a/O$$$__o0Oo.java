/*
 * Holds fixed build constants for a checkout library: debug off, library package name, release
 * build type, standard SDK type and version.
 */
package com.razorpay.a.a;

public final class O$$$__o0Oo {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.razorpay.checkout.lib";
  public static final String BUILD_TYPE = "release";
  public static final String SDK_TYPE = "standard";

  public static final long VERSION_CODE = 1720L;

  public static final String VERSION_NAME = "1.7.20";
}
