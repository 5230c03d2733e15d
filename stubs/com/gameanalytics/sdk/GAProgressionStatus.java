// Replacement for GameAnalytics' GAProgressionStatus (not served).
package com.gameanalytics.sdk;

public enum GAProgressionStatus
{
    Start, Complete, Fail
}
