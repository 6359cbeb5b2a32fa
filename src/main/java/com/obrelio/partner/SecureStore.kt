/*
 * Defines storage for one protected string, which load reads, save writes and clear removes, while
 * verifyCurrent lets an implementation reject an expired session.
 */
package com.obrelio.partner

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/** Persists a single protected string value. */
interface SecureStore {
    fun load(): String?

    @Throws(
        SessionExpired::class,
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        CertificateException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    fun save(value: String)
    fun clear()

    /**
     * The default does nothing, so only an implementation that overrides it can throw
     * SessionExpired.
     */
    @Throws(SessionExpired::class)
    fun verifyCurrent() = Unit
}
