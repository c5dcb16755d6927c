/*
 * Each createSocket overload passes its arguments unchanged to the platform default SocketFactory
 * and, once the socket exists, sets the thread stats tag to 1. The tag is thread-local and is
 * never cleared here, so it stays on the calling thread for later traffic until something else
 * changes it. If the delegate throws IOException, no tag is set.
 */
package app.network

import android.net.TrafficStats

import java.io.IOException
import java.net.InetAddress
import java.net.Socket

import javax.net.SocketFactory

// Wraps the default factory and tags the calling thread's traffic for TrafficStats.
class TrackingSocketFactory : SocketFactory() {
    /**
     * Captured once per instance; getDefault is the static SocketFactory method, so this is the
     * system factory, not this class.
     */
    private val delegate = getDefault()

    @Throws(IOException::class)
    override fun createSocket(s: String, p: Int): Socket {
        val socket = delegate.createSocket(s, p)
        TrafficStats.setThreadStatsTag(1)
        return socket
    }

    @Throws(IOException::class)
    override fun createSocket(s: String, p: Int, inetAddress: InetAddress?, p2: Int): Socket {
        val socket = delegate.createSocket(s, p, inetAddress, p2)
        TrafficStats.setThreadStatsTag(1)
        return socket
    }

    @Throws(IOException::class)
    override fun createSocket(inetAddress: InetAddress, p: Int): Socket {
        val socket = delegate.createSocket(inetAddress, p)
        TrafficStats.setThreadStatsTag(1)
        return socket
    }

    @Throws(IOException::class)
    override fun createSocket(
        inetAddress: InetAddress,
        p: Int,
        inetAddress2: InetAddress?,
        p2: Int,
    ): Socket {
        val socket = delegate.createSocket(inetAddress, p, inetAddress2, p2)
        TrafficStats.setThreadStatsTag(1)
        return socket
    }

    override fun createSocket(): Socket {
        val socket = delegate.createSocket()
        TrafficStats.setThreadStatsTag(1)
        return socket
    }
}
