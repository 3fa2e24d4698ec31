/*
 * Holds fixed event-name strings for license-validation outcomes and exposes static session
 * start/stop and event-logging entry points, all with empty bodies, so calls return without
 * effect.
 */
package com.PelvoDor.PuzzleQuest2Android;

import android.content.Context;

public class SocialAPI {
    /**
     * These fields are static but not final, so any code can reassign them; each is a text key
     * suited to logEvent's eventKey.
     */
    public static String FLURRY_EVENT_GOOGLE_VALIDATION_FAIL_TRUE_POSITIVE = "Google Validation - Failed true-positive check";
    public static String FLURRY_EVENT_GOOGLE_VALIDATION_FAIL_FALSE_POSITIVE = "Google Validation - Failed false-positive check";
    public static String FLURRY_EVENT_GOOGLE_VALIDATION_ERROR = "Google Validation - Failed due to error response received";
    public static String FLURRY_EVENT_GOOGLE_VALIDATION_FAILED = "Google Validation - Failed validation failed";
    public static String FLURRY_EVENT_GOOGLE_VALIDATION_SUCCESS = "Google Validation - Success";
    public static String FLURRY_EVENT_GOOGLE_GRACERUN_USED = "Google Validation - Used gracerun to start app";

    public static void startFlurry(Context context)
    {
    }

    public static void stopFlurry(Context context)
    {
    }

    public static void logEvent(String eventKey)
    {
    }

    public static void logEvent(String eventKey, String param, String value)
    {
    }

    /**
     * param and value read as parallel arrays, with n as the pair count.
     */
    public static void logEventWithParameters(String eventKey, String param[], String value[], int n)
    {
    }
}
