package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's player, which is not rebuilt here. UnitySendMessage only writes
 * one line to the Android log, tag "Unity": what the game's script would receive.
 */
public class UnityPlayer {
    /**
     * Unity calls that method on the named GameObject, but this stub only logs the call.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
    }
}
