/*
 * Holds fixed values for this build: a release build with debug, test and debug-tool flags off,
 * plus its application id, build type, version code and version name.
 */
package com.altaza.chatpliao;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belvatec.dqstudio";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "2.1.1";
  public static final boolean IS_ENABLED = true;
  public static final boolean IS_TEST_BUILD = false;
  public static final boolean IS_DEBUG_TOOLS_ENABLED = false;
}
