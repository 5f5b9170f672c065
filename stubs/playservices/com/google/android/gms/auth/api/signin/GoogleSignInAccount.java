// Stand-in for Google Sign-In's account type (Play services, not on Maven Central), named by the
// carried client API internal.api.Api: a type only, no account is ever signed in.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
