// Stand-in for Firebase Authentication's FirebaseUser (com.google.firebase:firebase-auth, not served
// here): the account the FirebaseAuth stand-in has signed in.
package com.google.firebase.auth;

public class FirebaseUser {
    FirebaseUser() {
    }
}
