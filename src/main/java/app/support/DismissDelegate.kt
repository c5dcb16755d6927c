package app.support

/** What DI hands the login and forgot-PIN view models as their last argument; they keep nothing of it. */
class DismissDelegate(val kind: Int)
