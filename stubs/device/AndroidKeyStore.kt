// Stand-in for the Android keystore device (not part of the app): a JCA provider named "AndroidKeyStore"
// with a KeyStore and an AES KeyGenerator, keys held in memory, so EncryptedSharedPreferences (Tink's
// MasterKey) runs unchanged under Robolectric. Call install() in each Robolectric sandbox before
// MasterKey.Builder: each sandbox has its own KeyGenParameterSpec class, so the provider is re-added.
package stubs.device

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

object AndroidKeyStore {
    private val keys = HashMap<String, Key>()

    /** Removes any earlier provider of that name and adds this one, with no keys. */
    fun install() {
        keys.clear()
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(ProviderImpl())
    }

    class ProviderImpl : Provider("AndroidKeyStore", "1.0", "Android keystore stand-in") {
        init {
            put("KeyStore.AndroidKeyStore", StoreSpi::class.java.name)
            put("KeyGenerator.AES", AesSpi::class.java.name)
        }
    }

    class StoreSpi : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        override fun engineGetCreationDate(alias: String?) = Date()
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
    }

    /** Makes a plain AES key of the spec's size and keeps it under the spec's alias. */
    class AesSpi : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineGenerateKey(): SecretKey {
            val s = spec!!
            return KeyGenerator.getInstance("AES", "SunJCE").apply { init(s.keySize) }.generateKey().also { keys[s.keystoreAlias] = it }
        }
    }
}
