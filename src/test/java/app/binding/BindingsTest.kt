/*
 * Inflates the generated data binding layouts under Robolectric and checks several configurations.
 * Under each one, every binding's fields must hold the views or nested bindings their names point
 * to, and folder-specific layouts must resolve to that folder's binding class. It also checks that
 * the static base inflaters build the right subclass with the default component, and that running
 * pending bindings reaches included bindings. checkFields walks each binding recursively by
 * reflection.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.R

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Inflates with no parent and without attaching, so the returned binding's root stands alone.
     */
    private fun inflate(id: Int) = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), id, null, false)

    // Every public field holds a view whose id name contains the field's name, or a nested binding.
    private fun checkFields(binding: ViewDataBinding) {
        // Only fields declared by classes in app.binding are checked, which leaves out the public
        // fields of the library's ViewDataBinding base class.
        for (field in binding.javaClass.fields.filter { it.declaringClass.packageName == "app.binding" }) {
            // Nested bindings are checked recursively; any value that is neither a binding nor a
            // view, null included, fails with the field's value in the message.
            when (val value = field.get(binding)) {
                is ViewDataBinding -> checkFields(value)
                is View -> if (value.id != View.NO_ID) {
                    val name = context.resources.getResourceEntryName(value.id)
                    assertTrue("${binding.javaClass.simpleName}.${field.name} holds $name", name.contains(field.name, true))
                }
                else -> throw AssertionError("${binding.javaClass.simpleName}.${field.name} is $value")
            }
        }
    }

    @Test
    fun everyLayoutInflatesIntoItsBindingInEveryFolder() {
        val mapper = com.lanmenia.ui.DataBinderMapperImpl()
        // Keeps only the R.layout fields the mapper knows under the layout/<name>_0 tag, so only
        // layouts that produce a binding are inflated; their count must match exactly.
        val layouts = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        assertEquals(52, layouts.size)
        val variants = mapOf(
            "" to "ActivityLogin LoginScreen DialogImage CardContent",
            "land" to "ActivityLoginLand ScrollLogin DialogImageLand CardContent",
            "sw600dp" to "ActivityLoginPortraitSw600dp LoginScreen DialogImage CardContent",
            "sw600dp-land" to "ActivityLoginLandSw600dp ScrollLogin DialogImageLand CardContent",
            "night" to "ActivityLogin LoginScreen DialogImage CardNavigation")
        // Each entry switches the device configuration and then inflates every layout there, so
        // each folder's variant gets its fields checked too.
        for ((qualifiers, names) in variants) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            for (layout in layouts) checkFields(inflate(layout.getInt(null)))
            // These four layouts have folder variants; each expected string lists their binding
            // classes in this order, with the Binding suffix stripped.
            val bindings = listOf(R.layout.activity_login, R.layout.activity_twofa, R.layout.dialog_image, R.layout.pages_bottom_navigation).map { inflate(it) }
            assertEquals(names, bindings.joinToString(" ") { it.javaClass.simpleName.removeSuffix("Binding") })
            // Whatever class activity_twofa resolves to, it is a ScreenBindingBase with the same
            // included binding types, so callers can use the base type in every folder.
            val twofa = bindings[1] as ScreenBindingBase
            assertTrue(twofa.header is LogoHeaderBinding && twofa.content is TwofaCodeBinding && twofa.support is InfoPanelBinding && twofa.footer is TwofaResendCodeBinding)
            // pages_bottom_navigation resolves to CardNavigation only under night, yet its
            // navigation stays a PageNavigationBinding.
            assertTrue((bindings[3] as CardContainerBinding).navigation is PageNavigationBinding)
        }
    }

    @Test
    fun baseInflatersReturnTheirBindings() {
        val inflater = LayoutInflater.from(context)
        // Static inflate and bind on the base classes return the concrete generated subclass.
        assertTrue(RadioBindingBase.inflate(inflater) is RadioBinding)
        assertTrue(RadioTextBindingBase.bind(inflater.inflate(R.layout.radio_button_desc, null)) is RadioTextBinding)
        val parent = FrameLayout(context)
        // With attach set to true, the root is added to the given parent.
        assertTrue(ImageItemBindingBase.inflate(inflater, parent, true).root.parent === parent)

        // The overloads without a component pass the app's default one on.
        val component = object : DataBindingComponent {}
        // The component a binding holds sits in a private field of ViewDataBinding, read here by
        // reflection.
        val held = ViewDataBinding::class.java.getDeclaredField("mBindingComponent").apply { isAccessible = true }
        DataBindingUtil.setDefaultComponent(component)
        try {
            val bindings = listOf(RadioBindingBase.inflate(inflater), RadioTextBindingBase.bind(inflater.inflate(R.layout.radio_button_desc, null)),
                ImageItemBindingBase.inflate(inflater, parent, false))
            bindings.forEach { assertSame(component, held.get(it)) }
        } finally {
            // Resets the process-wide default so that later tests inflate without this component.
            DataBindingUtil.setDefaultComponent(null)
        }
    }

    @Test
    fun pendingBindingsRunThroughIncludedBindings() {
        val binding = inflate(R.layout.activity_twofa) as ScreenBindingBase
        val all = listOf(binding, binding.header, binding.content, binding.support, binding.footer)
        // A fresh inflation leaves pending bindings in the outer binding and in each included one.
        assertTrue(all.all { it.hasPendingBindings() })
        binding.executePendingBindings()
        assertFalse(all.any { it.hasPendingBindings() })
    }
}
