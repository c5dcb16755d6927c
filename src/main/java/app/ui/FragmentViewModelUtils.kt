package app.ui

/** The view-model helper DaggerAppComponent gives BottomSheetFragment; nothing calls members on it. */
class FragmentViewModelUtils
