// Stand-in for Play services' OAuth scope type, named by the carried client API internal.api.Api: a type only.
package com.google.android.gms.common.api;

public final class Scope {
}
