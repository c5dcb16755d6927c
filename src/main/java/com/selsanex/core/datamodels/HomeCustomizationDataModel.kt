package com.selsanex.core.datamodels

/** A home screen section as stored in "homeCustomizationSettings"; its fields come with home customization. */
class HomeCustomizationDataModel
