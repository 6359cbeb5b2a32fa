/*
 * Checks the Compose Multiplatform resources on Android. An English string and a drawable must
 * render, and the Hindi string must show under the hi qualifier. Every string accessor must point
 * at its own record in the packed resource files, which the last test checks by reading the
 * library's internal item data through reflection and then the record bytes directly.
 */
package com.obrelio.partner.resources

import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import java.util.Base64
import org.jetbrains.compose.resources.Resource
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ComposeResourcesTest {
    @get:Rule val compose = createComposeRule()

    @Before fun androidContext() {
        // Robolectric registers the library's context provider from the manifest but does not create it.
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName("org.jetbrains.compose.resources.AndroidContextProvider")
            as Class<android.content.ContentProvider>)
    }

    @Test fun englishTextAndAnImageShow() {
        compose.setContent {
            Text(stringResource(Res.string.ui_retry_942087))
            Image(painterResource(Res.drawable.google_g), "Google", Modifier.testTag("google"))
        }
        compose.onNodeWithText("Retry").assertIsDisplayed()
        compose.onNodeWithTag("google").assertIsDisplayed()
    }

    @Test @Config(qualifiers = "hi") fun hindiTextShowsUnderTheHindiLocale() {
        compose.setContent { Text(stringResource(Res.string.ui_retry_942087)) }
        compose.onNodeWithText("फिर कोशिश करें").assertIsDisplayed()
    }

    @Test fun everyAccessorFindsItsOwnRecordInBothLanguages() {
        // Internal members carry a module suffix in their JVM names, so the getters are looked up
        // as getItems$library_release and the like.
        val items = Resource::class.java.getDeclaredMethod("getItems\$library_release")
        fun item(name: String) = ResourceItem::class.java.getDeclaredMethod("get$name\$library_release")
        val files = mutableMapOf<String, ByteArray>()
        var checked = 0
        Res.allStringResources.values.forEach { resource ->
            @Suppress("UNCHECKED_CAST")
            (items.invoke(resource) as Set<ResourceItem>).forEach { entry ->
                val path = item("Path").invoke(entry) as String
                val offset = (item("Offset").invoke(entry) as Long).toInt()
                val size = (item("Size").invoke(entry) as Long).toInt()
                // Each file is read once and cached by path, since many records share a file.
                val bytes = files.getOrPut(path) { javaClass.classLoader!!.getResourceAsStream(path)!!.readBytes() }
                // The record is the size bytes from offset, split on '|': offset 120 and size 40
                // give bytes 120 to 159.
                val record = bytes.copyOfRange(offset, offset + size).decodeToString().split('|')
                // The first field must be string and the second the accessor's own key; the
                // message names the path and offset that failed.
                assertEquals("$path@$offset", listOf("string", resource.key), listOf(record.first(), record[1]))
                // The last field is Base64 text that must decode to something non-blank.
                assertTrue(Base64.getDecoder().decode(record.last()).decodeToString().isNotBlank())
                // The byte right after the record, 160 in the example, must be a newline.
                assertEquals('\n', bytes[offset + size].toInt().toChar())
                checked++
            }
        }
        // Each string has two records, one per language.
        assertEquals(2 * Res.allStringResources.size, checked)
    }
}
