// Stand-in for Firebase Authentication's AuthResult (com.google.firebase:firebase-auth, not served
// here): what a sign-in task of the FirebaseAuth stand-in returns.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
