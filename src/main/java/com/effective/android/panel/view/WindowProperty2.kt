/*
 * Acts as a hand-built, bound, mutable Kotlin property reference to a PanelSwitchLayout's window.
 * It reads and writes through the layout held as receiver, and name, owner and JVM getter
 * signature identify that property.
 */
package com.effective.android.panel.view

import android.view.Window
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Property reference to [PanelSwitchLayout]'s window.
 */
internal class WindowProperty2(layout: PanelSwitchLayout) : MutablePropertyReference0(layout) {

    override fun get(): Any? {
        return (receiver as PanelSwitchLayout).window
    }

    /**
     * A null or non-Window value makes this cast throw.
     */
    override fun set(value: Any?) {
        (receiver as PanelSwitchLayout).window = value as Window
    }

    override val name: String
        get() = "window"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(PanelSwitchLayout::class.java)
    }

    override fun getSignature(): String {
        return "getWindow()Landroid/view/Window;"
    }
}
