package com.PelvoDor.PuzzleQuest2Android;

/**
 * All configuration flags that effect how the whole app works.
 */
public final class AppConfig {

    /**
     * Enables development products in IAP.
     */
    public static final boolean IAP_DEVELOPEMENT_ENABLED = true;

    /**
     * Enable IAP Debug logs.
     */
    public static final boolean IAP_DEBUG_ENABLED = true;
}
