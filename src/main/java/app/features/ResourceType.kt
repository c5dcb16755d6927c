/*
 * Resource kinds and their string values, such as BLOGS mapped to "blog".
 */
package app.features

enum class ResourceType(val value: String) {
    ONLINE_RESOURCES("online-resource"),
    NEWS("news"),
    BLOGS("blog")
}
