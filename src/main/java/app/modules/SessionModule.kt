package app.modules

/** Module instance DaggerAppComponent takes three times (session, worker, lifecycle); it provides nothing itself. */
class SessionModule
