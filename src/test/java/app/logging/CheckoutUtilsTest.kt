package app.logging

import org.junit.Assert.assertEquals
import org.junit.Test

class CheckoutUtilsTest {
    @Test
    fun initialsAreFirstAndLastWordLetters() {
        assertEquals("AL", CheckoutUtils.getInitials(" ann marie Lee "))
        assertEquals("", CheckoutUtils.getInitials(null))
    }
}
