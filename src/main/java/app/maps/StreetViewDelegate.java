/*
 * Mirrors the map wrapper for a StreetViewPanoramaFragment, forwarding each lifecycle callback to
 * a remote PanoramaDelegate as a Parcel call. Each method writes its arguments into a Parcel from
 * delegate.zza() and sends it under an integer code, using zzH where a reply Parcel is read.
 * Bundles cross as a local copy that is copied back into the caller's Bundle after the call. The
 * codes match MapFragmentDelegate except for onDestroy and onDestroyView, and any RemoteException
 * surfaces as RuntimeRemoteException.
 */
package app.maps;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.StreetViewPanoramaFragment;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import remote.BundleHelper;
import remote.PanoramaDelegate;

public final class StreetViewDelegate implements LifecycleDelegate {
    /**
     * Every call goes through this remote panorama delegate; it is non-null once construction
     * succeeds.
     */
    public final PanoramaDelegate delegate;
    public final Fragment fragment;

    /**
     * Both arguments go through Preconditions.checkNotNull, the delegate before the fragment, so a
     * null delegate is reported first.
     */
    public StreetViewDelegate(StreetViewPanoramaFragment paramStreetViewPanoramaFragment, PanoramaDelegate paramPanoramaDelegate) {
        Preconditions.checkNotNull(paramPanoramaDelegate);
        this.delegate = paramPanoramaDelegate;
        Preconditions.checkNotNull(paramStreetViewPanoramaFragment);
        this.fragment = paramStreetViewPanoramaFragment;
    }

    /**
     * Same code 8 as the map wrapper's onStop, with an empty argument Parcel.
     */
    @Override
    public final void onStop() {
        try {
            Parcel localParcel = this.delegate.zza();
            this.delegate.zzc(8, localParcel);
            return;
        } catch (RemoteException localRemoteException) {
            throw new RuntimeRemoteException(localRemoteException);
        }
    }

    /**
     * Code 14 here against 16 in MapFragmentDelegate; the panorama codes for onDestroy and
     * onDestroyView are not the map ones.
     */
    @Override
    public final void onDestroy() {
        try {
            Parcel localParcel = this.delegate.zza();
            this.delegate.zzc(14, localParcel);
            return;
        } catch (RemoteException localRemoteException) {
            throw new RuntimeRemoteException(localRemoteException);
        }
    }

    /**
     * Code 13, again differing from the map wrapper's 15.
     */
    @Override
    public final void onDestroyView() {
        try {
            Parcel localParcel = this.delegate.zza();
            this.delegate.zzc(13, localParcel);
            return;
        } catch (RemoteException localRemoteException) {
            throw new RuntimeRemoteException(localRemoteException);
        }
    }

    /**
     * Unlike the map version, nothing is read from paramBundle1, so that argument is ignored and
     * may be null.
     */
    @Override
    public final void onInflate(Activity paramActivity, Bundle paramBundle1, Bundle paramBundle2) {
        try {
            Bundle localBundle = new Bundle();
            BundleHelper.copy(paramBundle2, localBundle);
            PanoramaDelegate localDelegate = this.delegate;
            IObjectWrapper localObjectWrapper = ObjectWrapper.wrap(paramActivity);
            Parcel localParcel = localDelegate.zza();
            zzc.zzg(localParcel, localObjectWrapper);
            // null fills the slot where the map version writes its options, keeping the activity
            // wrapper, options and Bundle in the same positions.
            zzc.zze(localParcel, null);
            zzc.zze(localParcel, localBundle);
            localDelegate.zzc(2, localParcel);
            // Runs after the remote call, so paramBundle2 ends with localBundle's contents.
            BundleHelper.copy(localBundle, paramBundle2);
            return;
        } catch (RemoteException localRemoteException) {
            throw new RuntimeRemoteException(localRemoteException);
        }
    }

