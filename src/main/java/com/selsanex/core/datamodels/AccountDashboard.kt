package com.selsanex.core.datamodels

/** Answer of LibraryService.getAccountDashboard; its fields come with the home dashboard. */
class AccountDashboard
