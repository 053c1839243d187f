/*
 * Builds the home screen: it fills the four feature cards, sends each tap to HomeViewModel as a
 * HomeEvent, and requests several native, interstitial and app-open ads. Picking an image goes
 * from the system content picker through imagePickerLauncher to onImagePicked, which shows a
 * native ad and then opens vTranslator with the image URI. adPending and adShown are reset in
 * every setupViews call, and onResume reads them to decide whether to make a second native load. A
 * back press needs to happen twice before the activity closes.
 */
package pion.tech.translate.framework.presentation.home

import adflow.showNativeThenNavigate
import ads.AdGate
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import backpress.addBackPressedCallback
import app.ui2.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.HomeBinding
import helper.HomeAdHelper
import helper.OnImagePickedListener
import homescreen.HomeViewModel
import nativeads.NativeAdLoader
import openads.AppOpenZaAdsMax
import pion.tech.translate.R
import pion.tech.translate.framework.MainActivity
import util.PermissionUtils
import util.setIcon
import util.setOnClick
import util.showToast

@AndroidEntryPoint
class HomeFragment : BaseFragment<HomeBinding, HomeViewModel>(HomeBinding::inflate, HomeViewModel::class.java),
    OnImagePickedListener {
    private  var adHelper: HomeAdHelper? = null
    /**
     * Together with adShown, this gates the single "home2" native load in onResume. Both are reset
     * whenever the view is set up again, so a recreated view can load it once more.
     */
    private var adPending = false
    private var adShown = false

    override fun setupViews(view: View) {
        logScreen("home_show")
        logEvent("home_view")
        adPending = false
        adShown = false
        adHelper = HomeAdHelper(
            context = requireContext(),
            fragment = this,
            activity = requireActivity()
        )


        // region init views and set texts
        setIcon(R.drawable.itemsub_icon1, binding.featureOne.ivFeature)
        binding.featureOne.title.text = getString(R.string.home_title_1)
        binding.featureOne.description.text =  getString(R.string.home_desc_1)

        setIcon(R.drawable.itemsub_icon2, binding.featureTwo.ivFeature)
        binding.featureTwo.title.text = getString(R.string.home_title_2)
        binding.featureTwo.description.text = getString(R.string.home_desc_2)

        setIcon(R.drawable.itemsub_icon3, binding.featureThree.ivFeature)
        binding.featureThree.title.text = getString(R.string.home_title_3)
        binding.featureThree.description.text = getString(R.string.home_desc_3)

        setIcon(R.drawable.itemsub_icon4, binding.featureFour.ivFeature)
        binding.featureFour.description.text = getString(R.string.des_feature_four)
        binding.featureFour.title.text = getString(R.string.home_title_4)
        // endregion


        // region onClick


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 (TIRAMISU) and above, the PermissionUtils notification check runs on every
            // resume of the view lifecycle, not only once. Its callback clears
            // mainViewModel.isReadyToBack.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                    PermissionUtils.checkPermissionNotification(activity as Context) {
                        mainViewModel.isReadyToBack.value = false
                    }
                }
            })
        }



        binding.btnTryConversationTranslator.setOnClick {
            // Opens the system content picker limited to image MIME types, and the result arrives
            // in imagePickerLauncher's callback.
            imagePickerLauncher.launch("image/*")
        }

        binding.featureThree.root.setOnClick {
            viewModel.onEvent(HomeEvent.OnNavigateDetail)
        }

        // The first press sets viewModel.canBack and shows the exit hint, but only while the
        // fragment is resumed. The next press finishes the activity. This callback never resets
        // canBack, so an early return still leaves the next press ready to exit.
        activity?.onBackPressedDispatcher?.addBackPressedCallback(this@HomeFragment) {
            mainViewModel.isReadyToBack.value = false
            if (viewModel.canBack) {
                activity?.finish()
            } else {
                viewModel.canBack = true
                if (!isResumed) return@addBackPressedCallback
                Toast.makeText(requireActivity(), getString(R.string.title_press_agin_exit_app), Toast.LENGTH_SHORT).show()
            }
        }

        binding.featureOne.root.setOnClick {
            viewModel.onEvent(HomeEvent.OnTranslatorClicked)
        }
        binding.featureTwo.root.setOnClick {
            viewModel.onEvent(HomeEvent.OnNavigateAppManager)
        }
        binding.btnNoted.setOnClick {
            viewModel.onEvent(HomeEvent.OnNotedClick)
        }
        binding.featureFour.root.setOnClick {
            viewModel.onEvent(HomeEvent.OnBlurAppClick)
        }
        binding.ivMenu.setOnClick {
            viewModel.onEvent(HomeEvent.OnClickNavigation)
        }


        // Read once at setup, so the icon does not change until the view is set up again.
        binding.ivPremium.isVisible = !BaseFragment.isPremiumUser()
        binding.ivPremium.setOnClick {
            viewModel.onEvent(HomeEvent.OnNavigateToIap(from = getString(R.string.intro)))
        }

        AdGate.showNativeAd(
            fragment = this, position = "exitapp", key = "exitapp_native", true
        )
        AdGate.showNativeAd(
            fragment = this, position = "exitapp", key = "exitapp_native1", true
        )
        AdGate.showNativeAd(
            fragment = this, position = "exitapp", key = "exitapp_native2", true
        )

        if (activity != null || activity is MainActivity) {
            // The open ads follow the host activity's lifecycle and use three space names. When an
            // open ad starts, the view model gets OnNavigateSplash with this fragment, and
            // onShowOpenApp sends LoadAndShowNativeExit. The close callback is empty.
            AppOpenZaAdsMax.getInstance().registerOpenAds(
                lifecycle = activity!!.lifecycle,
                listSpaceName = listOf("appresume_openads1", "appresume_openads2", "appresume_openads3"),
                onShowOpenApp = {
                    viewModel.onEvent(HomeEvent.LoadAndShowNativeExit)
                },
                onStartToShowOpenAds = { viewModel.onEvent(HomeEvent.OnNavigateSplash(this@HomeFragment)) },
                onCloseOpenApp = { }
            )
        }

        AdGate.loadAndShowInterstitialAdsV2(
            fragment = this,
            keyList = listOf(
                "home-choosefunction_interstitial1",
                "home-choosefunction_interstitial2",
                "home-choosefunction_interstitial3"
            ),
            position = "home-choosefunction"
        )
        // onImagePicked passes this same position and key to showNativeThenNavigate.
        AdGate.showNativeAd(
            fragment = this, position = "home-imagetranslator", key = "home-choosefunction_interstitial1"
        )
        AdGate.showNativeAd(
            fragment = this,
            position = "exitapp",
            key = "exitapp_native", true
        )
        AdGate.showNativeAd(
            fragment = this,
            position = "exitapp",
            key = "exitapp_native1", true
        )
        AdGate.showNativeAd(
            fragment = this,
            position = "exitapp",
            key = "exitapp_native2", true
        )

        // Fills the top and bottom ad containers with "home1", and the load state callback ignores
        // the result. onResume may later load "home2" into the same containers.
        NativeAdLoader.load(
            fragment = this,
            position = "home1",
            key = "home1_native",
            containerTop = binding.adViewGroupTop,
            containerBottom = binding.adViewGroupBottom,
            loadState = { }
        )



    }


    companion object {
        const val UNSET_INDEX = 0
    }


    /**
     * It is created as a property initializer so that it is registered before the fragment starts,
     * which the Activity Result API requires. GetContent returns null when the user backs out, and
     * that null becomes a null path.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        onImagePicked(uri?.toString())
    }

    /**
     * With a path, it shows the image-translator native with a loading state, then navigates to
     * vTranslator with the URI string under "imageUri". The onAdFailed callback is empty. A null
     * path only shows the no-image toast.
     */
    override fun onImagePicked(path: String?) {
        if (path != null) {
            showNativeThenNavigate(
                fragment = this,
                position = "home-imagetranslator",
                key = "home-choosefunction_interstitial1",
                nextActId = R.id.vTranslator,
                shouldShowLoading = true,
                onNextAction = { navController, _ ->
                    navController.navigate(
                        R.id.vTranslator,
                        Bundle().apply { putString("imageUri", path) },
                    )
                },
                onAdFailed = { })
        } else {
            val errorMsg = getString(R.string.no_image_selected)
            showToast(errorMsg)
        }
    }


    override fun observeData(view: View) {
    }

    /**
     * Sets adShown before loading, so later resumes skip the load. Nothing happens unless
     * adPending is true.
     */
    override fun onResume() {
        super.onResume()
        if(!adShown && adPending){
            adShown = true
            NativeAdLoader.load(this, position = "home2",
                key ="home2_native",
                containerTop = binding.adViewGroupTop,
                containerBottom = binding.adViewGroupBottom)
        }
    }
}
