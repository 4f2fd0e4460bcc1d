/*
 * Calls the native game side makes back into its host; all take strings, and only onReadPNG
 * returns bytes.
 */
package com.pritatec.sdk;

/**
 * The calls the game's native side makes on the activity that registered itself with
 * registerCallBack.
 */
public interface JniBridge {
    void onJniCall(String position);

    String onTranslate(String text);

    byte[] onReadPNG(String fileName);

    String sensitive(String s);

    void printmesg(String message);
}
