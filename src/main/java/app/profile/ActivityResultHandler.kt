package app.profile

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ui3.AvatarReader
import com.cysanix.hampshire.R
import android.graphics.BitmapFactory
import android.util.Base64
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import java.io.ByteArrayInputStream

// kind 0 handles the permission result, any other kind handles the picked image
class ActivityResultHandler<T> private constructor(
    private val fragment: CreateProfileFragment,
    private val kind: Int
) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> {
                // Permission granted: open the image picker
                if (result as Boolean) {
                    fragment.imagePickerLauncher.launch("image/*")
                }
            }
            else -> {
                // A null Uri means the picker closed without a choice, so nothing in the view or
                // view model changes.
                val imageUri = result as Uri?
                if (imageUri != null) {
                    fragment.lifecycleScope.launch {
                        // Get image bytes from URI
                        val bytes = try {
                            AvatarReader.read(fragment.requireContext(), imageUri)
                        } catch (e: Throwable) {
                            // Any Throwable from reading ends the coroutine. The snackbar only
                            // appears if the fragment still has a view.
                            fragment.view?.let {
                                Snackbar.make(
                                    it,
                                    it.resources.getText(R.string.elratec_auth_ui__storage_permissions_error),
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            }
                            return@launch
                        }

                        // Attempt to update UI with image
                        val bitmap = runCatching { BitmapFactory.decodeStream(ByteArrayInputStream(bytes)) }
                            .getOrNull()
                        // decodeStream returns null for undecodable bytes, and that null is passed
                        // on unchanged. requireView throws if the view was destroyed while the
                        // read was running.
                        fragment.requireView().findViewById<ShapeableImageView>(R.id.profile_avatar_image)
                            .setImageBitmap(bitmap)

                        // Attempt to encode image to Base64 String and set it on the view model
                        fragment.viewModel.avatarBase64 = runCatching { Base64.encodeToString(bytes, Base64.DEFAULT) }
                            .getOrNull()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Kind 0, typed Boolean to match the RequestPermission contract.
         */
        fun permissionSelectedLauncher(fragment: CreateProfileFragment) =
            ActivityResultHandler<Boolean>(fragment, 0)

        /**
         * Kind 1, typed Uri? to match the GetContent contract, which yields null on cancel.
         */
        fun fileListFragment(fragment: CreateProfileFragment) =
            ActivityResultHandler<Uri?>(fragment, 1)
    }
}
