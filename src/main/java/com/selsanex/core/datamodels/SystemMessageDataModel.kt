package com.selsanex.core.datamodels

/** Answer of LibraryService.getSystemMessages; its fields come with library messages. */
class SystemMessageDataModel