    @Override
    public final void onStart() {
        try {
            Parcel localParcel = this.delegate.zza();
            this.delegate.zzc(5, localParcel);
            return;
        } catch (RemoteException localRemoteException) {
            throw new RuntimeRemoteException(localRemoteException);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        try {
            Bundle localBundle = new Bundle();
            BundleHelper.copy(paramBundle, localBundle);
            PanoramaDelegate localDelegate = this.delegate;
            IObjectWrapper localObjectWrapper1 = ObjectWrapper.wrap(paramLayoutInflater);
            IObjectWrapper localObjectWrapper2 = ObjectWrapper.wrap(paramViewGroup);
            Parcel localParcel1 = localDelegate.zza();
            zzc.zzg(localParcel1, localObjectWrapper1);
            zzc.zzg(localParcel1, localObjectWrapper2);
            zzc.zze(localParcel1, localBundle);
            // The reply's strong binder is turned back into an IObjectWrapper and unwrapped to the
            // View returned below.
            Parcel localParcel2 = localDelegate.zzH(4, localParcel1);
            IObjectWrapper localObject = IObjectWrapper.Stub.asInterface(localParcel2.readStrongBinder());
            // Recycled before the Bundle copy-back, once the binder has been read.
            localParcel2.recycle();
            BundleHelper.copy(localBundle, paramBundle);
            // The unwrapped object must be a View or the cast throws ClassCastException.
            return (View) ObjectWrapper.unwrap(localObject);
        } catch (RemoteException localRemoteException) {
            throw new RuntimeRemoteException(localRemoteException);
        }
    }

    @Override
    public final void onResume() {
        try {
            Parcel localParcel = this.delegate.zza();
            this.delegate.zzc(6, localParcel);
            return;
        } catch (RemoteException localRemoteException) {
            throw new RuntimeRemoteException(localRemoteException);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle paramBundle) {
        try {
            Bundle localBundle = new Bundle();
            BundleHelper.copy(paramBundle, localBundle);
            PanoramaDelegate localDelegate = this.delegate;
            Parcel localParcel1 = localDelegate.zza();
            zzc.zze(localParcel1, localBundle);
            // zzH sends code 10 with the copied state and returns the reply Parcel read below.
            Parcel localParcel2 = localDelegate.zzH(10, localParcel1);
            // Non-zero means a Bundle follows and is read into localBundle; on zero, paramBundle
            // gets back the copy it sent.
            if (localParcel2.readInt() != 0) {
                localBundle.readFromParcel(localParcel2);
            }
            localParcel2.recycle();
            BundleHelper.copy(localBundle, paramBundle);
            return;
        } catch (RemoteException localRemoteException) {
            throw new RuntimeRemoteException(localRemoteException);
        }
    }

    @Override
    public final void onPause() {
        try {
            Parcel localParcel = this.delegate.zza();
            this.delegate.zzc(7, localParcel);
            return;
        } catch (RemoteException localRemoteException) {
            throw new RuntimeRemoteException(localRemoteException);
        }
    }

    @Override
    public final void onCreate(Bundle paramBundle) {
        try {
            Bundle localBundle = new Bundle();
            BundleHelper.copy(paramBundle, localBundle);
            Bundle localBundle2 = this.fragment.getArguments();
            // Adds StreetViewPanoramaOptions from the fragment's arguments to the outgoing Bundle;
            // absent arguments or a missing key leave the copy as it was.
            if ((localBundle2 != null) && (localBundle2.containsKey("StreetViewPanoramaOptions"))) {
                BundleHelper.putParcelable(localBundle, "StreetViewPanoramaOptions", localBundle2.getParcelable("StreetViewPanoramaOptions"));
            }
            PanoramaDelegate localDelegate = this.delegate;
            Parcel localParcel = localDelegate.zza();
            zzc.zze(localParcel, localBundle);
            localDelegate.zzc(3, localParcel);
            BundleHelper.copy(localBundle, paramBundle);
            return;
        } catch (RemoteException localRemoteException) {
            throw new RuntimeRemoteException(localRemoteException);
        }
    }

    /**
     * Each call sends a fresh RemoteCallbackBinder tagged with the
     * IOnStreetViewPanoramaReadyCallback descriptor under code 12; LazyMapDelegate's panorama path
     * calls it once per pending callback entry.
     */
    public final void notifyPanoramaReady() {
        try {
            PanoramaDelegate localDelegate = this.delegate;
            RemoteCallbackBinder remoteCallbackBinder = new RemoteCallbackBinder("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback", 1);
            Parcel localParcel = localDelegate.zza();
            zzc.zzg(localParcel, remoteCallbackBinder);
            localDelegate.zzc(12, localParcel);
            return;
        } catch (RemoteException localRemoteException) {
            throw new RuntimeRemoteException(localRemoteException);
        }
    }

    /**
     * Forwarded under code 9, the same as the map wrapper.
     */
    @Override
    public final void onLowMemory() {
        try {
            Parcel localParcel = this.delegate.zza();
            this.delegate.zzc(9, localParcel);
            return;
        } catch (RemoteException localRemoteException) {
            throw new RuntimeRemoteException(localRemoteException);
        }
    }
}
