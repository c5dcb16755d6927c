/*
 * Holds a code kind fixed at creation with a text value that starts empty and can be set later.
 */
package app.checkout2

import app.checkout2.CodeType as CodeKind

public class ItemValue(public val type: CodeKind) {
    public var value: String = ""
}
