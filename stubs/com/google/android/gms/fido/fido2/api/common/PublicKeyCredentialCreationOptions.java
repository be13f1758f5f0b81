// Stand-in for the FIDO2 API's credential creation options (FIDO needs Play services).
package com.google.android.gms.fido.fido2.api.common;

public class PublicKeyCredentialCreationOptions {
    private final byte[] challenge;

    public PublicKeyCredentialCreationOptions(byte[] challenge) {
        this.challenge = challenge;
    }

    public byte[] getChallenge() {
        return challenge;
    }
}
