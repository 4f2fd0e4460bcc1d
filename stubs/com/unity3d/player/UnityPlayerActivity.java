/*
 * Stand-in for Unity's host activity (com.unity3d.player.UnityPlayerActivity). Unity is not
 * rebuilt here: this is a plain Activity, so the game's host runs without the engine.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
