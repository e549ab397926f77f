/*
 * Holds the app's custom permission name as a string constant.
 */
package com.seldanex.billiards;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.seldanex.billiards.permission.JPUSH_MESSAGE";
  }
}
