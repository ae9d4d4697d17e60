package databinding

import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.netflix.mediaclient.ui.widget.NetflixTextView

/** The views of the PIN dialog's layout (pin_dialog), bound once by the dialog. */
class PlayerAccessInfoFactory(
    val root: ConstraintLayout,
    val dialogPinProgressSpinner: ProgressBar,
    val pinForgot: NetflixTextView,
    val pinIcInputError: ImageView,
    val pinInput: EditText,
    val pinMessage: NetflixTextView,
)
