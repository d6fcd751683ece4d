package valdatix.mobile.fstlib.ui.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.binding.LoginBinding
import app.ui.LoginAuthListener
import com.google.firebase.auth.FirebaseAuth
import com.valdatix.iot.mobile.fst.R

/**
 * The sign-in screen, the launcher. LoginAuthListener hides the form once a user is signed in and
 * opens the next screen; while nobody is signed in it shows the form.
 */
class LoginActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: LoginBinding

    private val authListener = LoginAuthListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnSignIn.setOnClickListener { signIn() }
    }

    override fun onStart() {
        super.onStart()
        FirebaseAuth.getInstance().addAuthStateListener(authListener)
    }

    override fun onStop() {
        FirebaseAuth.getInstance().removeAuthStateListener(authListener)
        super.onStop()
    }

    /**
     * Signs in with the typed e-mail and password; an empty field is marked and nothing is sent.
     */
    private fun signIn() {
        val email = binding.etEmail.text.toString().trim()
        val password = binding.etPassword.text.toString()
        if (email.isEmpty()) {
            binding.etEmail.error = getString(R.string.fst_email)
            return
        }
        if (password.isEmpty()) {
            binding.etPassword.error = getString(R.string.fst_password)
            return
        }
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
            .addOnFailureListener(this) { e ->
                Toast.makeText(this, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
            }
    }
}
