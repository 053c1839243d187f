/*
 * The layout is inflated through its generated binding, and only the root is returned; no
 * reference is kept, because nothing in the view is touched after creation. onViewCreated then
 * widens the window and clears its background.
 */
package pion.tech.translate.framework.presentation.setting.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import co.valretra.alllanguages.databinding.DialogDeveloperBinding

/**
 * Shows the developer's information; a tap outside or back closes it.
 */
class DeveloperDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogDeveloperBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment is shown without a dialog, dialog is null and the safe calls skip both
        // window steps.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }
}
