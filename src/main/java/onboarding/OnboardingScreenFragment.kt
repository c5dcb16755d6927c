package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.FragmentOnboardingTextBinding

/**
 * One intro page: the picture and text that OnboardingPagerAdapter put in the arguments
 * ("imageData", "data").
 */
class OnboardingScreenFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOnboardingTextBinding.inflate(inflater, container, false)
        val args = requireArguments()
        binding.image.setImageResource(args.getInt("imageData"))
        binding.text.text = args.getString("data")
        return binding.root
    }
}
