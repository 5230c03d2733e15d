// Replacement for GameAnalytics' GAResourceFlowType (not served).
package com.gameanalytics.sdk;

public enum GAResourceFlowType
{
    Source, Sink
}
