package com.selsanex.core.datamodels

/** Answer of LibraryService.getAccountStatus (borrowing summary); its fields come with the home dashboard. */
class AccountStatusModel
