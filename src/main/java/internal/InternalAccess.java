package internal;

import java.io.IOException;
import java.net.Socket;

import javax.annotation.Nullable;
import javax.net.ssl.SSLSocket;

import route.RouteDatabase;
import okhttp3.g_2;
import okhttp3.h_2;
import okhttp3.internal.connection.e_2;
import okhttp3.o_2;
import okhttp3.x_2;
import okhttp3.z_2;

/**
 * Abstract hooks into internal connection and header operations; the active implementation
 * is held in {@link #instance}.
 */
public abstract class InternalAccess {
    /**
     * This is a plain static field, so it must be assigned before any hook runs; calling through
     * it while it is null throws NullPointerException.
     */
    public static InternalAccess instance;

    public abstract void addLenient(o_2.a_2 builder, String line);

    public abstract void addLenient(o_2.a_2 builder, String name, String value);

    public abstract RouteDatabase getRouteDatabase(g_2 connectionPool);

    public abstract void applyConnectionSpec(h_2 tlsConfiguration, SSLSocket sslSocket, boolean isFallback);

    public abstract int getResponseCode(x_2.a_2 responseBuilder);

    /**
     * Both the incoming exception and the returned one may be null.
     */
    @Nullable
    public abstract IOException interceptCallFailure(okhttp3.d_2 client, @Nullable IOException e);

    public abstract okhttp3.internal.connection.c_2 acquireConnection(g_2 connectionPool, okhttp3.a_2 address, e_2 streamAllocation, z_2 route);

    public abstract void markConnectionIdle(g_2 pool, okhttp3.internal.connection.c_2 connection);

    public abstract boolean isConnectionReusable(g_2 pool, okhttp3.internal.connection.c_2 connection);

    public abstract boolean isAddressEqual(okhttp3.a_2 a, okhttp3.a_2 b);

    public abstract Socket acquireSocket(g_2 pool, okhttp3.a_2 address, e_2 streamAllocation);
}
