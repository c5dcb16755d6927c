package app.checkout2

import app.codes.CodeKind

public class ItemValue(public val type: CodeKind) {
    /**
     * Starts empty; the kind is fixed at construction while the text stays mutable.
     */
    public var value: String = ""
}
