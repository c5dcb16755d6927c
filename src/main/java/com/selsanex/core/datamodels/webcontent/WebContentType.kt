package com.selsanex.core.datamodels.webcontent

/** The CMS post types of web content; [value] is the "post-type" query value. */
enum class WebContentType(val value: String) {
    ONLINE_RESOURCES("online-resource"),
    NEWS("news"),
    BLOGS("blog")
}
