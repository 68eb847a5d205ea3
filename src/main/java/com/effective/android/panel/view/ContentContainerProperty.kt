/*
 * Acts as a hand-built, bound, mutable Kotlin property reference to a PanelSwitchLayout's
 * contentContainer. It reads and writes through the layout held as receiver, while name, owner and
 * JVM getter signature identify the property to reflection.
 */
package com.effective.android.panel.view

import com.effective.android.panel.view.content.IContentContainer
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Property reference to [PanelSwitchLayout]'s contentContainer.
 */
internal class ContentContainerProperty(layout: PanelSwitchLayout) : MutablePropertyReference0(layout) {

    override fun get(): Any? {
        return (receiver as PanelSwitchLayout).contentContainer
    }

    /**
     * The cast throws if value is null or not an IContentContainer.
     */
    override fun set(value: Any?) {
        (receiver as PanelSwitchLayout).contentContainer = value as IContentContainer
    }

    override val name: String
        get() = "contentContainer"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(PanelSwitchLayout::class.java)
    }

    override fun getSignature(): String {
        return "getContentContainer()Lcom/effective/android/panel/view/content/IContentContainer;"
    }
}
