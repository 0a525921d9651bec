package stubs

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceScreenTest {
    @get:Rule val compose = createComposeRule()

    class HelloActivity : ComponentActivity() {
        var context: Context? = null
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContent { context = LocalContext.current; Text("Hola") }
        }
    }

    @Test
    fun setContentShowsOnTheDeviceScreenWithTheActivityAsContext() {
        val activity = Robolectric.buildActivity(HelloActivity::class.java).setup().get()
        compose.setContent { DeviceScreen.Screen() }
        compose.onNodeWithText("Hola").assertIsDisplayed()
        assertSame(activity, activity.context)
    }
}
