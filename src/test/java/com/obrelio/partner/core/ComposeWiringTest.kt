/*
 * Checks under Robolectric that QubeEdgeGlow, given 0.5f inside a MaterialTheme built from Brand's
 * light colors and typography, leaves a displayed node tagged "qube-edge-glow".
 */
package com.obrelio.partner.core

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.assertIsDisplayed
import com.obrelio.partner.Brand
import com.obrelio.partner.QubeEdgeGlow
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeWiringTest {
    /**
     * JUnit needs the rule on a getter or field, so the annotation targets the Kotlin property's
     * getter.
     */
    @get:Rule val compose = createComposeRule()

    @Test fun edgeGlowDrawsInsideTheBrandTheme() {
        compose.setContent { MaterialTheme(colorScheme = Brand.light, typography = Brand.typography) { QubeEdgeGlow(0.5f) } }
        compose.onNodeWithTag("qube-edge-glow").assertIsDisplayed()
    }
}
