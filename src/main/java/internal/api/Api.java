package internal.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.ClientSettings;
import shaded.services.client.core.internal.support.Connection;

/**
 * Client API, described by its name and the builder of its clients.
 *
 * @param <O> the options type of the API.
 */
public final class Api<O extends Api.ApiOptions> {

    /**
     * Options passed to an API.
     */
    public interface ApiOptions {

        /**
         * API has no options.
         */
        @NonNull
        NoOptions NO_OPTIONS = new NoOptions(null);

        /**
         * Options that carry an account.
         */
        interface HasAccountOptions extends ApiOptions {
            /**
             * Gets the account associated with the operation.
             *
             * @return The account associated with the operation.
             */
            @NonNull
            Account getAccount();
        }

        /**
         * Options that carry a {@link GoogleSignInAccount}.
         */
        interface HasGoogleSignInAccountOptions extends ApiOptions {
            /**
             * Gets the sign-in account associated with the operation.
             *
             * @return The sign-in account, or {@code null}.
             */
            @Nullable
            GoogleSignInAccount getGoogleSignInAccount();
        }

        /**
         * Marker options type for APIs that take no options. NO_OPTIONS is one shared instance of
         * it.
         */
        final class NoOptions implements ApiOptions {
            public NoOptions() {
            }

            /**
             * The tag is ignored, so NO_OPTIONS can be built with null. Both constructors produce
             * equivalent objects.
             */
            public NoOptions(NoOptionsTag tag) {
            }
        }
    }

    /**
     * Builds the client for API, given the client settings and the user specified options.
     *
     * @param <T> the type of the client being built.
     * @param <O> the type of the options used.
     */
    public static abstract class ClientBuilder<T extends Client, O> extends BaseClientBuilder<T, O> {
        /**
         * Build a client instance from the client settings and the user specified options.
         * Not implemented here; subclasses must override it.
         *
         * @param context a context to use to get application values from
         * @param looper  current looper
         * @param args    the client settings
         * @param options the user specified {@link ApiOptions}
         */
        @NonNull
        public T buildClient(@NonNull Context context, @NonNull Looper looper, @NonNull ClientSettings args,
                             @NonNull O options, @NonNull ConnectionCallbacks callbacks, @NonNull OnConnectionFailedListener listener) {
            // The default always throws, so a concrete builder that does not override this fails
            // only when a client is first built, not at compile time.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }

        /**
         * Forwards unchanged to buildClient. The BackgroundWorker callback types must stay
         * assignable to buildClient's parameter types for this call to compile.
         */
        @Deprecated
        public
        @NonNull
        T buildClientLegacy(@NonNull Context context,
                            @NonNull Looper looper,
                            @NonNull ClientSettings settings,
                            @NonNull O options,
                            @NonNull BackgroundWorker.ConnectionCallbacks callbacks,
                            @NonNull BackgroundWorker.ConnectionFailedListener listener) {
            return this.buildClient(context, looper, settings, options, callbacks, listener);
        }
    }

    /**
     * Base builder class inherited by ClientBuilder.
     */
    @VisibleForTesting
    public static abstract class BaseClientBuilder<T, O> {
    }

    /**
     * Key of a service client.
     *
     * @param <C> A service client class.
     */
    public static final class ClientKey<C extends Client> extends ClientKeyBase<C> {
    }

    /**
     * A client for Api.
     */
    public interface Client {

        /**
         * Gets the minimum apk version required for the service.
         */
        int getMinApkVersion();

        void connect(@NonNull Connection.ConnectionFailedListener connectionFailedListener);

        void disconnect(@NonNull String message);

        /**
         * May be null. Callers must handle the absence of an endpoint package.
         */
        @Nullable
        String getEndpointPackageName();

        /**
         * Check whether the client is currently connected to the service.
         *
         * @return true if connected, otherwise false.
         */
        boolean isConnected();

        @NonNull
        Feature[] getRequiredFeatures();

        @NonNull
        String getStartServiceAction();

        /**
         * Both the accessor and the scopes may be null.
         */
        void getRemoteService(@Nullable IAccountAccessor accountAccessor, @Nullable Set<Scope> scopes);

        /**
         * Returns a set of the scopes that will be requested.
         */
        @NonNull
        Set<Scope> getScopes();

        boolean requiresAccount();

        boolean requiresGooglePlayServices();

        boolean isSignInRequired();

        void setConnectionCallbacks(@NonNull Connection.ConnectionCallbacks connectionCallbacks);
    }

    /**
     * Base type of a client key.
     *
     * @param <C> the client type
     */
    public static class ClientKeyBase<C> {
    }

    /**
     * Stored without a null check, unlike the builder and key.
     */
    public final String mName;
    /**
     * Raw type: the client and options type parameters are dropped here, so readers must cast.
     */
    public final ClientBuilder mClientBuilder;

    /**
     * Called to create an {@link Api} object for a {@link Client}.
     *
     * @param name          name of the API.
     * @param clientBuilder builder of the clients.
     * @param clientKey     key of the clients; must not be null.
     * @param <C>           The specified client that extends client interface.
     */
    public <C extends Client> Api(@NonNull String name,
                                  @NonNull ClientBuilder<C, O> clientBuilder,
                                  @NonNull ClientKey<C> clientKey) {
        // The key is only checked for null and is never stored. A null builder or key throws
        // before any field is set.
        Preconditions.checkNotNull(clientBuilder, "Cannot construct an Api with a null ClientBuilder");
        Preconditions.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey");

        this.mName = name;
        this.mClientBuilder = clientBuilder;
    }
}
