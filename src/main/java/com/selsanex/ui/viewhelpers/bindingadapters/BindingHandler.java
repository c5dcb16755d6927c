package com.selsanex.ui.viewhelpers.bindingadapters;

/** The handler ActionButtonBinding holds; nothing calls it. */
public interface BindingHandler {
}
