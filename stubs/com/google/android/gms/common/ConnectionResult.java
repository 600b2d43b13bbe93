// Stand-in for Play services' ConnectionResult: why a GoogleApiClient could not connect.
package com.google.android.gms.common;

public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        // Prints the bare number, unlike Play services, which names the code.
        return "ConnectionResult{statusCode=" + errorCode + "}";
    }
}
