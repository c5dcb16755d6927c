/*
 * Holds the state for one library card page. It forwards Translator calls to the injected strings
 * object and re-exposes its three dependencies under interface types. It also keeps a lateinit
 * card, two integer values and two LiveData flags. Twenty further properties are built lazily,
 * each by an initializer object that receives this view model, so an initializer can read the
 * fields above when its property is first accessed.
 */
package com.selsanex.ui.fragments.librarycard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.selsanex.database.entities.LibraryCard

import app.strings.LocaleProvider
import app.strings.SavedLocaleProvider

import app.features.LocalizedStrings
import app.features.Translator

import app.checkout.CheckoutNavigator
import app.support.CheckoutRouter

import initializers.FirstLazyInitializer
import librarycard.ActiveUserLabelProvider as SecondLazyInitializer
import librarycard.BarcodeScanLabelProvider as ThirdLazyInitializer
import initializers.FourthLazyInitializer
import initializers.FifthLazyInitializer
import initializers.SixthLazyInitializer
import initializers.SeventhLazyInitializer
import initializers.EighthLazyInitializer
import initializers.NinthLazyInitializer
import initializers.TenthLazyInitializer
import initializers.EleventhLazyInitializer
import initializers.TwelfthLazyInitializer
import initializers.ThirteenthLazyInitializer
import initializers.FourteenthLazyInitializer
import initializers.FifteenthLazyInitializer
import initializers.SixteenthLazyInitializer
import initializers.SeventeenthLazyInitializer
import initializers.EighteenthLazyInitializer
import initializers.NineteenthLazyInitializer
import initializers.TwentiethLazyInitializer

/**
 * Translator members are implemented by delegation to the translator argument, so calling them on
 * the view model runs the LocalizedStrings instance's code.
 */
class CardViewModel(
    translator: LocalizedStrings,
    localeProvider: SavedLocaleProvider,
    navigator: CheckoutRouter
): ViewModel(), Translator by translator {
    /**
     * These three properties are the same objects as the constructor arguments, typed as their
     * interfaces so callers see only Translator, LocaleProvider and CheckoutNavigator.
     */
    val translator: Translator = translator
    val localeProvider: LocaleProvider = localeProvider
    val navigator: CheckoutNavigator = navigator

    /**
     * Must be assigned before it is first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var libraryCard: LibraryCard
    var firstValue = 0
    var secondValue = 0

    /**
     * Sets both values in one call; each stays at 0 until this runs.
     */
    fun setValues(v1: Int, v2: Int) {
        firstValue = v1
        secondValue = v2
    }

    /**
     * Starts as false, so an observer receives false before any load is signalled.
     */
    val loadingState = MutableLiveData<Boolean>(false)

    /** Whether this page's card is the one in use (the page sets it from its card). */
    val isActiveCard = MutableLiveData<Boolean>()

    /**
     * Each initializer object is created during construction but invoked only on the first read of
     * its property; lazy's default synchronized mode then caches that result for the view model's
     * lifetime.
     */
    val firstLazy by lazy(FirstLazyInitializer(this))
    val secondLazy by lazy(SecondLazyInitializer(this))
    val thirdLazy by lazy(ThirdLazyInitializer(this))
    val fourthLazy by lazy(FourthLazyInitializer(this))
    val fifthLazy by lazy(FifthLazyInitializer(this))
    val sixthLazy by lazy(SixthLazyInitializer(this))
    val seventhLazy by lazy(SeventhLazyInitializer(this))
    val eighthLazy by lazy(EighthLazyInitializer(this))
    val ninthLazy by lazy(NinthLazyInitializer(this))
    val tenthLazy by lazy(TenthLazyInitializer(this))
    val eleventhLazy by lazy(EleventhLazyInitializer(this))
    val twelfthLazy by lazy(TwelfthLazyInitializer(this))
    val thirteenthLazy by lazy(ThirteenthLazyInitializer(this))
    val fourteenthLazy by lazy(FourteenthLazyInitializer(this))
    val fifteenthLazy by lazy(FifteenthLazyInitializer(this))
    val sixteenthLazy by lazy(SixteenthLazyInitializer(this))
    val seventeenthLazy by lazy(SeventeenthLazyInitializer(this))
    val eighteenthLazy by lazy(EighteenthLazyInitializer(this))
    val nineteenthLazy by lazy(NineteenthLazyInitializer(this))
    val twentiethLazy by lazy(TwentiethLazyInitializer(this))
}
