package com.selsanex.core.datamodels.webcontent

/** The CMS filter term categories of web content. */
enum class WebContentFilterCategory { TAG, TOPIC, GENRE, PROGRAMS, LOCATION, AUDIENCE, RELATED_FORMATS }
