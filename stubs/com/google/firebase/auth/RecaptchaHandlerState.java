// Stand-in for a Firebase Auth library internal: the reCAPTCHA handler's lock (a), tasks client map
// (b), last site-key result (c) and app (d), reached only by app.multi.DispatchHolder. Compile-only.
package com.google.firebase.auth;

public abstract class RecaptchaHandlerState {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
}
