/*
 * Forwards a MapFragment's lifecycle callbacks to a remote MapDelegate, one Parcel call per
 * callback. Each method takes a fresh Parcel from delegate.zza(), writes any arguments with zzc
 * helpers and sends it under a fixed integer code. It uses zzc when no reply is read and zzH when
 * one is. Bundles travel as a fresh local copy that is copied back into the caller's Bundle
 * afterwards, and every RemoteException is rethrown as the unchecked RuntimeRemoteException.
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
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapFragment;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import remote.BundleHelper;
import remote.MapDelegate;

public final class MapFragmentDelegate implements LifecycleDelegate {
  /**
   * Target of every call; final and set once in the constructor.
   */
  public final MapDelegate delegate;
  public final Fragment fragment;

  /**
   * Only the fragment goes through Preconditions.checkNotNull; onCreate later reads its arguments.
   */
  public MapFragmentDelegate(MapFragment paramMapFragment, MapDelegate paramMapDelegate) {
    this.delegate = paramMapDelegate;
    Preconditions.checkNotNull(paramMapFragment);
    this.fragment = paramMapFragment;
  }

  /**
   * Argument-free forwards like this one send only their code; nothing is written into the Parcel
   * from zza().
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

  @Override
  public final void onDestroy() {
    try {
      Parcel localParcel = this.delegate.zza();
      // Code 16 is specific to this map wrapper; StreetViewDelegate sends 14 for its onDestroy,
      // and the onDestroyView codes differ likewise.
      this.delegate.zzc(16, localParcel);
      return;
    } catch (RemoteException localRemoteException) {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }

  @Override
  public final void onDestroyView() {
    try {
      Parcel localParcel = this.delegate.zza();
      this.delegate.zzc(15, localParcel);
      return;
    } catch (RemoteException localRemoteException) {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }

  @Override
  public final void onInflate(Activity paramActivity, Bundle paramBundle1, Bundle paramBundle2) {
    // Read outside the try, so paramBundle1 must be non-null; a missing MapOptions key sends null
    // options.
    GoogleMapOptions localGoogleMapOptions = (GoogleMapOptions) paramBundle1.getParcelable("MapOptions");
    try {
      Bundle localBundle = new Bundle();
      BundleHelper.copy(paramBundle2, localBundle);
      MapDelegate localMapDelegate = this.delegate;
      IObjectWrapper localObjectWrapper1 = ObjectWrapper.wrap(paramActivity);
      Parcel localParcel = localMapDelegate.zza();
      // Parcels are read back in write order, so the activity wrapper, options and local Bundle
      // must stay in this sequence.
      zzc.zzg(localParcel, localObjectWrapper1);
      zzc.zze(localParcel, localGoogleMapOptions);
      zzc.zze(localParcel, localBundle);
      localMapDelegate.zzc(2, localParcel);
      // paramBundle2 receives localBundle's contents only after the remote call returns.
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
      MapDelegate localMapDelegate = this.delegate;
      IObjectWrapper localObjectWrapper1 = ObjectWrapper.wrap(paramLayoutInflater);
      IObjectWrapper localObjectWrapper2 = ObjectWrapper.wrap(paramViewGroup);
      Parcel localParcel1 = localMapDelegate.zza();
      zzc.zzg(localParcel1, localObjectWrapper1);
      zzc.zzg(localParcel1, localObjectWrapper2);
      zzc.zze(localParcel1, localBundle);
      // zzH returns the reply Parcel, whose strong binder wraps the View returned below.
      Parcel localParcel2 = localMapDelegate.zzH(4, localParcel1);
      IObjectWrapper localObject = IObjectWrapper.Stub.asInterface(localParcel2.readStrongBinder());
      // Recycled right after the binder is read; nothing touches the reply afterwards.
      localParcel2.recycle();
      BundleHelper.copy(localBundle, paramBundle);
      // The unwrapped object is cast to View, so anything else fails with ClassCastException.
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
      MapDelegate localMapDelegate = this.delegate;
      Parcel localParcel1 = localMapDelegate.zza();
      zzc.zze(localParcel1, localBundle);
      Parcel localParcel2 = localMapDelegate.zzH(10, localParcel1);
      // A non-zero flag means a Bundle follows in the reply and is read into localBundle; on zero,
      // paramBundle gets back the copy it sent.
      if (localParcel2.readInt() != 0)
        localBundle.readFromParcel(localParcel2);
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
      // Fragment arguments carrying MapOptions are added to the outgoing Bundle, so the remote
      // side gets the options even when paramBundle has none; with no arguments or no key the
      // Bundle goes as copied.
      Bundle localBundle2 = this.fragment.getArguments();
      if ((localBundle2 != null) && (localBundle2.containsKey("MapOptions")))
        BundleHelper.putParcelable(localBundle, "MapOptions", localBundle2.getParcelable("MapOptions"));
      MapDelegate localMapDelegate = this.delegate;
      Parcel localParcel = localMapDelegate.zza();
      zzc.zze(localParcel, localBundle);
      localMapDelegate.zzc(3, localParcel);
      BundleHelper.copy(localBundle, paramBundle);
      return;
    } catch (RemoteException localRemoteException) {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }

  public final void notifyMapReady() {
    try {
      MapDelegate localMapDelegate = this.delegate;
      // Builds a new RemoteCallbackBinder tagged with the IOnMapReadyCallback descriptor on each
      // call; LazyMapDelegate calls this once per pending callback entry.
      RemoteCallbackBinder remoteCallbackBinder = new RemoteCallbackBinder("com.google.android.gms.maps.internal.IOnMapReadyCallback", 0);
      Parcel localParcel = localMapDelegate.zza();
      zzc.zzg(localParcel, remoteCallbackBinder);
      localMapDelegate.zzc(12, localParcel);
      return;
    } catch (RemoteException localRemoteException) {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }

  @Override
  public final void onLowMemory() {
    try {
      Parcel localParcel = this.delegate.zza();
      // Forwarded under code 9 like the other argument-free callbacks.
      this.delegate.zzc(9, localParcel);
      return;
    } catch (RemoteException localRemoteException) {
      throw new RuntimeRemoteException(localRemoteException);
    }
  }
}
