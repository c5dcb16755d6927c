package app.features;

/**
 * Tells whether the library asks for a password or a PIN (Kotlin callers read it as passwordType).
 */
public interface PasswordTypeSource {
    PasswordType getPasswordType();
}
