package extensions

import app.logging.CheckoutUtils

/** A name's initials (CheckoutUtils.getInitials): "Ann Marie Lee" gives "AL". */
fun String.toInitials(): String = CheckoutUtils.getInitials(this)
