package com.selsanex.core.datamodels.webcontent

/** Answer of LibraryService.getWebCards; its fields come with web content. */
class WebCard
