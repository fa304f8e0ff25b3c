/*
 * Declares abstract operations on OkHttp headers, connection pools, TLS socket setup and calls.
 * These operations are reached through the static instance field. Callers use
 * InternalAccess.instance to add header lines, get or reuse pooled connections, report idle
 * connections and apply connection specs. Until some implementation is assigned, such calls fail
 * with a NullPointerException.
 */
package internal;

import java.io.IOException;
import java.net.Socket;

import javax.annotation.Nullable;
import javax.net.ssl.SSLSocket;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RouteDatabase;
import okhttp3.internal.connection.StreamAllocation;

/**
 * Abstract hooks into internal connection and header operations; the active implementation
 * is held in {@link #instance}.
 */
public abstract class InternalAccess {
    /**
     * Static and non-final, so it starts null and can be reassigned; every caller sees whichever
     * implementation was stored last.
     */
    public static InternalAccess instance;

    public abstract void addLenient(Headers.Builder builder, String line);

    public abstract void addLenient(Headers.Builder builder, String name, String value);

    public abstract RouteDatabase getRouteDatabase(ConnectionPool connectionPool);

    public abstract void applyConnectionSpec(ConnectionSpec tlsConfiguration, SSLSocket sslSocket, boolean isFallback);

    public abstract int getResponseCode(Response.Builder responseBuilder);

    @Nullable
    public abstract IOException timeoutExit(Call call, @Nullable IOException e);

    public abstract RealConnection acquireConnection(ConnectionPool connectionPool, Address address, StreamAllocation streamAllocation, Route route);

    public abstract void put(ConnectionPool pool, RealConnection connection);

    public abstract boolean connectionBecameIdle(ConnectionPool pool, RealConnection connection);

    public abstract boolean equalsNonHost(Address a, Address b);

    public abstract Socket deduplicate(ConnectionPool pool, Address address, StreamAllocation streamAllocation);
}
