/*
 * Builds the sign-in screen. It inflates its layout, keeps the host SignInActivity in a static
 * field, sets up an image carousel over the preview drawables, and wires the login, register and
 * activate-account buttons to ActionClickListener2 instances with selectors 23, 24 and 25.
 */
package app.ui;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.core.ActionClickListener2;
import app.core.Drawable2;
import app.core.Layout;
import app.core.ViewIds;

import com.synnapps.carouselview.CarouselView;
import com.bramelia.app.SignInActivity;

public class SignInFragment extends Fragment {

    public View rootView;

    public static SignInActivity signInActivity;

    public CarouselView carouselView;

    public RelativeLayout loginButton;
    public RelativeLayout registerButton;
    public RelativeLayout activateButton;



    // To display images from drawable
    public final int[] previewImageIds = {
            Drawable2.ic_preview_1,
            Drawable2.ic_preview_2,
            Drawable2.ic_preview_3
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(Layout.fragment_sign_in, container, false);

        // The host must be a SignInActivity, or the cast throws; the static field keeps the most
        // recent one.
        signInActivity = (SignInActivity) getActivity();

        PreferenceManager.getDefaultSharedPreferences(signInActivity.getApplicationContext());

        loginButton = rootView.findViewById(ViewIds.btnLogin);
        registerButton = rootView.findViewById(ViewIds.btnRegister);
        activateButton = rootView.findViewById(ViewIds.btnActivateAccount);

        carouselView = rootView.findViewById(ViewIds.previewImagesView);
        // The page count comes from the array length, so the carousel has as many pages as
        // previewImageIds has entries, three here, and the slide interval is 2000 ms.
        carouselView.setPageCount(previewImageIds.length);
        carouselView.setSlideInterval(2000);
        carouselView.isAutoPlay();
        // The image for each page comes from a TaskDispatcher given this fragment and selector 6.
        carouselView.setImageListener(new TaskDispatcher(this, 6));

        loginButton.setOnClickListener(new ActionClickListener2(this, 23));

        registerButton.setOnClickListener(new ActionClickListener2(this, 24));

        activateButton.setOnClickListener(new ActionClickListener2(this, 25));


        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);

        if( (this.isVisible()) && isVisibleToUser){

        }
    }

}
