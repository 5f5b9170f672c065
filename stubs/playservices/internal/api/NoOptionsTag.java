// Stand-in for the carried Play services client API's marker that internal.api.Api.ApiOptions.NoOptions takes: a type only.
package internal.api;

public final class NoOptionsTag {
    private NoOptionsTag() {
    }
}
