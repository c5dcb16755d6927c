package app.arrays

/** The app module instance DaggerAppComponent takes and hands to AppSwitcherViewModel; it provides nothing itself. */
class ArrayUtils
