// Stands for androidx.fragment.app.FragmentActivity: the ComponentActivity that BiometricPrompt is
// shown from (no fragments are hosted here).
package androidx.fragment.app

import androidx.activity.ComponentActivity

open class FragmentActivity : ComponentActivity()
