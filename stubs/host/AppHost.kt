// The start's host, not part of the app: starts the stub gateway on 127.0.0.1 and the device stand-ins,
// then the app through Screen, and hands it the typed commands (stdin, or the file given as the system
// property host.input). Run by ./start (README); surefire skips it.
package stubs.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.device.AndroidKeyStore
import stubs.device.NfcTag
import stubs.device.PhoneLocation
import stubs.gateway.GatewayStub
import stubs.gateway.registered
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [NfcTag::class])
class AppHost {
    @Test
    fun host() {
        val stub = GatewayStub.start()
        System.setProperty("gateway.url", stub.baseUrl)
        System.setProperty("analytics.url", stub.baseUrl)
        AndroidKeyStore.install()
        PhoneLocation.install()
        val screen = Screen()
        val input = System.getProperty("host.input")?.let { File(it).bufferedReader() } ?: System.`in`.bufferedReader()
        println("READY")
        while (true) {
            val line = (input.readLine() ?: break).trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            if (line == "quit") break
            // The library's registration site (not modelled): the patron of the card registers there.
            if (line.startsWith("registered ")) { stub.registered(line.substringAfter(' ').trim()); continue }
            // What the stub collector has received: one line per event (client id, name, page).
            if (line == "analytics") { stub.analytics.forEach { b -> b.getAsJsonArray("events").forEach { println("  ${b.get("client_id")} $it") } }; continue }
            print(screen.run(line))
        }
        stub.stop()
    }
}
