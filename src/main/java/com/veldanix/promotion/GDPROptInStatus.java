/*
 * Three consent states, each paired with a fixed int so the state can be stored or passed on and
 * mapped back with FromValue.
 */
package com.veldanix.promotion;

/// <summary>
/// The state of the GDPROptIn the user had made.
/// </summary>
public enum GDPROptInStatus {
    GDPR_ACCEPTED(0),
    GDPR_REFUSED(1),
    GDPR_FIRST_LAUNCH(2);
    private final int value;
    GDPROptInStatus(int value){
        this.value=value;
    }
    public int GetValue(){
        return value;
    }
    /**
     * Inverse of GetValue; any int outside 0 to 2, such as 3, throws RuntimeException.
     */
    public static GDPROptInStatus FromValue(int value){
        switch (value){
            case 0:
                return  GDPR_ACCEPTED;
            case 1:
                return  GDPR_REFUSED;
            case 2:
                return  GDPR_FIRST_LAUNCH;
            default:
                throw new RuntimeException("Wrong value given to FromValue");
        }
    }
}
